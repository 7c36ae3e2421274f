// Stand-in for the Google Mobile Ads OnPaidEventListener (the app calls it zxx.ynn_2); used only as a type.
package zxx;

public class ynn_2 {
}
