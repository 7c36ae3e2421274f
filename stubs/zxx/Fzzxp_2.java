// Stand-in for the Google Mobile Ads VideoOptions (the app calls it zxx.Fzzxp_2); used only as a type.
package zxx;

public class Fzzxp_2 {
}
