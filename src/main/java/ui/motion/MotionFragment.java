/*
 * Lets the user trace an outline over sourceBitmap in a MotionDrawView, choose an image count with
 * the seek bar, refine the cut in CutActivity and apply the rendered result to the hosting
 * EditActivity. The caller sets sourceBitmap before onCreateView, which sizes the drawing area
 * from the measured header, footer and banner heights. The draw view calls onDrawFinished when the
 * outline closes. The eraser path saves the crop to a private file that onActivityResult reads
 * back. onDestroyView nulls the shared references, so the click and touch handlers check drawView
 * first.
 */
package ui.motion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdSize;
import com.safedk.android.utils.Logger;

import crown.heart.emoji.photo.editor.art.base.high.common.CutActivity;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import drawing.MotionDrawView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.adjust.CollageHelper;

import util.MatrixUtils;

public class MotionFragment extends Fragment implements View.OnClickListener, MotionDrawView.DrawListener {

    /**
     * Optional; onFinished is called only when it is non-null, and onDestroyView clears it.
     */
    public MotionFragmentListener listener;
    /**
     * Must be set before onCreateView, because the draw view is built from it and the fit matrix
     * is computed from its size.
     */
    public Bitmap sourceBitmap;
    public MotionDrawView drawView;
    public FragmentActivity activity;

    /**
     * Pixel heights measured in onCreateView and subtracted from the screen height to get the
     * space left for drawing.
     */
    public int headerHeight = 0, footerHeight = 0, adHeight = 0;

    /**
     * footer stays invisible until onDrawFinished shows it, and the reset button hides it again.
     */
    public LinearLayout footer, drawContainer;
    public AppCompatSeekBar seekBar;
    public TextView countText;

    public View rootView;

    // Result of CutActivity: the cut image is read back from the private file "temp"
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 2312 is the request code the eraser button uses for CutActivity.
        // Any other result leaves the current crop untouched.
        if (requestCode == 2312) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    if (drawView != null) {
                        try {
                            // The eraser branch writes this file before starting CutActivity; the
                            // decoded bitmap, or null if the content cannot be decoded, replaces
                            // the draw view's crop.
                            FileInputStream inputStream = getActivity().openFileInput("temp");
                            Bitmap bitmaps = BitmapFactory.decodeStream(inputStream);
                            drawView.setCroppedBitmap(bitmaps);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.jfragment_motion, container, false);

        rootView.findViewById(R.id.btn_check).setOnClickListener(this);
        rootView.findViewById(R.id.btn_close).setOnClickListener(this);
        rootView.findViewById(R.id.btnReset).setOnClickListener(this);
        rootView.findViewById(R.id.btnEraser).setOnClickListener(this);
        // The demo button gets a touch listener instead of a click listener, because the preview
        // depends on both press and release.
        rootView.findViewById(R.id.btnDemo).setOnTouchListener(touchListener);

        ImageButton btnReset = (ImageButton) rootView.findViewById(R.id.btnReset);
        ImageButton btnEraser = (ImageButton) rootView.findViewById(R.id.btnEraser);
        ImageButton btnDemo = (ImageButton) rootView.findViewById(R.id.btnDemo);

        drawContainer = (LinearLayout) rootView.findViewById(R.id.linear);
        LinearLayout header = (LinearLayout) rootView.findViewById(R.id.apply_header);
        footer = (LinearLayout) rootView.findViewById(R.id.footer);
        supportFooter = (LinearLayout) rootView.findViewById(R.id.supportFooter);

        seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.seekBar);
        countText = (TextView) rootView.findViewById(R.id.tvCount);

        seekBar.setOnSeekBarChangeListener(seekListener);


        Toast.makeText(getActivity(), getResources().getString(R.string.toast_draw), Toast.LENGTH_SHORT).show();

        int widthScreen = getResources().getDisplayMetrics().widthPixels;
        int heightScreen = getResources().getDisplayMetrics().heightPixels;

        getResources().getDimension(R.dimen.height_toolbar);
        getResources().getDimension(R.dimen.dp100);


        // The header and supportFooter are measured before any layout pass so that their heights
        // can be read now and taken off the drawing area.
        header.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerHeight = header.getMeasuredHeight();

        supportFooter.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerHeight = supportFooter.getMeasuredHeight();

        // With ads, the height of one standard banner in pixels is reserved; without ads, the
        // sponsored container collapses to zero height and nothing is reserved.
        if (CollageHelper.shouldShowAds()) {
            adHeight = AdSize.BANNER.getHeightInPixels(activity);
        } else {
            adHeight = 0;
            rootView.findViewById(R.id.fml_motion_sponsored).getLayoutParams().height = 0;
        }

        drawView = new MotionDrawView(getContext(), sourceBitmap, this);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 146, getResources().getDisplayMetrics());
        // Fit the bitmap into the space left between header, footer and banner
        Matrix matrix = MatrixUtils.getFitMatrix(sourceBitmap, widthScreen, heightScreen - headerHeight - footerHeight - adHeight);
        // For example, a 1920 px tall screen with a 150 px header, a 200 px support footer and a
        // 150 px banner leaves 1420 px, so the bitmap is fitted into the screen width by 1420.
        drawView.setupMatrix(matrix);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        drawContainer.addView(drawView, params);

        header.bringToFront();
        // INVISIBLE rather than GONE, so the footer keeps its space and the layout does not shift
        // when it appears.
        footer.setVisibility(View.INVISIBLE);

        // The label is also set directly, because the change listener fires only when the progress
        // actually changes.
        seekBar.setProgress(5);
        countText.setText("5");

        return rootView;
    }

    /**
     * Keeps the label and the draw view's image count equal to the bar, with values of 1 or less
     * raised to 1: progress 0 shows and sets 1, while progress 7 sets 7.
     */
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            if (i <= 1) {
                countText.setText(String.valueOf(1));
                drawView.setImageCount(1);
            } else {
                countText.setText(String.valueOf(i));
                drawView.setImageCount(i);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public LinearLayout supportFooter;

    /**
     * With these cleared, clicks and touches that arrive late find null and do nothing, and the
     * fragment no longer holds the draw view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
        drawView = null;
        rootView = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                if (drawView == null) {
                    return;
                }

                // Once motionReady is set, the output is rendered: saving is set, drawMatrix is
                // reset to identity, and drawView draws into a bitmap with the source's width and
                // height, so the result matches the source size rather than the screen size.
                if (drawView.motionReady) {
                    drawView.saving = true;
                    drawView.invalidate();
                    drawView.drawMatrix.reset();

                    Bitmap resultBitmap = Bitmap.createBitmap(drawView.sourceBitmap.getWidth(), drawView.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(resultBitmap);
                    drawView.draw(canvas);

                    // The cast requires the host to be EditActivity; any other host throws
                    // ClassCastException here.
                    EditActivity editActivity = (EditActivity) getActivity();
                    editActivity.applyBitmap(resultBitmap);

                    FragmentManager manager = editActivity.getSupportFragmentManager();
                    // popBackStack is asynchronous, so the count does not change during the loop
                    // and one pop is queued per entry; with 2 entries, 2 pops empty the stack.
                    for (int iCount = 0; iCount < manager.getBackStackEntryCount(); iCount++) {
                        manager.popBackStack();
                    }

                } else if (this.listener != null) {
                    this.listener.onFinished();
                }
                break;
            case R.id.btn_close:
                if (this.listener != null) {
                    this.listener.onFinished();
                }

                break;
            case R.id.btnReset:
                if (drawView != null) {
                    // Rebuilds the paint from the stored path effect, stroke width and colour and
                    // returns the drawing flags below to their starting values, so the view acts
                    // as if newly created; the footer hides until a new outline closes.
                    drawView.points.clear();
                    drawView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    drawView.paint.setStyle(Paint.Style.STROKE);
                    drawView.paint.setPathEffect(drawView.pathEffect);
                    drawView.paint.setStrokeWidth(drawView.strokeWidth);
                    drawView.paint.setColor(drawView.strokeColor);
                    drawView.points = new ArrayList<>();
                    drawView.drawStarted = false;
                    drawView.pathClosed = false;
                    drawView.saving = false;
                    drawView.motionReady = false;
                    drawView.croppedBitmap = null;
                    drawView.firstDraw = true;
                    drawView.invalidate();
                    rootView.findViewById(R.id.footer).setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.btnEraser:
                // The eraser works only on a closed outline; without one, the user is prompted to
                // draw.
                if (drawView != null && drawView.pathClosed) {
                    Bitmap bitmap = drawView.getCroppedBitmap();
                    ArrayList<Point> crop_path = (ArrayList<Point>) drawView.getPointsList();
                    try {
                        // Saved as lossless PNG, for which the quality value 100 is ignored, under
                        // "temp", the name that onActivityResult reads back.
                        FileOutputStream stream = getActivity().openFileOutput("temp", Context.MODE_PRIVATE);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                    } catch (Exception ignored) {
                    }
                    Intent intent = new Intent(getActivity(), CutActivity.class);
                    // CutActivity receives the crop path, the draw view's point list and the
                    // crop's left and top bounds.
                    intent.putParcelableArrayListExtra("crop_path", crop_path);
                    intent.putExtra("", 999);
                    intent.putParcelableArrayListExtra("points", drawView.getListPoint());
                    intent.putExtra("boundLeft", drawView.getBoundLeft());
                    intent.putExtra("boundTop", drawView.getBoundTop());
                    safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(this, intent, 2312);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.toast_draw), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                return;
        }
    }

    // Shows the demo preview while the button is held down
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (drawView != null) {
                    drawView.demoMode = true;
                    drawView.invalidate();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (drawView != null) {
                    drawView.demoMode = false;
                    drawView.invalidate();
                }
            }

            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false;
        }
    };

    /**
     * Closes the tool without a result.
     */
    public interface MotionFragmentListener {
        void onFinished();
    }

    /**
     * A closed outline can be applied or refined, so the footer with those controls shows.
     */
    @Override
    public void onDrawFinished() {
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Wraps Fragment.startActivityForResult: it logs the call through Logger, returns without
     * starting anything when intent is null, and otherwise starts the activity with the given
     * request code.
     */
    public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(Fragment fragment, Intent intent, int requestCode){Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");if(intent == null){

    	return;
    }

    	fragment.startActivityForResult(intent, requestCode);}
}
