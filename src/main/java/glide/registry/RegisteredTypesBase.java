/*
 * Abstract legacy-module base whose subclasses must report a non-null set of registered classes.
 */
package glide.registry;

import androidx.annotation.NonNull;

import app.glide.legacy.AbstractLegacyModule;

import java.util.Set;

public abstract class RegisteredTypesBase extends AbstractLegacyModule {

    @NonNull
    public abstract Set<Class<?>> getRegisteredClasses();
}
