// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (the app calls it ff.fnkFz_2): Fnx loaded,
// pfzFfyFzf failed.
package ff;

import zxx.nxk_2;

public abstract class fnkFz_2 {
    public abstract void Fnx(yp_2 ad);

    public abstract void pfzFfyFzf(nxk_2 error);
}
