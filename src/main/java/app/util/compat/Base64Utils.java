/*
 * Wraps android.util.Base64 with fixed flag sets: the URL-safe alphabet on a single line, with or
 * without '=' padding, and the default flags. Each method returns null for null input instead of
 * calling the codec.
 */
package app.util.compat;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import annotation.KeepAnnotation;

@KeepAnnotation
public final class Base64Utils {
  @KeepAnnotation
  @NonNull
  public static String encodeUrlSafe(@NonNull byte[] data) {
    if (data == null) {
      return null;
    }
    // URL_SAFE uses - and _ in place of + and /, and NO_WRAP keeps the output free of line breaks.
    return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  @KeepAnnotation
  @NonNull
  public static byte[] decodeUrlSafe(@NonNull String str) {
    if (str == null) {
      return null;
    }
    return Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  @NonNull
  @ResultIgnorabilityUnspecified
  @KeepAnnotation
  public static byte[] decodeUrlSafeNoPadding(@NonNull String str) {
    if (str == null) {
      return null;
    }
    return Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  @KeepAnnotation
  @NonNull
  public static String encodeUrlSafeNoPadding(@NonNull byte[] data) {
    if (data == null) {
      return null;
    }
    // Without padding, two input bytes encode to three characters with no trailing '='.
    return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  @KeepAnnotation
  @NonNull
  public static byte[] decodeBase64(@NonNull String str) {
    if (str == null) {
      return null;
    }
    // DEFAULT is the standard alphabet with padding; encoding with it inserts line breaks into
    // long output.
    return Base64.decode(str, Base64.DEFAULT);
  }

  @KeepAnnotation
  @NonNull
  public static String encodeBase64(@NonNull byte[] data) {
    if (data == null) {
      return null;
    }
    return Base64.encodeToString(data, Base64.DEFAULT);
  }
}
