/*
 * Loads the native library "burning" once, when the class is first initialized, and exposes its
 * functions as static native methods. Every call runs native code from that library, so none of
 * these methods can be used if loading it fails.
 */
package com.jalravan.rapid.prompt.tools.booster;

import android.content.Context;

public class BoosterTools {

    static {
        System.loadLibrary("burning");
    }

    public static native String url(Context context,boolean flag);

    public static native String au(Context context,boolean flag,String value);

    public static native String id(Context context, boolean flag);

    public static native String name(Context context);

    public static native String sec(String value);

    public static native String version(Context context);

    public static native String key(Context context, boolean flag);

    public static native Object getPackageInfo(Context context,boolean flag);

}
