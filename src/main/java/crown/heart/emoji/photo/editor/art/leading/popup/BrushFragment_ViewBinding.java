/*
 * Fills a BrushFragment's view fields from views found by resource id under a root view, and wires
 * click handling for four of its buttons. The constructor looks up each view through ViewFinder,
 * casts it to the field's type and stores it on the target. The cancel, undo, redo and apply views
 * also get a ViewClickListener that forwards to target.onViewClicked, and those four views are
 * kept in this object's own fields for later. unbind reverses all of this once: it nulls the
 * target's bound fields, detaches the four listeners, and throws IllegalStateException if it is
 * called again.
 */
package crown.heart.emoji.photo.editor.art.leading.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import frame.art.master.crown.heart.emoji.photo.editor.R;
import com.bramerel.editor.view.CircleSizePaint;

public class BrushFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set by the constructor and nulled by unbind, and unbind uses that
     * null to detect a repeated call.
     */
    public BrushFragment target;
    /**
     * The four click views are held here as well as on the target because unbind nulls the
     * target's fields before it detaches the listeners, so it can only reach these views through
     * this object.
     */
    public View buttonCancelView;
    public View btnUndoView;
    public View btnRedoView;
    public View buttonApplyView;

    /**
     * The source view must contain every id looked up below; each lookup goes through
     * findRequiredView, so all of these views are expected to be present.
     */
    @UiThread
    public BrushFragment_ViewBinding(final BrushFragment target, View source) {
        this.target = target;
        // The imported R and the fully qualified R used on the following lines are the same class,
        // so every id here comes from one resource table.
        target.layout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'",
                RelativeLayout.class);
        // The found view is kept in a local because it is used three times: it is cast into the
        // target's field, stored for unbind, and given the click listener. The description string
        // names both the field and the handler method.
        View view2 = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel, "field 'buttonCancel' an"
                + "d method 'onViewClicked'");
        target.buttonCancel = ViewFinder.castView(view2, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel, "field 'buttonCancel'"
                + "", ImageButton.class);
        this.buttonCancelView = view2;
        // All four buttons share target.onViewClicked and pass it the clicked view, so that method
        // receives the view it can tell the buttons apart by.
        view2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                // The listener calls the final constructor parameter rather than this.target, so
                // it does not depend on that field; unbind stops these calls by removing the
                // listener itself.
                target.onViewClicked(view);
            }
        });
        View view3 = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnUndo, "field 'btnUndo' and met"
                + "hod 'onViewClicked'");
        target.btnUndo = ViewFinder.castView(view3, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
        this.btnUndoView = view3;
        view3.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view4 = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnRedo, "field 'btnRedo' and met"
                + "hod 'onViewClicked'");
        target.btnRedo = ViewFinder.castView(view4, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
        this.btnRedoView = view4;
        view4.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view5 = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonApply, "field 'buttonApply' and"
                + " method 'onViewClicked'");
        target.buttonApply = ViewFinder.castView(view5, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonApply, "field 'buttonApply'"
                + "", ImageButton.class);
        this.buttonApplyView = view5;
        view5.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.skbSize = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.skbSize, "field 'skbSize'"
                + ""), frame.art.master.crown.heart.emoji.photo.editor.R.id.skbSize, "field 'skbSize'", SeekBar.class);
        target.tvSizeCount = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.tvSizeCount, "field"
                + " 'tvSizeCount'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.tvSizeCount, "field 'tvSizeCount'",
                TextView.class);
        target.skbOpacity = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.skbOpacity, "field "
                + "'skbOpacity'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.skbOpacity, "field 'skbOpacity'", SeekBar.class);
        target.tvOpacityCount = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.tvOpacityCount,
                "field 'tvOpacityCount'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.tvOpacityCount, "field 'tvOpacityCount'",
                TextView.class);
        // The field name and the view id differ here (llSpDraw is bound to supportFooter), so
        // renaming either side means updating this line by hand; the same holds for llSpEraser,
        // tvCoutEraser, maskUdo and circleSizePaint below.
        target.llSpDraw = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.supportFooter, "field "
                + "'llSpDraw'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.supportFooter, "field 'llSpDraw'", LinearLayout.class);
        target.rcvColor = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.rcvColor, "field "
                + "'rcvColor'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.rcvColor, "field 'rcvColor'", RecyclerView.class);
        target.rcvMenu = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.rcvMenu, "field "
                + "'rcvMenu'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
        target.llSpEraser = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.supportFooterEraser,
                "field 'llSpEraser'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.supportFooterEraser,
                "field 'llSpEraser'", LinearLayout.class);
        target.sbSizeEraser = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.skbSizeEraser,
                "field 'sbSizeEraser'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.skbSizeEraser, "field 'sbSizeEraser'",
                SeekBar.class);
        target.tvCoutEraser = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.tvSizeEraserCount,
                "field 'tvCoutEraser'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.tvSizeEraserCount, "field 'tvCoutEraser'",
                TextView.class);
        // maskUdo and maskRedo are stored as plain View without a cast, so any view type under
        // these ids fits.
        target.maskUdo = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.maskUndo, "field 'maskUdo'");
        target.maskRedo = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.maskRedo, "field 'maskRedo'");
        target.circleSizePaint = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.circleSize,
                "field 'circleSizePaint'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.circleSize, "field 'circleSizePaint'",
                CircleSizePaint.class);
        target.btnPicker = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnPicker, "field "
                + "'btnPicker'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.btnPicker, "field 'btnPicker'", ImageButton.class);
        target.llReBrush = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.llReBrush, "field "
                + "'llReBrush'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.llReBrush, "field 'llReBrush'",
                RelativeLayout.class);
        // The last binding; unbind clears the same set of target fields as this constructor
        // assigns.
        target.fml_edit_sponsored = ViewFinder.castView(ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.fml_edit_sponsored,
                "field 'fml_edit_sponsored'"), frame.art.master.crown.heart.emoji.photo.editor.R.id.fml_edit_sponsored,
                "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    /**
     * Must follow a completed constructor, because it dereferences the four stored click views
     * without a null check.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local so its fields can still be cleared after this.target
        // is set to null.
        BrushFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target before anything else means a second unbind hits the exception above
        // instead of detaching listeners twice.
        this.target = null;
        target.layout = null;
        target.buttonCancel = null;
        target.btnUndo = null;
        target.btnRedo = null;
        target.buttonApply = null;
        target.skbSize = null;
        target.tvSizeCount = null;
        target.skbOpacity = null;
        target.tvOpacityCount = null;
        target.llSpDraw = null;
        target.rcvColor = null;
        target.rcvMenu = null;
        target.llSpEraser = null;
        target.sbSizeEraser = null;
        target.tvCoutEraser = null;
        target.maskUdo = null;
        target.maskRedo = null;
        target.circleSizePaint = null;
        target.btnPicker = null;
        target.llReBrush = null;
        target.fml_edit_sponsored = null;
        // Listeners are detached through this object's own view fields, since the target's button
        // fields were nulled just above; removing them stops later clicks from reaching the
        // fragment.
        this.buttonCancelView.setOnClickListener(null);
        this.buttonCancelView = null;
        this.btnUndoView.setOnClickListener(null);
        this.btnUndoView = null;
        this.btnRedoView.setOnClickListener(null);
        this.btnRedoView = null;
        this.buttonApplyView.setOnClickListener(null);
        this.buttonApplyView = null;
    }
}
