/*
 * Holds the app's build identity and flags as static final constants that other classes read
 * directly.
 */
package app.api;

/** 配置文件  */
public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obmetia.architect";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 24;
    public static final String VERSION_NAME = "1.2.4";

}
