package com.evvavel.sakuralivewallpaperfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
