/*
 * Combines the component and options callbacks into the single legacy type that the loader
 * returns.
 */
package app.glide.legacy;

@SuppressWarnings("deprecation")
@Deprecated
public interface LegacyGlideModule extends LegacyComponentModule, LegacyOptionsModule {}
