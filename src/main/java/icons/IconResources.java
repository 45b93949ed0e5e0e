package icons;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The dispersion tabs' icons in tab order (stretch, size, direction, fade, blur), at rest and
 * selected; the tab tints them.
 */
public final class IconResources {
    public static final int[] normalIcons = {R.drawable.jic_dispersion_stretch, R.drawable.jic_dispersion_size,
            R.drawable.jic_dispersion_direction, R.drawable.jic_dispersion_fade, R.drawable.jic_dispersion_blur};
    public static final int[] selectedIcons = normalIcons;

    private IconResources() {
    }
}
