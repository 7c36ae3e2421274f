// Stand-in for the Google Mobile Ads MuteThisAdReason (the app calls it zxx.pn_2); used only as a type.
package zxx;

public class pn_2 {
}
