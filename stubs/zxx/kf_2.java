// Stand-in for the Google Mobile Ads AdRequest (the app calls it zxx.kf_2; pfzFfyFzf_2 is its Builder).
package zxx;

public class kf_2 {
    public static class pfzFfyFzf_2 {
        public kf_2 FykfzF() {
            return new kf_2();
        }
    }
}
