/*
 * Compile-time constants that name this library's package, version, build type and debug flag.
 */
package bralarex;

public final class InteropBuildInfo {
  public static final String PACKAGE_NAME = "com.google.firebase.bralarex";
  public static final String VERSION_NAME = "16.0.0";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
