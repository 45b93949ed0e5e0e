package skincolor;

import blur.BlurBackground;

/**
 * Takes the colour layer of the colour tool's texture when it is ready (a_2 case 24).
 */
public class SkinBlurListener implements BlurBackground.Listener {
    public final SkinColorEditor editor;

    public SkinBlurListener(SkinColorEditor editor) {
        this.editor = editor;
    }
}
