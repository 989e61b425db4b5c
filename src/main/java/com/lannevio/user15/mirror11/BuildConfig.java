package com.lannevio.user15.mirror11;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lannevio.user15.mirror11";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "flavor1";
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "1.4.5";
}
