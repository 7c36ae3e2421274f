// Stand-in for the Google Mobile Ads AdError (the app calls it zxx.pfzFfyFzf_2).
package zxx;

public class pfzFfyFzf_2 {
}
