/*
 * Holds compile-time constants for debug mode, version, build type, push and application
 * identifiers, a payload string and a vendor tag. Every field is static final, so other code reads
 * them directly and the string and primitive values are inlined where they are used.
 */
package com.mg.aiway;

public final class AppConfig {
    /**
     * 设置是否调试模式
     */
    public static final boolean DEBUG = false;

    /**
     * 设置versionCode
     */
    public static final int VERSION_CODE = 115;

    /**
     * 设置versionName
     */
    public static final String VERSION_NAME = "1.1.5";
    /**
     * 设置build_type
     */
    public static final String BUILD_TYPE = "release";

    public static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";

    public static final String PUSH_APP_ID = "YOUR_PUSH_APP_ID";

    public static final String APPLICATION_ID = "com.mg.aiway";

    public static final String PAYLOAD = "XubOdPuhbLZ+ns4LP11QCt7/UPrJ0ZmE5cdgG5gko70gkUQfpI30FOkGObnwnAiLtlTJ523y+5yXEe9KcFoIyhBaRS+thrIVW0/lIDSnyWeFxKY0m752VDiXBG563pMgWchmuLzpbcmjKw6SmiX3vaarozNPTuqkkOAiIZ5C7JQ8++kZyLBzpSRrFL7NpjlxxHpsRyGClByf5WL7OPiZW2z7rnkYVv5yhyO4I8EKxmerEs7uuVmSGGBHQ7eUwR4UD+cFwFmIVv3kGNLjEPBkw8RfjrtqI7qDSPgSIJ/uE88=";

    public static final String VENDOR = "huawei";
}
