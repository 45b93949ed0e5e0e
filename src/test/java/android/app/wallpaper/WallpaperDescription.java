package android.app.wallpaper;

/**
 * Test host only: an empty stand-in for the Android 16 (SDK 36) class. Robolectric 4.18.1's
 * ShadowWallpaperManager names it in its fields and methods, so on SDK 35 (which lacks it)
 * WallpaperManager fails to initialise (NoClassDefFoundError) unless the class can be found. The
 * shadow only reads it when a description was set, which SDK 35 code never does.
 */
public final class WallpaperDescription {
}
