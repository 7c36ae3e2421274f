// Stand-in for the Google Mobile Ads MuteThisAdListener; used only as a type.
package com.google.android.gms.ads;

public class MuteThisAdListener {
}
