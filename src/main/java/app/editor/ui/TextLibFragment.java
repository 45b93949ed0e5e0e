/*
 * Full-screen text entry for a text sticker. onCreateView inflates the layout, forces the soft
 * keyboard open, and mirrors every edit of the input field into textData.message. textData comes
 * from the "text_data" argument or, when that is absent, a default placed on screen, and its font
 * and color are applied to the field. The three controls are wired to TextLibClickListener
 * actions, and the result reaches the host only through callback, which must be set before the
 * user confirms or cancels.
 */
package app.editor.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bramerel.editor.sticker.TextData;

import editor.task.EditorTaskRunnable;

import font.FontLoader;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class TextLibFragment extends Fragment {
    public TextCallback callback;

    /**
     * Records what toggleKeyboard last did, not the real keyboard state, so it can drift if the
     * keyboard is closed another way.
     */
    public boolean keyboardShown = false;
    public EditText inputField;
    public ImageView keyboardButton;
    public ImageView okButton;
    public TextData textData;
    public RelativeLayout rootLayout;
    public LinearLayout toolbar;
    public Activity hostActivity;

    public interface TextCallback {


        void onTextConfirmed(TextData data);
        void onCancel();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jfragment_canvas_texview, container, false);
        this.hostActivity = requireActivity();
        this.toolbar = (LinearLayout) view.findViewById(R.id.text_lib_toolbar);
        this.inputField = (EditText) view.findViewById(R.id.tempTextinput);
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        this.inputField.addTextChangedListener(new TextWatcher() {


            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = "";
                if (s.toString().compareToIgnoreCase("") != 0) {
                        input = s.toString();
                }
                // The watcher needs textData to be set, which only happens when arguments are
                // present; attachFragment always supplies an empty Bundle.
                TextLibFragment.this.textData.message = input;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.keyboardButton = (ImageView) view.findViewById(R.id.text_lib_keyboard);
        this.okButton = (ImageView) view.findViewById(R.id.text_lib_ok);


        this.rootLayout = (RelativeLayout) view.findViewById(R.id.rootTextlib);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layoutCanvasText);
        view.findViewById(R.id.llClick).setOnClickListener(new TextLibClickListener(this, 0));
        // Runs before textData is loaded; keyboardShown starts false, so this first call requests
        // focus and shows the keyboard.
        toggleKeyboard();
        if (this.getArguments() != null) {
            TextData data = (TextData) this.getArguments().getSerializable("text_data");
            if (data == null) {
                // No text passed in: build a default sized from the myFontSize dimension.
                TextData theTextData = new TextData(hostActivity.getResources().getDimension(R.dimen.myFontSize));
                float width = (float) getResources().getDisplayMetrics().widthPixels;
                float height = (float) getResources().getDisplayMetrics().heightPixels;
                Rect textBuffer = new Rect();
                int origin = 0;
                theTextData.textPaint.getTextBounds("", origin, origin, textBuffer);
                // Centers the measured text horizontally and places it a third down the screen,
                // e.g. on 1080 by 1920 with a 200 px wide bound, xPos is 440 and yPos 640.
                theTextData.xPos = (width / 2.0f) - ((float) (textBuffer.width() / 2));
                theTextData.yPos = height / 3.0f;
                // The working copy is filled through set rather than keeping the argument object
                // as textData.
                this.textData = new TextData();
                this.textData.set(theTextData);
            } else {
                this.textData = new TextData();
                this.textData.set(data);
            }
            if (this.textData != null) {
                this.inputField.setText(this.textData.message);
                // Puts the cursor after the existing text.
                this.inputField.setSelection(this.textData.message.length());
                if (this.textData.getFontPath() != null) {
                    Typeface tf = FontLoader.load(requireContext(), this.textData.getFontPath());
                    // The font is applied only when FontLoader returns a typeface.
                    if (tf != null) {
                        this.inputField.setTypeface(tf);
                    }
                }
                this.inputField.setTextColor(this.textData.getTextColor());
            }
        }


        this.keyboardButton.setOnClickListener(new TextLibClickListener(this, 1));
        this.okButton.setOnClickListener(new TextLibClickListener(this, 2));

        // EditorTaskRunnable gets this fragment and runs half a second after the view is created.
        new Handler().postDelayed(new EditorTaskRunnable(this), 500);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Moves focus off the input field when the fragment pauses.
        toolbar.requestFocus();

    }



    /**
     * Hides the keyboard at once when the flag says shown; otherwise focuses the field and asks
     * for the keyboard 100 ms later on the field's own queue, setting the flag before that post
     * runs.
     */
    public final void toggleKeyboard() {
        if (this.keyboardShown) {
            InputMethodManager mgr = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
            this.keyboardShown = false;
            return;
        }
         this.inputField.requestFocus();
        this.inputField.postDelayed(new Runnable() {
            public void run() {
                ((InputMethodManager) TextLibFragment.this.inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(TextLibFragment.this.inputField, 0);
            }
        }, 100);
        this.keyboardShown = true;
    }
}
