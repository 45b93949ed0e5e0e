/*
 * Adds nothing to AnimatorBase; it only gives it another type name.
 */
package animation;

import animator.AnimatorBase;

public class CustomAnimator extends AnimatorBase {
}
