// Stand-in for the Google Mobile Ads MuteThisAdReason; used only as a type.
package com.google.android.gms.ads;

public class MuteThisAdReason {
}
