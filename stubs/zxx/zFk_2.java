// Stand-in for the Google Mobile Ads NativeAd AdChoicesInfo (the app calls it zxx.zFk_2); used only as a type.
package zxx;

public class zFk_2 {
}
