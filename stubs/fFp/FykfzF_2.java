// Stand-in for the User Messaging Platform's ConsentRequestParameters (the app calls it fFp.FykfzF_2;
// pfzFfyFzf_2 is its Builder).
package fFp;

public class FykfzF_2 {
    public static class pfzFfyFzf_2 {
        public FykfzF_2 pfzFfyFzf() {
            return new FykfzF_2();
        }
    }
}
