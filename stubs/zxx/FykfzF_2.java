// Stand-in for the Google Mobile Ads AdListener (the app calls it zxx.FykfzF_2): FykfzF opened, fpy clicked,
// kf impression, nxk closed, pyffznznp failed to load. Every hook is empty unless overridden.
package zxx;

public abstract class FykfzF_2 {
    public void FykfzF() {
    }

    public void fpy() {
    }

    public void kf() {
    }

    public void nxk() {
    }

    public void pyffznznp(nxk_2 error) {
    }
}
