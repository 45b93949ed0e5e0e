/*
 * Screen for composing text to place on the drawing. It offers an input field, a font grid built
 * from the font_text assets folder, size and stroke-width sliders, two color swatches and done,
 * cancel and reset buttons. onCreateView binds the views, builds FontListAdapter with
 * FontSelectListener as its listener, and routes each button through TextDrawClickListener with an
 * action number. From API 21 the input is a StrokedEditText in strokedInput, otherwise an EditText
 * in plainInput, and each handler checks the SDK level to pick the bound one. Slider progress is
 * turned into pixel values by scaleProgress.
 */
package textdraw;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;

import colordialog.ColorPickerClickListener;
import colordialog.ColorPickerDialogBuilder;

import crown.heart.emoji.photo.editor.art.advance.cache.auth.StrokedEditText;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.editor.ui.SeekBarListener;

import font.FontListAdapter;

import navigation.ActivityNavigator;

import text.editor.listeners.DialogButtonAction;
import text.editor.listeners.ItemSelectAction;

import util.ValueMapper;

import java.io.IOException;

public class TextDrawFragment extends Fragment {
    public ImageView bgImage;
    public ImageButton cancelButton;
    public ImageButton doneButton;
    public static final int DEFAULT_INDEX = 0;
    public FontListAdapter fontAdapter;
    public String[] fontNames;
    public RecyclerView fontRecycler;
    public ImageButton resetButton;
    public SeekBar sbSize;
    public SeekBar sbWidthStroke;
    public StrokedEditText strokedInput;
    public EditText plainInput;
    public ImageView strokeImage;
    public TextView textSize;
    public TextView textWidthStroke;
    /**
     * Set by TextDrawClickListener to 0 or 1 just before showColorPicker opens the dialog.
     */
    public int textMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jtext_draw_fragment, container, false);
        cancelButton = view.findViewById(R.id.buttonCancel);
        doneButton = view.findViewById(R.id.buttonDone);
        resetButton = view.findViewById(R.id.btnReset);
        textSize = view.findViewById(R.id.textSize);
        sbSize = view.findViewById(R.id.sbSize);
        // Both branches bind R.id.edInput; the field's type decides which reference is non-null,
        // and from API 21 that view must be a StrokedEditText.
        if (Build.VERSION.SDK_INT >= 21) {
            strokedInput = view.findViewById(R.id.edInput);
        } else {
            plainInput = view.findViewById(R.id.edInput);
        }
        textWidthStroke = view.findViewById(R.id.textWidthStroke);
        sbWidthStroke = view.findViewById(R.id.sbWidthStroke);
        fontRecycler = view.findViewById(R.id.reFont);
        bgImage = view.findViewById(R.id.imvBgBg);
        strokeImage = view.findViewById(R.id.imvBgStroke);
        // If listing fails, fontNames is left null and handed to FontListAdapter as is.
        try {
            fontNames = getActivity().getAssets().list("font_text");
        } catch (IOException e) {
            e.printStackTrace();
            fontNames = null;
        }
        fontAdapter = new FontListAdapter(fontNames, getContext(), DEFAULT_INDEX);
        fontAdapter.listener = new FontSelectListener(this);
        // Three columns, orientation 1 (RecyclerView.VERTICAL), not reversed.
        fontRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, 1, false));
        fontRecycler.setAdapter(fontAdapter);
        bgImage.setOnClickListener(new TextDrawClickListener(this, 0));
        strokeImage.setOnClickListener(new TextDrawClickListener(this, 1));
        doneButton.setOnClickListener(new TextDrawClickListener(this, 2));
        cancelButton.setOnClickListener(new TextDrawClickListener(this, 3));
        resetButton.setOnClickListener(new TextDrawClickListener(this, 4));
        sbSize.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
                if (Build.VERSION.SDK_INT >= 21) {
                    TextDrawFragment strokedEditText = TextDrawFragment.this;
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from scaleProgress over 1
                    // to 128 is applied in pixels.
                    strokedEditText.strokedInput.setTextSize(0, strokedEditText.scaleProgress(progress, 1.0f, 128.0f));
                    TextView textView = TextDrawFragment.this.textSize;
                    // The label reads the size back from the field and truncates it to int, giving
                    // text such as "Font Size: 64 px".
                    TextViewUtil.appendAndSet(new StringBuilder("Font Size: "), (int) TextDrawFragment.this.strokedInput.getTextSize(), " px", textView);
                    return;
                }
                TextDrawFragment strokedEditText2 = TextDrawFragment.this;
                strokedEditText2.plainInput.setTextSize(0, strokedEditText2.scaleProgress(progress, 1.0f, 128.0f));
                TextView textView2 = TextDrawFragment.this.textSize;
                TextViewUtil.appendAndSet(new StringBuilder("Font Size: "), (int) TextDrawFragment.this.plainInput.getTextSize(), " px", textView2);
            }
        });
        sbWidthStroke.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
                // Below API 21 this slider changes nothing, since plainInput has no stroke.
                if (Build.VERSION.SDK_INT >= 21) {
                    TextDrawFragment strokedEditText = TextDrawFragment.this;
                    strokedEditText.strokedInput.set_strokeWidth(strokedEditText.scaleProgress(progress, 1.0f, 10.0f));
                    // The layout is requested again so the field is measured with the new stroke
                    // width.
                    TextDrawFragment.this.strokedInput.requestLayout();
                    TextView textView = TextDrawFragment.this.textWidthStroke;
                    // The label recomputes scaleProgress instead of reading the width back from
                    // the field.
                    TextViewUtil.appendAndSet(new StringBuilder(" Stroke: "), (int) TextDrawFragment.this.scaleProgress(progress, 1.0f, 10.0f), " px", textView);
                }
            }
        });
        return view;
    }

    /**
     * Used by the cancel button. It resets draw mode without applying any text. It assumes the
     * "drawImageFragment" lookup finds a fragment and that the activity is an EditActivity.
     */
    public void onDoneClicked() {
        ((DrawImageFragment) getActivity().getSupportFragmentManager().findFragmentByTag("drawImageFragment")).resetDrawMode();
        ((EditActivity) getActivity()).removeFragment(this);
        // Navigates only after removing this fragment, the same order TextDrawClickListener uses
        // for the done button.
        ActivityNavigator.navigate(getActivity());
    }

    /**
     * Opens a flower-wheel color dialog starting at -1 (opaque white). OK goes through
     * ColorPickerClickListener with an action built from this fragment, and Cancel uses
     * DialogButtonAction.SESSION_TAB.
     */
    public final void showColorPicker() {
        Context context = getContext();
        ColorPickerDialogBuilder colorDialog = new ColorPickerDialogBuilder(context);
        colorDialog.builder.setTitle("Color Picker");
        colorDialog.initialColor(-1);
        colorDialog.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorDialog.colorPickerView.setDensity(12);
        colorDialog.colorPickerView.addOnColorChangedListener(ItemSelectAction.SESSION_ITEM);
        com.applovin.exoplayer2.e.b.c_2 colorAction = new com.applovin.exoplayer2.e.b.c_2(this);
        AlertDialog.Builder builder = colorDialog.builder;
        ColorPickerClickListener positiveListener = new ColorPickerClickListener(colorDialog, colorAction);
        builder.setPositiveButton("OK", positiveListener);
        builder.setNegativeButton("Cancel", DialogButtonAction.SESSION_TAB);
        colorDialog.build().show();
    }

    /**
     * Maps a value in minInterval..maxInterval to a percentage; 64.5 in 1..128 gives (63.5 × 100)
     * / 127 = 50.
     */
    public float toPercent(float progress, float minInterval, float maxInterval) {
        return ((progress - minInterval) * 100.0f) / (maxInterval - minInterval);
    }

    /**
     * Passes the range width, the progress, 100 and the minimum to ValueMapper.map; callers use 1
     * to 128 for size and 1 to 10 for stroke.
     */
    public float scaleProgress(int progress, float minInterval, float maxInterval) {
        return ValueMapper.map(maxInterval - minInterval, progress, 100.0f, minInterval);
    }
}
