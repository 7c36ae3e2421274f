/*
 * Reports whether the device's Build.VERSION.SDK_INT is at least a given Android API level, with
 * one boolean method per release. The ChecksSdkIntAtLeast annotations tell lint which level each
 * method guarantees, so code guarded by one of them can call newer APIs without warnings. The
 * methods for levels 21 and below return a constant true instead of reading SDK_INT.
 */
package app.util.compat;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import annotation.KeepAnnotation;

@KeepAnnotation
public final class SdkLevel {
  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 33)
  public static boolean isAtLeastTiramisu() {
    // On a level-33 device, this check and every check for a lower level are true, while
    // isAtLeastU is false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 33, codename = "UpsideDownCake")
  public static boolean isAtLeastU() {
    // Below API 33 this returns false at once, so the check for 34 runs only on 33 or higher.
    if (!isAtLeastTiramisu()) {
      return false;
    }
    // The level is compared as a plain number: 33 gives false, while 34 and later give true.
    return Build.VERSION.SDK_INT >= 34;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 32)
  public static boolean isAtLeastSv2() {
    // Level 32 is tested by its number, so a level-31 device gets false here but true from
    // isAtLeastS.
    return Build.VERSION.SDK_INT >= 32;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 31)
  public static boolean isAtLeastS() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 30)
  public static boolean isAtLeastR() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 29)
  public static boolean isAtLeastQ() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 28)
  public static boolean isAtLeastP() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 26)
  public static boolean isAtLeastO() {
    // No method covers level 25 or 27, so a level-27 device gets true here and false from
    // isAtLeastP, which needs 28.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 24)
  public static boolean isAtLeastN() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 23)
  public static boolean isAtLeastM() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = 22)
  public static boolean isAtLeastLollipopMr1() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
  public static boolean isAtLeastLollipop() {
    // Returns true without reading SDK_INT, so the result never depends on the device; the same
    // holds for every method below.
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT_WATCH)
  public static boolean isAtLeastKitKatWatch() {
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT)
  public static boolean isAtLeastKitKat() {
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  public static boolean isAtLeastJellyBeanMr2() {
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static boolean isAtLeastJellyBeanMr1() {
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN)
  public static boolean isAtLeastJellyBean() {
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
  public static boolean isAtLeastIceCreamSandwichMr1() {
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public static boolean isAtLeastIceCreamSandwich() {
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB_MR1)
  public static boolean isAtLeastHoneycombMr1() {
    return true;
  }

  @KeepAnnotation
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB)
  public static boolean isAtLeastHoneycomb() {
    return true;
  }
}
