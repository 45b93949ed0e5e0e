/*
 * Lets the user type a short text and pick a bubble background from a three-column grid, previews
 * the text in an auto-resizing view, and then hands the chosen background and text to a
 * CalloutDetailsFragment. onCreate stores the host activity, and setupViews needs it: setupViews
 * wires the listener objects, reads the "from" argument into fromScreen and sizes the preview from
 * the screen width. On Done, fromScreen picks the route: 1 reuses the tagged details fragment, 23
 * reuses it or shows a new one through EditActivity, and any other value reuses or creates one and
 * swaps it into llFragmentContainer. Every route then removes this fragment from EditActivity.
 */
package crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.exoplayer2.a.m_2;

import crown.heart.emoji.photo.editor.art.advance.more.AutoResizeTextView;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.callout.CalloutClickListener;
import app.callout.CalloutFragmentListener;
import app.callout.CalloutTextWatcher;

import mvp.Presenter;
import mvp.ViewCallback;

import permission.PermissionChecker;
import adapter.CalloutAdapter;

import base.BaseFragment;

/**
 * Has no presenter or view callback, since both getters return null.
 */
public class CalloutFragment extends BaseFragment<Object, Object> {
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.inputText)
    public EditText inputText;

    @BindView(R.id.layout)
    public LinearLayout rootView;
    @BindView(R.id.resizeText)
    public AutoResizeTextView resizeTextView;
    @BindView(R.id.rcvCallout)
    public RecyclerView rcvCallout;
    public boolean hasInputChanged = false;

    // Background drawables offered in the callout grid
    public static final int[] callouts = {
            R.drawable.jcallout2,
            R.drawable.jcallout3,
            R.drawable.jcallout4,
            R.drawable.jcalout_1,
            R.drawable.jcalout_2,
            R.drawable.jcalout_3,
            R.drawable.jcalout_4,
            R.drawable.jcalout_5,
            R.drawable.jcalout_6,
            R.drawable.jcalout_7,
            R.drawable.jcalout_8,
            R.drawable.jcalout_9,
            R.drawable.jcalout_10,
            R.drawable.jcalout_11,
            R.drawable.jcalout_12,
            R.drawable.jcalout_13,
            R.drawable.jcalout_14,
            R.drawable.jcalout_15,
            R.drawable.jcalout_16,
            R.drawable.jcalout_17,
            R.drawable.jcalout_18,
            R.drawable.jcalout_19,
            R.drawable.jcalout_20,
            R.drawable.jcalout_21,
            R.drawable.jcalout_22,
            R.drawable.jcalout_23,
            R.drawable.jcalout_24,
            R.drawable.jcalout_25,
            R.drawable.jcalout_26,
            R.drawable.jcalout_27,
            R.drawable.jcalout_28,
            R.drawable.jcalout_29,
            R.drawable.jcalout_30,
            R.drawable.jcalout_31,
            R.drawable.jcalout_32,
            R.drawable.jcalout_33,
            R.drawable.jcalout_34,
            R.drawable.jcalout_35,


    };
    /**
     * Created in setupViews. It gets a CalloutFragmentListener that wraps this fragment, so grid
     * taps reach back here.
     */
    public CalloutAdapter calloutAdapter;
    /**
     * Handed to pushBitmapHistory on the 23 route when it creates a new fragment and on the
     * default route. This class never assigns it, so it holds whatever the owner stored.
     */
    public Bitmap baseBitmap;
    /**
     * Read from the "from" argument in setupViews. It stays 0 when there are no arguments or the
     * key is missing, and 0 falls to the default Done route.
     */
    public int fromScreen;
    /**
     * Becomes callouts[0] in setupViews, so pressing Done without picking a bubble sends the first
     * drawable as "resBackground".
     */
    public int backgroundResId = 0;
    /**
     * Sent as the "string" argument to the details fragment on Done.
     */
    public String calloutText = "Write something";
    /**
     * Set in onCreate. setupViews and Done both dereference it, so they need onCreate to have run
     * first.
     */
    public FragmentActivity activity;
    /**
     * Cached in setupViews and reused by showInputText as the new text size.
     */
    public int screenWidth;
    /**
     * The large size the text is set to before the view shrinks it to fit the bubble.
     */
    public float textSize;
    public boolean keyboardShown;
    /**
     * Points to the same array object as callouts, so a change to an element through either name
     * shows through both.
     */
    public static final int[] VALUES = callouts;
    /**
     * Shown in the bubble when the input is emptied.
     */
    public String currentCallout = calloutText;


    /**
     * Kept empty and public so the framework can recreate the fragment by reflection.
     */
    public CalloutFragment() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.jfragment_callout;
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public ViewCallback getViewCallback() {
        return null;
    }


    @Override
    public void setupViews() {
        // The watcher and both click listeners get this fragment. The second argument, 0 or 1, is
        // all that tells the input listener from the preview listener.
        inputText.addTextChangedListener(new CalloutTextWatcher(this));

        inputText.setOnClickListener(new CalloutClickListener(this, 0));

        resizeTextView.setOnClickListener(new CalloutClickListener(this, 1));
        // Without arguments, fromScreen keeps its default of 0.
        if (this.getArguments() != null) {
            this.fromScreen = this.getArguments().getInt("from", 0);
        }

        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        // Uses the same drawable as callouts[0], which backgroundResId takes at 164, so the
        // preview matches the default choice.
        resizeTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.jcallout2));
        // On a 1080 px wide screen the preview starts at 360 by 270 px.
        resizeTextView.setWidth(screenWidth / 3);
        resizeTextView.setHeight(screenWidth / 4);
        resizeTextView.setGravity(Gravity.CENTER);
        // For 1080 px this is 10800. textSize stores the same number.
        resizeTextView.setTextSize(screenWidth * 10);
        textSize = screenWidth * 10;
        backgroundResId = callouts[0];
        calloutAdapter = new CalloutAdapter(new CalloutFragmentListener(this));
        // Three columns per row. The adapter supplies the items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rcvCallout.setLayoutManager(gridLayoutManager);
        rcvCallout.setAdapter(calloutAdapter);
    }


    @Override
    public void initData() {
    }


    @Override
    public void setupListeners() {
    }

    /**
     * The body runs only when the preview's text equals "". That keeps a filled bubble from being
     * widened again on every call.
     */
    public final void showInputText(String text) {

        if (resizeTextView.getText().equals("")) {
            // Grows the measured width by 10% with the fraction truncated, for example 360 to 396.
            // Before the first layout getWidth() is 0, so the width stays 0.
            resizeTextView.setWidth((int) (resizeTextView.getWidth() * 1.1));
            resizeTextView.setText(text);
            resizeTextView.setTextSize(screenWidth );
            // The m_2 listener keeps this fragment and the text. requestLayout then makes the view
            // measure again with the new width, text and size.
            resizeTextView.setmTextResizeListener(new m_2(this, text));
            resizeTextView.requestLayout();

        }
    }

    /**
     * After the bubble text was refitted (CalloutTextWatcher): an emptied bubble shows text.
     */
    public void refreshCallout(String text) {
        showInputText(text);
    }

    /**
     * After showInputText's text was refitted (m_2 tag 14).
     */
    public void applySelection(String text) {
        showInputText(text);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Done as soon as the fragment is created so that setupViews can use the activity.
        activity = getActivity();

    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                cancel();

                break;
            case R.id.buttonDone:

                // Empty input only shows a toast and hands nothing on. Execution still falls
                // through to the keyboard hiding below.
                if (!this.inputText.getText().toString().isEmpty()) {
                    // Found by the same tag that the routes below use when they add the fragment,
                    // so a later Done finds the one added earlier.
                    CalloutDetailsFragment calloutDetailsFrament = (CalloutDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament");

                    // This route uses the fragment it found as it is. It pushes no bitmap and sets
                    // no arguments.
                    if (this.fromScreen == 1) {
                        calloutDetailsFrament.addCalloutView(this.backgroundResId, this.calloutText);
                        ((EditActivity) this.activity).removeFragment(this);


                    } else if (this.fromScreen == 23) {
                        if (calloutDetailsFrament != null) {
                            calloutDetailsFrament.addCalloutView(this.backgroundResId, this.calloutText);
                            ((EditActivity) this.activity).removeFragment(this);
                        } else {

                            // setArguments replaces the bundle given earlier, so after 246 the
                            // fragment holds only "resBackground" and "string"; the param1 and
                            // param2 bundle does not remain.
                            calloutDetailsFrament = new CalloutDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("param1", null);
                            bundle.putString("param2", null);
                            calloutDetailsFrament.setArguments(bundle);
                            calloutDetailsFrament.pushBitmapHistory(this.baseBitmap);
                            bundle = new Bundle();
                            bundle.putInt("resBackground", this.backgroundResId);
                            bundle.putString("string", this.calloutText);
                            calloutDetailsFrament.setArguments(bundle);
                            // Marks the new fragment with the same 23 that selected this route.
                            calloutDetailsFrament.mode = 23;
                            ((EditActivity) this.activity).showFragment(calloutDetailsFrament, "calloutDetailsFrament");
                            ((EditActivity) this.activity).removeFragment(this);

                        }


                    } else {
                        if (calloutDetailsFrament == null) {
                            calloutDetailsFrament = new CalloutDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("param1", null);
                            bundle.putString("param2", null);
                            calloutDetailsFrament.setArguments(bundle);

                        }
                        // Runs for both a found and a new fragment. The arguments are then
                        // replaced on either one.
                        calloutDetailsFrament.pushBitmapHistory(this.baseBitmap);
                        Bundle bundle = new Bundle();
                        bundle.putInt("resBackground", this.backgroundResId);
                        bundle.putString("string", this.calloutText);
                        calloutDetailsFrament.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = ((EditActivity) this.activity).getSupportFragmentManager().beginTransaction();

                        fragmentTransaction.replace(R.id.llFragmentContainer, calloutDetailsFrament, "calloutDetailsFrament");
                        fragmentTransaction.commit();
                        ((EditActivity) this.activity).removeFragment(this);

                    }
                } else {
                    Toast.makeText(this.getContext(), this.activity.getResources().getString(R.string.emty_toast), Toast.LENGTH_SHORT).show();
                }
                // Runs after all routes and after the toast, so the keyboard is hidden whenever
                // Done is pressed.
                Activity currentActivity = getActivity();
                InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);

                View focusedView = currentActivity.getCurrentFocus();
                // With no focused view, a fresh unattached View is used so that getWindowToken
                // still has a receiver.
                if (focusedView == null) {
                    focusedView = new View(currentActivity);
                }
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                break;
        }
    }


    @Override
    public void onClose() {
        // Hides the keyboard first, then removes this fragment through the host EditActivity.
        PermissionChecker.hideKeyboard(activity);
        ((EditActivity) activity).removeFragment(this);

    }
}
