/*
 * Serves as one touch listener for six kinds of target: each constructor records which kind it
 * got, and onTouch casts the stored target back by that kind. Each branch changes the target's
 * display on ACTION_DOWN and reverts it when the finger lifts. Kind 0 is FrameFragment, 1
 * SlimBodyController, 2 CloneImageActivity, 3 ToggleControlHolder, 4 ImageToggleHolder and 5
 * DrawImageFragment, which the default branch handles.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

import crown.heart.emoji.photo.editor.art.builder.template.FrameFragment;
import crown.heart.emoji.photo.editor.art.helper.drawerItems.differ.CloneImageActivity;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import editor.holder.ImageToggleHolder;
import editor.holder.ToggleControlHolder;
import editor.task.SlimBodyController;

import java.util.Objects;

public final class SwitchTouchListener implements View.OnTouchListener {
    /**
     * Which target type this instance serves, from 0 to 5; only a constructor sets it, and it
     * selects the switch branch and so the cast of target.
     */
    public final int kind;
    public final Object target;

    public SwitchTouchListener(SlimBodyController adapter1) {
        this.kind = 1;
        this.target = adapter1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            // While pressed, the frame overlay is drawn fully transparent; on ACTION_UP its alpha
            // returns to the transparency seek bar's progress.
            case 0: {
                FrameFragment fragment = (FrameFragment)this.target;
                int i = FrameFragment.DEFAULT_OFFSET;
                Objects.requireNonNull(fragment);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    fragment.frameView.bitmapPaint.setAlpha(0);
                    fragment.frameView.invalidate();
                }

                // Returning false in this branch lets the view's own onTouchEvent handle the event
                // as well.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                fragment.frameView.bitmapPaint.setAlpha(fragment.sbTransparent.getProgress());
                fragment.frameView.invalidate();
                return false;
            }

            case 1: {
                SlimBodyController controller = (SlimBodyController)this.target;
                // requireNonNull makes a listener built with a null target fail here at once with
                // NullPointerException.
                Objects.requireNonNull(controller);
                int action = event.getAction();
                // Pressing shows originalBitmap, and lifting or cancelling shows workingBitmap;
                // returning true consumes the gesture so the later UP event still arrives here.
                if (action == MotionEvent.ACTION_DOWN) {
                    controller.imageView.setImageBitmap(controller.originalBitmap);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    controller.imageView.setImageBitmap(controller.workingBitmap);
                }
                return true;
            }

            case 2: {
                CloneImageActivity activity = (CloneImageActivity)this.target;
                Objects.requireNonNull(activity);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.cloneView.setDemoView(true);
                } else if (action == MotionEvent.ACTION_UP) {
                    activity.cloneView.setDemoView(false);
                }
                return true;
            }

            case 3: {
                ToggleControlHolder holder = (ToggleControlHolder)this.target;
                Objects.requireNonNull(holder);
                int action = event.getAction();
                // Besides showing the original, the press detaches the holder as the image's touch
                // interface, disables its control and hides its panel, so no edit can start while
                // comparing; release or cancel restores all four.
                if (action == MotionEvent.ACTION_DOWN) {
                    holder.imageView.setImageBitmap(holder.originalBitmap);
                    holder.imageView.setOnTouchInterface(null);
                    holder.control.setEnabled(false);
                    holder.panel.setVisibility(View.INVISIBLE);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    holder.imageView.setImageBitmap(holder.workingBitmap);
                    holder.imageView.setOnTouchInterface(holder);
                    holder.control.setEnabled(true);
                    holder.panel.setVisibility(View.VISIBLE);
                }
                return true;
            }

            case 4: {
                ImageToggleHolder holder = (ImageToggleHolder)this.target;
                Objects.requireNonNull(holder);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    holder.imageView.setImageBitmap(holder.originalBitmap);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    holder.imageView.setImageBitmap(holder.workingBitmap);
                }
                return true;
            }

            // Only kind 5 reaches this branch, since the constructors set kinds 0 to 5 and the
            // rest have their own cases.
            default: {
                DrawImageFragment drawImageFragment = (DrawImageFragment)this.target;
                Objects.requireNonNull(drawImageFragment);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    drawImageFragment.drawView.setModePreview(true);
                } else if (action == MotionEvent.ACTION_UP) {
                    drawImageFragment.drawView.setModePreview(false);
                }
                return true;
            }
        }
    }

    public SwitchTouchListener(CloneImageActivity adapter1) {
        this.kind = 2;
        this.target = adapter1;
    }

    public SwitchTouchListener(ToggleControlHolder adapter1) {
        this.kind = 3;
        this.target = adapter1;
    }

    public SwitchTouchListener(ImageToggleHolder adapter1) {
        this.kind = 4;
        this.target = adapter1;
    }

    public SwitchTouchListener(DrawImageFragment adapter1) {
        this.kind = 5;
        this.target = adapter1;
    }

    /**
     * FrameFragment maps to kind 0, the only branch whose onTouch returns false.
     */
    public SwitchTouchListener(FrameFragment adapter1) {
        this.kind = 0;
        this.target = adapter1;
    }

}
