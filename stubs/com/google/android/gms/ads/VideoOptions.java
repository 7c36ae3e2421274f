// Stand-in for the Google Mobile Ads VideoOptions; used only as a type.
package com.google.android.gms.ads;

/**
 * Has no settings and no Builder, unlike the SDK's class.
 */
public class VideoOptions {
}
