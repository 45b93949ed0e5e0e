/*
 * Binds the views of a CalloutDetailsFragment layout to the fragment's fields and routes clicks on
 * eighteen of them to the fragment's single onViewClicked method, then undoes all of it on
 * request. The constructor looks up each id under the given source view, casts the result to the
 * field's widget class and stores it on the fragment. For each clickable view it also keeps the
 * uncast View in a field of this class and attaches a listener that forwards the clicked view.
 * unbind() nulls the fragment's 38 view fields and then detaches all eighteen listeners. It may
 * run only once per binding: a second call throws IllegalStateException.
 */
package crown.heart.emoji.photo.editor.art.trailing.roles;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import binding.ViewClickListener;
import binding.ViewFinder;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding holds it and calls unbind()
 * when the fragment's views go away. Its only state is the target reference and the eighteen
 * clickable views.
 */
public class CalloutDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set in the constructor and nulled at the start
     * of unbind(), which treats null here as the sign that bindings were already cleared.
     */
    public CalloutDetailsFragment target;

    // Views holding click listeners, released in unbind()
    public View cancelButtonView, undoButtonView, redoButtonView, demoButtonView, doneButtonView, moveUpButtonView, moveDownButtonView, duplicateButtonView, addButtonView, fillButtonView, fontButtonView, opacityButtonView, closeButtonView, stickerButtonView, textButtonView, addPhotoButtonView, calloutButtonView, textColorButtonView;

    @UiThread
    public CalloutDetailsFragment_ViewBinding(final CalloutDetailsFragment target, View source) {
        // Kept so unbind() can reach the fragment later. The listeners below capture the final
        // parameter target instead of this field, so they keep calling the fragment after this
        // field is nulled. That is why unbind() also detaches them.
        this.target = target;

        // R here is the imported class from the frame.art.master package, the same class the
        // following lines spell out in full, so both spellings resolve the same ids.
        target.layout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
        target.containerGrid = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.containerGrid, "field 'containerGrid'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.containerGrid, "field 'containerGrid'", RelativeLayout.class);

        // Clickable views follow one pattern of four steps: look the view up, cast it and store it
        // on the fragment, keep the uncast View in a field of this class, and attach a listener.
        // The kept copy is what unbind() later uses to clear the listener, because the fragment's
        // field is nulled first. The description string names both the field and onViewClicked
        // because this view feeds both.
        View cancelView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = ViewFinder.castView(cancelView, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        cancelButtonView = cancelView;
        // ViewClickListener is accepted by setOnClickListener, so it is a View.OnClickListener.
        // The overridden doClick is the only hook this class supplies.
        cancelView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view forwards to this same method and passes itself.
                // onViewClicked can therefore tell the eighteen sources apart only by the view
                // argument, for example by its id. A new button bound here also has to be handled
                // there.
                target.onViewClicked(clickedView);
            }
        });

        // Undo and redo repeat the cancel pattern exactly. Only the id, the fragment field and the
        // field of this class that keeps the view differ.
        View undoView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonUndo, "field 'buttonUndo' and method 'onViewClicked'");
        target.buttonUndo = ViewFinder.castView(undoView, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonUndo, "field 'buttonUndo'", ImageButton.class);
        undoButtonView = undoView;
        undoView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View redoView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonRedo, "field 'buttonRedo' and method 'onViewClicked'");
        target.buttonRedo = ViewFinder.castView(redoView, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonRedo, "field 'buttonRedo'", ImageButton.class);
        redoButtonView = redoView;
        redoView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View demoView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDemo, "field 'buttonDemo' and method 'onViewClicked'");
        target.buttonDemo = ViewFinder.castView(demoView, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDemo, "field 'buttonDemo'", ImageButton.class);
        demoButtonView = demoView;
        demoView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View doneView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = ViewFinder.castView(doneView, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        doneButtonView = doneView;
        doneView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Lookups with no listener, such as this header container, are only stored on the fragment
        // and nulled in unbind(). Nothing about them is kept in this class.
        target.applyHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.apply_header, "field 'applyHeader'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.apply_header, "field 'applyHeader'", LinearLayout.class);

        View moveUpView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveUp, "field 'btnMoveUp' and method 'onViewClicked'");
        target.btnMoveUp = ViewFinder.castView(moveUpView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveUp, "field 'btnMoveUp'", Button.class);
        moveUpButtonView = moveUpView;
        moveUpView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View moveDownView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveDown, "field 'btnMoveDown' and method 'onViewClicked'");
        target.btnMoveDown = ViewFinder.castView(moveDownView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveDown, "field 'btnMoveDown'", Button.class);
        moveDownButtonView = moveDownView;
        moveDownView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View duplicateView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnDuplicate, "field 'btnDuplicate' and method 'onViewClicked'");
        target.btnDuplicate = ViewFinder.castView(duplicateView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnDuplicate, "field 'btnDuplicate'", Button.class);
        duplicateButtonView = duplicateView;
        duplicateView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutHeaderSupport = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.layoutHeaderSupport, "field 'layoutHeaderSupport'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.layoutHeaderSupport, "field 'layoutHeaderSupport'", RelativeLayout.class);
        // The opacity SeekBar and its count TextView are bound, but no listener is attached to
        // either of them in this class.
        target.skbOpacityCallout = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.skbOpacityCallout, "field 'skbOpacityCallout'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.skbOpacityCallout, "field 'skbOpacityCallout'", SeekBar.class);
        target.tvOpacityCount = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.tvCountOpacityCallout, "field 'tvOpacityCount'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.tvCountOpacityCallout, "field 'tvOpacityCount'", TextView.class);
        target.supportFooter = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.supportFooter, "field 'supportFooter'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.supportFooter, "field 'supportFooter'", RelativeLayout.class);

        // btnAdd is cast to RelativeLayout, not Button. Any view can take a click listener, so a
        // whole layout serves as the button, and the view passed to onViewClicked is that layout.
        View addView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = ViewFinder.castView(addView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnAdd, "field 'btnAdd'", RelativeLayout.class);
        addButtonView = addView;
        addView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View fillView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnFill, "field 'btnFill' and method 'onViewClicked'");
        target.btnFill = ViewFinder.castView(fillView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnFill, "field 'btnFill'", Button.class);
        fillButtonView = fillView;
        fillView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View fontView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnFont, "field 'btnFont' and method 'onViewClicked'");
        target.btnFont = ViewFinder.castView(fontView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnFont, "field 'btnFont'", Button.class);
        fontButtonView = fontView;
        fontView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View opacityView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnOpacity, "field 'btnOpacity' and method 'onViewClicked'");
        target.btnOpacity = ViewFinder.castView(opacityView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnOpacity, "field 'btnOpacity'", Button.class);
        opacityButtonView = opacityView;
        opacityView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Uses the short imported R again, like the first two lookups. btnClose is likewise a
        // RelativeLayout acting as a clickable area.
        View closeView = ViewFinder.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = ViewFinder.castView(closeView, R.id.btnClose, "field 'btnClose'", RelativeLayout.class);
        closeButtonView = closeView;
        closeView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View stickerView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnSticker, "field 'btnSticker' and method 'onViewClicked'");
        target.btnSticker = ViewFinder.castView(stickerView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnSticker, "field 'btnSticker'", Button.class);
        stickerButtonView = stickerView;
        stickerView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View textView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnText, "field 'btnText' and method 'onViewClicked'");
        target.btnText = ViewFinder.castView(textView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnText, "field 'btnText'", Button.class);
        textButtonView = textView;
        textView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View addPhotoView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnAddPhoto, "field 'btnAddPhoto' and method 'onViewClicked'");
        target.btnAddPhoto = ViewFinder.castView(addPhotoView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnAddPhoto, "field 'btnAddPhoto'", Button.class);
        addPhotoButtonView = addPhotoView;
        addPhotoView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View calloutView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnCallout, "field 'btnCallout' and method 'onViewClicked'");
        target.btnCallout = ViewFinder.castView(calloutView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnCallout, "field 'btnCallout'", Button.class);
        calloutButtonView = calloutView;
        calloutView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The containers and lists from here to maskMove are stored only. reFont and reColor are
        // cast to RecyclerView, and their adapters and item clicks are not set up in this class.
        target.layoutAddMenu = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.layoutAddMenu, "field 'layoutAddMenu'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.layoutAddMenu, "field 'layoutAddMenu'", LinearLayout.class);
        target.menu = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.menu, "field 'menu'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.menu, "field 'menu'", RelativeLayout.class);
        target.reFont = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.reFont, "field 'reFont'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.reFont, "field 'reFont'", RecyclerView.class);
        target.llSeekbar = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.llSeekbarCallout, "field 'llSeekbar'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.llSeekbarCallout, "field 'llSeekbar'", LinearLayout.class);
        target.llFont = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.llFontCallout, "field 'llFont'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.llFontCallout, "field 'llFont'", LinearLayout.class);
        target.llFill = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.llFillCallout, "field 'llFill'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.llFillCallout, "field 'llFill'", LinearLayout.class);
        target.reColor = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.reColor, "field 'reColor'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.reColor, "field 'reColor'", RecyclerView.class);
        // btnPickerColor is an ImageButton but, unlike the other buttons, gets no listener in this
        // class. It is therefore not among the views whose listeners unbind() removes.
        target.btnPickerColor = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnPickerColor, "field 'btnPickerColor'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.btnPickerColor, "field 'btnPickerColor'", ImageButton.class);
        // The mask views skip castView and keep the plain View returned by findRequiredView, so
        // these four fields must have a type that accepts a View.
        target.maskOption = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.maskOption, "field 'maskOption'");
        target.maskUndo = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.maskUndo, "field 'maskUndo'");
        target.maskRedo = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.maskRedo, "field 'maskRedo'");
        target.maskMove = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.maskMove, "field 'maskMove'");

        // btnTextColor is the eighteenth and last clickable view. It follows the same four steps
        // as the others, and its listener is the last one unbind() removes.
        View textColorView = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnTextColor, "field 'btnTextColor' and method 'onViewClicked'");
        target.btnTextColor = ViewFinder.castView(textColorView, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnTextColor, "field 'btnTextColor'", Button.class);
        textColorButtonView = textColorView;
        textColorView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The final lookup. This FrameLayout is stored like the other containers and is the last
        // fragment field that unbind() nulls.
        target.fml_edit_sponsored = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first, so the fragment's fields can still be cleared after
        // the field itself is set to null below.
        CalloutDetailsFragment target = this.target;
        // A null target means this binding was already cleared, so a repeat call fails with an
        // exception instead of touching the views a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled before any clearing, so the binding counts as cleared from this point on and
            // any later call lands in the exception branch above.
            this.target = null;

            // All 38 fields the constructor filled are set to null here, in the same order, so the
            // fragment no longer holds views from the layout being released. Any field added to
            // the constructor needs a matching line in this block.
            target.layout = null;
            target.containerGrid = null;
            target.buttonCancel = null;
            target.buttonUndo = null;
            target.buttonRedo = null;
            target.buttonDemo = null;
            target.buttonDone = null;
            target.applyHeader = null;
            target.btnMoveUp = null;
            target.btnMoveDown = null;
            target.btnDuplicate = null;
            target.layoutHeaderSupport = null;
            target.skbOpacityCallout = null;
            target.tvOpacityCount = null;
            target.supportFooter = null;
            target.btnAdd = null;
            target.btnFill = null;
            target.btnFont = null;
            target.btnOpacity = null;
            target.btnClose = null;
            target.btnSticker = null;
            target.btnText = null;
            target.btnAddPhoto = null;
            target.btnCallout = null;
            target.layoutAddMenu = null;
            target.menu = null;
            target.reFont = null;
            target.llSeekbar = null;
            target.llFont = null;
            target.llFill = null;
            target.reColor = null;
            target.btnPickerColor = null;
            target.maskOption = null;
            target.maskUndo = null;
            target.maskRedo = null;
            target.maskMove = null;
            target.btnTextColor = null;
            target.fml_edit_sponsored = null;

            // Listeners are removed through the views kept in this class, because the fragment's
            // copies were nulled just above. Each listener captured the fragment directly, so if
            // one were left attached, a click on that view would still reach onViewClicked after
            // unbinding. Each kept view field is then nulled as well.
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;

            this.undoButtonView.setOnClickListener(null);
            this.undoButtonView = null;

            this.redoButtonView.setOnClickListener(null);
            this.redoButtonView = null;

            this.demoButtonView.setOnClickListener(null);
            this.demoButtonView = null;

            this.doneButtonView.setOnClickListener(null);
            this.doneButtonView = null;

            this.moveUpButtonView.setOnClickListener(null);
            this.moveUpButtonView = null;

            this.moveDownButtonView.setOnClickListener(null);
            this.moveDownButtonView = null;

            this.duplicateButtonView.setOnClickListener(null);
            this.duplicateButtonView = null;

            this.addButtonView.setOnClickListener(null);
            this.addButtonView = null;

            this.fillButtonView.setOnClickListener(null);
            this.fillButtonView = null;

            this.fontButtonView.setOnClickListener(null);
            this.fontButtonView = null;

            this.opacityButtonView.setOnClickListener(null);
            this.opacityButtonView = null;

            this.closeButtonView.setOnClickListener(null);
            this.closeButtonView = null;

            this.stickerButtonView.setOnClickListener(null);
            this.stickerButtonView = null;

            this.textButtonView.setOnClickListener(null);
            this.textButtonView = null;

            this.addPhotoButtonView.setOnClickListener(null);
            this.addPhotoButtonView = null;

            this.calloutButtonView.setOnClickListener(null);
            this.calloutButtonView = null;

            // The last of the eighteen. After this, the binding holds no views and no target, and
            // another call to unbind() throws.
            this.textColorButtonView.setOnClickListener(null);
            this.textColorButtonView = null;

        }
    }
}
