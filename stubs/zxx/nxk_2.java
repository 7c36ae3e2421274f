// Stand-in for the Google Mobile Ads LoadAdError (the app calls it zxx.nxk_2); FykfzF() is its message.
package zxx;

public class nxk_2 {
    private final String message;

    public nxk_2(String message) {
        this.message = message;
    }

    public String FykfzF() {
        return message;
    }
}
