/*
 * Holds one shared Accessor, chosen once at class load: LegacyAccessor when o_2.a is below 9,
 * otherwise ModernAccessor.
 */
package reflect;

import com.google.gson.internal.o_2;

import java.lang.reflect.AccessibleObject;

public abstract class Accessor {

    public static final Accessor instance = o_2.a < 9 ? new LegacyAccessor() : new ModernAccessor();
    
    public abstract void makeAccessible(AccessibleObject o);
}
