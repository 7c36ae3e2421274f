// Stand-in for the Google Mobile Ads MuteThisAdListener (the app calls it zxx.fzznxkz_2); used only as a type.
package zxx;

public class fzznxkz_2 {
}
