/*
 * Adds nothing to ScaleInterpolator; it only gives it another type name.
 */
package animation;

import interpolator.ScaleInterpolator;

public class CustomInterpolator extends ScaleInterpolator {
}
