package br.com.om.siginmob;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.om.siginmob";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.10.1.18100";
  public static final int VERSION_CODE = 18100;
}
