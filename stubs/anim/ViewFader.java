// Stand-in for the Piccolo skeleton library's fader (the app calls it anim.ViewFader): shows or hides a
// PiccoloLayout's skeleton.
package anim;

import com.lm.piccolo.view.PiccoloLayout;

public class ViewFader {
    private final PiccoloLayout layout;
    private boolean visible;

    private ViewFader(PiccoloLayout layout) {
        this.layout = layout;
    }

    public static ViewFader fade(PiccoloLayout layout) {
        return new ViewFader(layout);
    }

    public ViewFader setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public void start() {
        layout.setShining(visible);
    }
}
