package android.app.wallpaper

/** Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, absent at SDK 35 (robolectric#11520). */
class WallpaperDescription
