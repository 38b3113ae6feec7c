package android.app.wallpaper;

/**
 * Stand-in, empty on purpose: Robolectric's wallpaper shadow names this class, which Android 15
 * (SDK 35) lacks, so WallpaperManager cannot load under Robolectric without it.
 */
public final class WallpaperDescription {
}
