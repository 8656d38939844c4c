package demo.pixlpark.ru;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pixlpark.printbucket.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 164;
  public static final String VERSION_NAME = "1.5.3";
}
