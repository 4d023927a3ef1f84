package app.build;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.example.androidvideocache";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 21;
  public static final String versionName = "7.1.3";
}
