/*
 * Builds the ColorStateList for a selectable ripple from a caller's ripple color list.
 * createColorStateList maps each view state to a color looked up through getAlphaColor. On
 * Lollipop and newer it emits two entries, selected and default, and getAlphaColor doubles their
 * alpha. Older versions get ten entries covering pressed, hovered and focused combinations, with
 * and without selection. The state arrays are shared constants that serve both as list specs and
 * as lookup keys.
 */
package colorstate;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(LIBRARY_GROUP)
public class ColorStates {
  /**
   * Read once when the class loads; it picks both the branch in createColorStateList and whether
   * getAlphaColor doubles alpha.
   */
  public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  public static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed};
  public static final int[] HOVERED_FOCUSED_STATE =
      new int[] {android.R.attr.state_hovered, android.R.attr.state_focused};
  public static final int[] FOCUSED_STATE = new int[] {android.R.attr.state_focused};
  public static final int[] HOVERED_STATE = new int[] {android.R.attr.state_hovered};
  public static final int[] SELECTED_PRESSED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] SELECTED_HOVERED_FOCUSED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_hovered,
          android.R.attr.state_focused};
  public static final int[] SELECTED_FOCUSED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_focused};
  public static final int[] SELECTED_HOVERED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_hovered};
  public static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};

  @NonNull
  public static ColorStateList createColorStateList(@Nullable ColorStateList rippleColor) {
    // ColorStateList returns the color of the first spec that matches, so entries run from most to
    // least specific, and the empty NOTHING spec, which matches every state, must come last.
    if (IS_LOLLIPOP) {
      int[][] states = new int[2][];
      int[] colors = new int[2];
      int i = 0;

      states[i] = SELECTED_STATE;
      // Selected takes the caller's selected-and-pressed color; the default entry below takes the
      // caller's pressed color.
      colors[i] = getAlphaColor(rippleColor, SELECTED_PRESSED_STATE);
      i++;

      // Default state.
      states[i] = StateSet.NOTHING;
      colors[i] = getAlphaColor(rippleColor, PRESSED_STATE);
      i++;

      return new ColorStateList(states, colors);
    } else {
      // Both array sizes must equal the number of entries filled below; adding a state means
      // growing both.
      int[][] states = new int[10][];
      int[] colors = new int[10];
      int i = 0;

      states[i] = SELECTED_PRESSED_STATE;
      colors[i] = getAlphaColor(rippleColor, SELECTED_PRESSED_STATE);
      i++;
      states[i] = SELECTED_HOVERED_FOCUSED_STATE;
      colors[i] = getAlphaColor(rippleColor, SELECTED_HOVERED_FOCUSED_STATE);
      i++;
      states[i] = SELECTED_FOCUSED_STATE;
      colors[i] = getAlphaColor(rippleColor, SELECTED_FOCUSED_STATE);
      i++;
      states[i] = SELECTED_HOVERED_STATE;
      colors[i] = getAlphaColor(rippleColor, SELECTED_HOVERED_STATE);
      i++;
      // Selected with no press, hover or focus stops here as transparent rather than falling
      // through to the unselected entries.
      states[i] = SELECTED_STATE;
      colors[i] = Color.TRANSPARENT;
      i++;

      states[i] = PRESSED_STATE;
      colors[i] = getAlphaColor(rippleColor, PRESSED_STATE);
      i++;
      states[i] = HOVERED_FOCUSED_STATE;
      colors[i] = getAlphaColor(rippleColor, HOVERED_FOCUSED_STATE);
      i++;
      states[i] = FOCUSED_STATE;
      colors[i] = getAlphaColor(rippleColor, FOCUSED_STATE);
      i++;
      states[i] = HOVERED_STATE;
      colors[i] = getAlphaColor(rippleColor, HOVERED_STATE);
      i++;

      // Default state.
      states[i] = StateSet.NOTHING;
      colors[i] = Color.TRANSPARENT;

      return new ColorStateList(states, colors);
    }
  }

  /**
   * On Lollipop and newer, alpha 64 comes back as 128 and alpha 200 is capped at 255; the RGB part
   * is unchanged.
   */
  @ColorInt
  public static int getAlphaColor(@Nullable ColorStateList rippleColor, int[] stateSet) {
    // A null list gives transparent; a list with no match for stateSet falls back to its default
    // color.
    final int c = (rippleColor != null)
        ? rippleColor.getColorForState(stateSet, rippleColor.getDefaultColor())
        : Color.TRANSPARENT;

    // Doubles the alpha on Lollipop and newer, capped at fully opaque.
    return IS_LOLLIPOP ? ColorUtils.setAlphaComponent(c, Math.min(2 * Color.alpha(c), 255)) : c;
  }
}
