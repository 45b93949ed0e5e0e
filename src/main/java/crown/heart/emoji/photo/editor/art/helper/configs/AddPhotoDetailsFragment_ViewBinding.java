/*
 * Connects an AddPhotoDetailsFragment to the buttons in its inflated layout. The constructor finds
 * 22 views by id, keeps each in a field and gives each a click listener that forwards the clicked
 * View to the fragment's onViewClicked. The fields exist so unbind can reach the same views later,
 * detach their listeners and drop every reference. The binding must be built once, after the
 * fragment's view exists. unbind may be called only once, because a second call throws.
 */
package crown.heart.emoji.photo.editor.art.helper.configs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import view.ViewClickListener;
import view.ViewFinder;

public class AddPhotoDetailsFragment_ViewBinding implements Unbinder {

    /**
     * Fragment that receives every click. It is set in the constructor and nulled in unbind, and
     * unbind checks whether it is null to tell a first call from a repeated one.
     */
    public AddPhotoDetailsFragment target;

    /**
     * Each View field holds one bound button for the lifetime of the binding. All 22 are assigned
     * in the constructor and nulled in unbind, in matching order.
     */
    public View cancelButton;

    public View undoButton;

    public View redoButton;

    public View demoButton;

    public View doneButton;

    public View moveUpButton;

    public View moveDownButton;

    public View duplicateButton;

    public View addDetailsButton;

    public View replaceButton;

    public View opacityButton;

    public View freeCropButton;

    public View adjustButton;

    public View effectButton;

    public View rotateButton;

    public View borderButton;

    public View closeButton;

    public View stickerButton;

    public View textButton;

    public View addPhotoButton;

    public View calloutButton;

    public View addButton;

    @UiThread
    public AddPhotoDetailsFragment_ViewBinding(AddPhotoDetailsFragment addPhotoDetailsFragment,
            View view) {
        this.target = addPhotoDetailsFragment;

        // The description string names what needed the view, so a failed lookup can say which
        // member required it.
        View cancelButton = ViewFinder.findRequiredView(view, R.id.buttonCancel, "method 'onViewClicked'");

        // Copying the local into the field keeps the view reachable after the constructor returns,
        // which unbind relies on.
        this.cancelButton = cancelButton;

        // The anonymous listener captures the constructor's fragment parameter. From this point
        // the button holds a reference to the fragment until unbind removes the listener.
        cancelButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the actual clicked View rather than a fixed id, so the fragment's single
                // handler receives the source of each click.
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View undoButton = ViewFinder.findRequiredView(view, R.id.buttonUndo, "method 'onViewClicked'");

        this.undoButton = undoButton;

        undoButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View redoButton = ViewFinder.findRequiredView(view, R.id.buttonRedo, "method 'onViewClicked'");

        this.redoButton = redoButton;

        redoButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View demoButton = ViewFinder.findRequiredView(view, R.id.buttonDemo, "method 'onViewClicked'");

        this.demoButton = demoButton;

        demoButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        // The same find, store and listen pattern repeats for each id, following the order of the
        // fragment's @OnClick list.
        View doneButton = ViewFinder.findRequiredView(view, R.id.buttonDone, "method 'onViewClicked'");

        this.doneButton = doneButton;

        doneButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View moveUpButton = ViewFinder.findRequiredView(view, R.id.btnMoveUp, "method 'onViewClicked'");

        this.moveUpButton = moveUpButton;

        moveUpButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View moveDownButton = ViewFinder.findRequiredView(view, R.id.btnMoveDown, "method 'onViewClicked'");

        this.moveDownButton = moveDownButton;

        moveDownButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View duplicateButton = ViewFinder.findRequiredView(view, R.id.btnDuplicate, "method 'onViewClicked'");

        this.duplicateButton = duplicateButton;

        duplicateButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View addDetailsButton = ViewFinder.findRequiredView(view, R.id.btnAddDetails, "method 'onViewClicked'");

        this.addDetailsButton = addDetailsButton;

        addDetailsButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View replaceButton = ViewFinder.findRequiredView(view, R.id.btnReplace, "method 'onViewClicked'");

        this.replaceButton = replaceButton;

        replaceButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View opacityButton = ViewFinder.findRequiredView(view, R.id.btnOpacity, "method 'onViewClicked'");

        this.opacityButton = opacityButton;

        opacityButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View freeCropButton = ViewFinder.findRequiredView(view, R.id.btnFreeCrop, "method 'onViewClicked'");

        this.freeCropButton = freeCropButton;

        freeCropButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View adjustButton = ViewFinder.findRequiredView(view, R.id.btnAdjust, "method 'onViewClicked'");

        this.adjustButton = adjustButton;

        adjustButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View effectButton = ViewFinder.findRequiredView(view, R.id.btnEffect, "method 'onViewClicked'");

        this.effectButton = effectButton;

        effectButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View rotateButton = ViewFinder.findRequiredView(view, R.id.btnRotate, "method 'onViewClicked'");

        this.rotateButton = rotateButton;

        rotateButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View borderButton = ViewFinder.findRequiredView(view, R.id.btnBorder, "method 'onViewClicked'");

        this.borderButton = borderButton;

        borderButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        // This lookup uses ButterKnife's Utils.findRequiredView, which throws
        // IllegalStateException naming the id and this description when no view with that id
        // exists under the root. The constructor then stops, and later buttons are left unbound.
        View closeButton = Utils.findRequiredView(view, R.id.btnClose,
                "method 'onViewClicked'");

        this.closeButton = closeButton;

        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View stickerButton = ViewFinder.findRequiredView(view, R.id.btnSticker, "method 'onViewClicked'");

        this.stickerButton = stickerButton;

        stickerButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View textButton = ViewFinder.findRequiredView(view, R.id.btnText, "method 'onViewClicked'");

        this.textButton = textButton;

        textButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View addPhotoButton = ViewFinder.findRequiredView(view, R.id.btnAddPhoto, "method 'onViewClicked'");

        this.addPhotoButton = addPhotoButton;

        addPhotoButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        View calloutButton = ViewFinder.findRequiredView(view, R.id.btnCallout, "method 'onViewClicked'");

        this.calloutButton = calloutButton;

        calloutButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });

        // Last of the 22 lookups. Once the constructor returns, every field is non-null, which
        // unbind depends on when it calls setOnClickListener on each one without a null check.
        View addButton = ViewFinder.findRequiredView(view, R.id.buttonAdd, "method 'onViewClicked'");

        this.addButton = addButton;

        addButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                addPhotoDetailsFragment.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A non-null target means this is the first call. Clearing it at once makes any later call
        // fall through to the exception.
        if (this.target != null) {
            this.target = null;

            // Setting the listener to null drops the button's reference to the anonymous listener,
            // and through it to the fragment. Without this, a view that outlives the fragment
            // would keep the fragment reachable.
            this.cancelButton.setOnClickListener(null);

            // Nulling the field releases this binding's own hold on the view.
            this.cancelButton = null;

            this.undoButton.setOnClickListener(null);

            this.undoButton = null;

            this.redoButton.setOnClickListener(null);

            this.redoButton = null;

            this.demoButton.setOnClickListener(null);

            this.demoButton = null;

            this.doneButton.setOnClickListener(null);

            this.doneButton = null;

            this.moveUpButton.setOnClickListener(null);

            this.moveUpButton = null;

            this.moveDownButton.setOnClickListener(null);

            this.moveDownButton = null;

            this.duplicateButton.setOnClickListener(null);

            this.duplicateButton = null;

            this.addDetailsButton.setOnClickListener(null);

            this.addDetailsButton = null;

            this.replaceButton.setOnClickListener(null);

            this.replaceButton = null;

            this.opacityButton.setOnClickListener(null);

            this.opacityButton = null;

            this.freeCropButton.setOnClickListener(null);

            this.freeCropButton = null;

            this.adjustButton.setOnClickListener(null);

            this.adjustButton = null;

            this.effectButton.setOnClickListener(null);

            this.effectButton = null;

            this.rotateButton.setOnClickListener(null);

            this.rotateButton = null;

            this.borderButton.setOnClickListener(null);

            this.borderButton = null;

            // This button was found through Utils rather than ViewFinder, but it is cleared in the
            // same way.
            this.closeButton.setOnClickListener(null);

            this.closeButton = null;

            this.stickerButton.setOnClickListener(null);

            this.stickerButton = null;

            this.textButton.setOnClickListener(null);

            this.textButton = null;

            this.addPhotoButton.setOnClickListener(null);

            this.addPhotoButton = null;

            this.calloutButton.setOnClickListener(null);

            this.calloutButton = null;

            // Last button cleared. After this, the binding holds no views and no target.
            this.addButton.setOnClickListener(null);

            this.addButton = null;
            // Returning here skips the exception meant for a repeated call.
            return;
        }
        // Only reached when target is already null, which happens after an earlier unbind has
        // finished.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
