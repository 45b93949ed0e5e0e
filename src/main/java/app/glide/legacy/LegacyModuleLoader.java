/*
 * Builds a legacy Glide module from a class name by reflection: the class is looked up,
 * instantiated through its no-argument constructor, then checked to implement LegacyGlideModule
 * before the cast. Every failure surfaces as an unchecked exception wrapping the cause.
 */
package app.glide.legacy;

import java.lang.reflect.InvocationTargetException;

@SuppressWarnings("deprecation")
@Deprecated
public final class LegacyModuleLoader {

  // Loads the named class and instantiates it through its no-argument constructor.
  public static LegacyGlideModule load(String name) {
    Class<?> clazz;
    try {
      clazz = Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module = null;
    try {
      // Needs a no-argument constructor; each of the four reflective failures below is rethrown
      // through throwInstantiationError.
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiationError(clazz, e);
    } catch (IllegalAccessException e) {
      throwInstantiationError(clazz, e);
    } catch (NoSuchMethodException e) {
      throwInstantiationError(clazz, e);
    } catch (InvocationTargetException e) {
      throwInstantiationError(clazz, e);
    }

    if (!(module instanceof LegacyGlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }
    return (LegacyGlideModule) module;
  }

  /**
   * Always throws, so none of the catch blocks above reaches the instanceof check.
   */
  public static void throwInstantiationError(Class<?> clazz, Exception e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
