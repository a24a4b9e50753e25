package com.yg.baoweisendie;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
