/*
 * Holds a single deprecated hook that always throws IllegalStateException; none of its arguments
 * are read, so no preference is written.
 */
package app.util.compat;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import annotation.KeepAnnotation;

@KeepAnnotation
public class LegacyPrefs {

  @KeepAnnotation
  @Deprecated
  public static void rejectWorldReadable(
      @NonNull Context context, @NonNull SharedPreferences.Editor editor, @NonNull String name) {
    throw new IllegalStateException("world-readable shared preferences should only be used by apk");
  }
}
