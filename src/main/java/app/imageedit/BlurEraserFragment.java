/*
 * Sets up a brush-editing screen. The view loads a BlurFragment into the content frame, wires an
 * EraserFragment to the same eraser callback, scales the supplied source bitmap and optional mask
 * bitmap to the display width, and adds a DrawingView chosen by the mode argument. Brush size and
 * hardness are kept in the private "setting" preferences. The static helpers read them to
 * configure the child fragment and the drawing view, and write them back when a brush preview is
 * rendered. sourceBitmap must be assigned and the mode argument supplied before onCreateView runs,
 * because both are dereferenced there.
 */
package app.imageedit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import blur.BlurFragment;
import app.erase.EraserFragment;
import app.eraser.DrawingView;
import app.eraser.UndoHandler;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class BlurEraserFragment extends Fragment {

    public BlurResultListener resultListener;
    /**
     * Set by the caller before the view is created; onCreateView replaces it with a copy scaled to
     * the display width.
     */
    public Bitmap sourceBitmap;

    public DrawingView drawingView;

    public ImageView imgEraserView;
    /**
     * Optional. When non-null it is scaled the same way, and it is passed to the DrawingView only
     * for modes other than blur, colorSplash and eraser_sticker.
     */
    public Bitmap maskBitmap;

    public Context context;
    public LinearLayout toggleBtn;
    public RelativeLayout linear;
    /**
     * Read from the "mode" argument, defaulting to the literal string "null" when the key is
     * absent. It selects which DrawingView is built and whether the second tab is kept.
     */
    public String mode;

    public UndoHandler undoHandler;

    public FragmentActivity activity;
    public ImageButton btnBack,btnSave,buttonUndo, buttonRedo;
    public View maskLayoutUndo;
    public View maskLayoutRedo;
    public boolean isReady = false;
    public View rootView;
    public FrameLayout content;
    public boolean isAdJustMode = false;
    public BlurFragment.DrawCallback mBlurCallback;
    public TabLayout tablayout;

    /**
     * Each call replaces whatever child is in R.id.content, always under the tag "fragmentBlur"
     * whichever fragment is passed. commit() schedules the transaction rather than running it at
     * once.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        t.replace(R.id.content, fragment, "fragmentBlur");
        t.commit();
    }

    public interface BlurResultListener {
        void onBitmapReady(Bitmap bitmap);
        void onUndoStateChanged(boolean z);
    }

    @Override
    public void onAttach(@NonNull Context context2) {
        super.onAttach(context2);
        if(activity == null){
            activity =getActivity();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(getArguments()!=null) mode =getArguments().getString("mode","null");
        if (activity == null) {
            activity = getActivity();
        }
    }

    public EraserFragment mEraserFragment;
    public EraserFragment.EraserCallback mEraserCallback;
    public BlurFragment blurFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jfragment_blur_eraser, container, false);
        context = container.getContext();

        content = rootView.findViewById(R.id.content);
        btnBack = rootView.findViewById(R.id.btnBack);
        btnSave = rootView.findViewById(R.id.btnSave);
        linear = rootView.findViewById(R.id.linear);
        imgEraserView = rootView.findViewById(R.id.copedImage);
        tablayout = rootView.findViewById(R.id.tablayout_cut);
        toggleBtn = rootView.findViewById(R.id.btn_toggle);
        buttonUndo =  rootView.findViewById(R.id.buttonUndo);
        buttonRedo = rootView.findViewById(R.id.buttonRedo);
        maskLayoutUndo = rootView.findViewById(R.id.maskUndo);
        maskLayoutRedo =rootView.findViewById(R.id.maskRedo);

        // Undo and redo share one listener class, told apart by index 0 or 1.
        buttonUndo.setOnClickListener(new ToolbarClickListener(this, 0));
        buttonRedo.setOnClickListener(new ToolbarClickListener(this, 1));

        if (context != null) {
            ViewGroup tabs = (ViewGroup) tablayout.getChildAt(0);
            int tabsCount = tabs.getChildCount();
            for (int i = 0; i < tabsCount; i++) {
                ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
                int tabChildCount = tab.getChildCount();
                for (int i1 = 0; i1 < tabChildCount; i1++) {
                }
            }
        }

        this.mBlurCallback = new BlurCallbackHandler(this);
        this.mEraserCallback = new EraserCallbackHandler(this);

        // Khởi tạo fragment mặc định
        blurFragment = new BlurFragment();
        // Truyền brush size/hardness
        Bundle args = new Bundle();
        // The blur fragment starts with the saved size and hardness, each of which defaults to 50.
        args.putInt("size", loadBrushSetting(0, context));
        args.putInt("hardness", loadBrushSetting(1, context));
        blurFragment.setArguments(args);
        blurFragment.callback = mBlurCallback;

        mEraserFragment = new EraserFragment();
        mEraserFragment.callback = mEraserCallback;
        // The blur fragment's controller is the same eraser callback given to the EraserFragment,
        // so both child fragments reach one handler.
        blurFragment.controller = mEraserCallback;

        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        {
            tablayout.addOnTabSelectedListener(tabSelectedListener);
        }

// Gọi lần đầu để attach Blur
        loadFragment(blurFragment);

        ViewTreeObserver vto = content.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LayoutReadyListener(this));

        if (!mode.equals("blur")) {
            // remove the second tab and move the selection if it was on that tab
            // If the removed tab was selected, selection falls back to the first tab.
            tablayout.removeTabAt(1);
        }

        btnSave.setOnClickListener(new SaveClickListener(this));

        btnBack.setOnClickListener(new BackClickListener(this));

        toggleBtn.setOnClickListener(new ToggleClickListener(this));



        // preparing sourceBitmap
        int originalWidth = sourceBitmap.getWidth();
        // Width becomes the display width and height follows the source aspect ratio. For example,
        // a 1000x500 source on a 1080-wide display gives a ratio of 2.0 and a 1080x540 result.
        // Filtering is off, so scaling is nearest-neighbour.
        int originalHeight = sourceBitmap.getHeight();
        double aspectRatio = (double) originalWidth / (double) originalHeight;


        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int updatedWidth = display.getWidth();
        int updatedHeight = (int) ((double) updatedWidth / aspectRatio);

        sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, updatedWidth, updatedHeight, false);

        // The mask is scaled by its own aspect ratio, so it matches the source size only when both
        // had the same proportions.
        if (maskBitmap != null) {

            // preparing maskBitmap
            int originalWidth3 = maskBitmap.getWidth();
            int originalHeight3 = maskBitmap.getHeight();
            double aspectRatio2 = ((double) originalWidth3) / ((double) originalHeight3);

            Display display2 = getActivity().getWindowManager().getDefaultDisplay();
            int updatedWidth3 = display2.getWidth();
            int updatedHeight3 = (int) ((double) updatedWidth3 / aspectRatio2);

            // scaling maskBitmap
            maskBitmap = Bitmap.createScaledBitmap(maskBitmap, updatedWidth3, updatedHeight3, false);
        }

        // blur and colorSplash build the view from the source alone, with the flag true or false.
        // Every other mode except eraser_sticker hides the options row and passes the mask, which
        // may be null. eraser_sticker builds no view here and leaves drawingView as it was.
        if (mode.equals("blur")) {
            drawingView = new DrawingView(getContext(),sourceBitmap, true);
        } else if (mode.equals("colorSplash")) {
            drawingView = new DrawingView(getContext(),sourceBitmap, false);
        } else if (!mode.equals("eraser_sticker")) {
            rootView.findViewById(R.id.optionLayout).setVisibility(View.GONE);
            drawingView = new DrawingView(getContext(),sourceBitmap, maskBitmap);
        }

        // Stroke width takes the saved size, and blur radius takes the saved hardness.
        drawingView.setStrokeWidth(loadBrushSetting(0, context));
        drawingView.setBlurRadius(loadBrushSetting(1, context));

        drawingView.setOnUndoStateListener(new UndoStateListener(this));

        drawingView.getOnUndoClick();
        Objects.requireNonNull(blurFragment);
        undoHandler = drawingView.getOnUndoClick();

        // adding the drawing view to the image frame
        linear.addView(drawingView);

        return rootView;
    }
    /**
     * Renders a soft-brush preview: a filled disc twice the saved size across, whose rim is then
     * cleared with a blurred stroke so the edge fades. The size comes from preferences, not the
     * argument. As a side effect, a normalised hardness is saved.
     */
    public static Bitmap createBlurBrush(int hardness, Context context) {

        // Hardness is halved and then offset by 50. An input of 50 gives 25, then 75, with
        // softness 25 and strength 0.025. Inputs below 2 halve to less than 1 and are replaced by
        // 4, giving 54.
        int hardnessLevel = hardness / 2;
        if (hardnessLevel < 1) {
            hardnessLevel = 4;
        }
        hardnessLevel += 50;
        int softness = 100 - hardnessLevel;
        float strength = softness * 0.001f;
        // With the default size of 50, the bitmap is 100x100, the centre is at 50 and the radius
        // is 50 - 0.025*50 = 48.75 for hardness 50.
        int brushSize = loadBrushSetting(0, context) * 2;
        Bitmap resizeBitmap = Bitmap.createBitmap(brushSize, brushSize, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(resizeBitmap);
        Paint p1 = new Paint();
        p1.setStrokeWidth(1);
        p1.setStyle(Paint.Style.FILL);

        float cx = (resizeBitmap.getWidth() / 1.0f) / 2.0f;
        float cy = (resizeBitmap.getHeight() / 1.0f) / 2.0f;
        float radius = cx - ((strength / 1.0f) * cx);
        canvas1.drawCircle(cx, cy, radius, p1);
        Bitmap magnifierBitmap = Bitmap.createBitmap(resizeBitmap.getWidth(), resizeBitmap.getHeight(), resizeBitmap.getConfig());
        Canvas cacheCanvas = new Canvas(magnifierBitmap);
        Path clipPath = new Path();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);

        cacheCanvas.drawBitmap(resizeBitmap, 0, 0, null);
        int strokeWidth = loadBrushSetting(0, context);
        Paint p = new Paint();

        // Alpha 0 combined with DST_IN multiplies the destination by zero wherever the stroke
        // covers. The stroke therefore clears the disc's rim instead of painting it, and the blur
        // mask spreads that clearing into a soft edge.
        p.setAlpha(0);

        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);//setting the style of line join to round to respect rounded path corners
        p.setStrokeCap(Paint.Cap.ROUND);//setting the type of cap on the paint Cap.ROUND for rounded ends
        p.setStrokeWidth(strokeWidth);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));//using Destination In Xfermode PorterDuff.Mode.DST_IN

        // Blur radius is softness * size * 1.8 / 200; for example, 25 * 50 * 1.8 / 200 = 11.25. An
        // input of 100 or more makes hardnessLevel at least 100, so no mask filter is set and the
        // rim is cut hard.
        if (hardnessLevel < 100 && hardnessLevel > 0) {
            if (hardnessLevel <= 0) {
                p.setMaskFilter(new BlurMaskFilter(((strokeWidth * 1.8f) / 2), BlurMaskFilter.Blur.NORMAL));
            } else {
                p.setMaskFilter(new BlurMaskFilter(((softness * strokeWidth * 1.8f) / 200), BlurMaskFilter.Blur.NORMAL));
            }

        } else {
            p.setMaskFilter(null);
        }

        cacheCanvas.drawPath(clipPath, p);
        // Removing the offset and doubling stores an even value: 50 stays 50, 51 becomes 50, and 0
        // or 1 becomes 8.
        hardnessLevel -= 50;
        saveBrushSetting(1, hardnessLevel * 2, context);
        return magnifierBitmap;
    }
    /**
     * Type 0 writes "size" and any other type writes "hardness". apply() updates the in-memory
     * preferences immediately, so a following loadBrushSetting sees the new value.
     */
    public static void saveBrushSetting(int brushType, int brushValue, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (brushType == 0) {
            editor.putInt("size", brushValue);
        } else {
            editor.putInt("hardness", brushValue);
        }
        editor.apply();
    }
    /**
     * Type 0 reads "size" and any other type reads "hardness"; both default to 50.
     */
    public static int loadBrushSetting(int brushType, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        if (brushType == 0) {
            return preferences.getInt("size", 50);
        } else {
            return preferences.getInt("hardness", 50);
        }
    }
    /**
     * Draws an opaque disc whose diameter is the value, clamped to at least 5, centred in a bitmap
     * 10 pixels wider. For example, 40 gives a 50x50 bitmap holding a disc of radius 20. The
     * clamped value is saved as the brush size.
     */
    public static Bitmap createCircleBrush(int brushValue, Context context) {
        int radius = (brushValue >= 5) ? brushValue : 5;

        Bitmap createBitmap = Bitmap.createBitmap(radius + 10, radius + 10, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint p = new Paint();
        p.setStrokeWidth(5);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(createBitmap.getWidth() / 2.0f, createBitmap.getHeight() / 2.0f, radius / 2.0f, p);
        saveBrushSetting(0, radius, context);

        return createBitmap;
    }


    /**
     * Type 0 renders the size brush and any other type renders the hardness brush; either way
     * preferences are rewritten. Removing the image view and adding it back puts it last in
     * linear, so it draws above the drawing view.
     */
    public static void updateBrushView(BlurEraserFragment func, int brushType, int brushValue) {
        ImageView brushImage = func.imgEraserView;
        func.linear.removeView(brushImage);
        Bitmap bitmap = (brushType == 0) ? createCircleBrush(brushValue, func.context) : createBlurBrush(brushValue, func.context);
        func.imgEraserView.setImageBitmap(bitmap);
        brushImage = func.imgEraserView;
        func.linear.addView(brushImage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener and root view are released along with the view. requireNonNull throws if
        // drawingView was never set.
        this.resultListener = null;
        this.rootView = null;
        Objects.requireNonNull(drawingView);
    }

}
