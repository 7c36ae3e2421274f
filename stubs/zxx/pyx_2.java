// Stand-in for the Google Mobile Ads FullScreenContentCallback (the app calls it zxx.pyx_2): Fnx shown,
// pfzFfyFzf clicked, kFyynxy failed to show, FykfzF impression, pyffznznp dismissed.
package zxx;

public abstract class pyx_2 {
    public void Fnx() {
    }

    public void pfzFfyFzf() {
    }

    public void kFyynxy(pfzFfyFzf_2 error) {
    }

    public void FykfzF() {
    }

    public void pyffznznp() {
    }
}
