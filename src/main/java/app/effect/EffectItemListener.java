/*
 * Reacts to picks in the fragment's effect list and keeps all of its working state on that
 * fragment. A tap on the position already held in selectedPosition only flips the visibility of
 * viewSupportShowing. A tap on another position stores it, clears the old panel and showSettings,
 * runs the branch for fragment.mode and, in modes 0, 1, 2, 4 and 5, marks the position in
 * filterAdapter. Modes 0 and 2 post a FilterApplyRunnable to the GL view, while mode 4 renders at
 * once through the GpuFilterHelper into the gpuImage ImageView. get is the GL view's bitmap
 * callback and passes each result on to the UI thread.
 */
package app.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

import widget.FocalBlurView;

import com.applovin.impl.sdk.utils.b0_2;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import gpufilter.GpuFilterHelper;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.LinkedList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;

import org.wysaid.view.ImageGLSurfaceView;

import app.editor.ui.SeekBarListener;

/**
 * Handles taps in the effect menu and, through get, hands rendered bitmaps to the UI thread. Work
 * branches on fragment.mode: 1 picks a blur view mode, 2 and 0 apply filters, 5 sets an
 * eraser mode, 4 applies an adjustment.
 */
public final class EffectItemListener implements ImageGLSurfaceView.QueryResultBitmapCallback, TypeEffectAdapter.OnItemSelectedListener {

    /**
     * Fragment that owns every view, seek bar, listener and list this class reads or writes; the
     * listener keeps no state of its own.
     */
    public final EffectFragment fragment;

    @Override
    public void onEffectSelected(int n) {
        // Set only when n equals the stored selection, so the reset and mode branches below run
        // just for a newly chosen position.
        boolean mark = false;
        // A repeat tap neither reapplies the effect nor calls setSelectedPosition; with
        // viewSupportShowing null it does nothing at all.
        if (this.fragment.selectedPosition == n) {
            mark = true;
            RelativeLayout viewSupportShowing = this.fragment.viewSupportShowing;
            if (viewSupportShowing != null) {
                // Only VISIBLE turns into INVISIBLE, which keeps the panel's layout space;
                // INVISIBLE or GONE both turn into VISIBLE.
                if (viewSupportShowing.getVisibility() == View.VISIBLE)
                    this.fragment.viewSupportShowing.setVisibility(View.INVISIBLE);
                else this.fragment.viewSupportShowing.setVisibility(View.VISIBLE);
            }
        } else this.fragment.selectedPosition = n;
        // A new position was stored above, so earlier panels are hidden and showSettings cleared
        // before the branch for the current mode shows its own.
        if (!mark) {
            // Hiding every support layout first leaves at most the one panel that the branch below
            // shows. For a mode other than 0, 1, 2, 4 or 5 nothing follows this reset, so
            // filterAdapter keeps its old marked position while selectedPosition already holds n.
            this.fragment.hideSupportLayouts();
            this.fragment.filterAdapter.showSettings = false;
            // Positions 0 to 3 map to FocalBlurView modes 3, 2, 1 and 0 in reverse order; a higher
            // position shows no panel but is still marked selected.
            if (this.fragment.mode == 1) {
                // Each test is negated, so the else of the outer level handles n equal to 0, the
                // next level n equal to 1, and so on; n equal to 3 is the only case reached
                // through all three.
                if (n != 0) {
                    if (n != 1) {
                        if (n != 2) {
                            if (n == 3) {
                                // The focal listeners are shared objects; each one is pointed at
                                // this panel's counter TextView before it is attached, and this
                                // rewiring repeats on every pick of the position.
                                SeekBarListener blurSeekListener = this.fragment.blurFocalListener;
                                blurSeekListener.textView = this.fragment.tvCount4_1;
                                SeekBarListener sizeSeekListener = this.fragment.sizeSeekListener;
                                sizeSeekListener.textView = this.fragment.tvCount4_2;
                                SeekBarListener hardnessSeekListener = this.fragment.hardnessSeekListener;
                                hardnessSeekListener.textView = this.fragment.tvCount4_3;
                                SeekBarListener fadeSeekListener = this.fragment.fadeSeekListener;
                                fadeSeekListener.textView = this.fragment.tvCount4_4;
                                this.fragment.layoutSupport4.setVisibility(View.VISIBLE);
                                this.fragment.tv4_1.setText("Blur");
                                this.fragment.tv4_2.setText("Size");
                                this.fragment.tv4_3.setText("Hardness");
                                this.fragment.tv4_4.setText("Fade");
                                // setOnSeekBarChangeListener replaces any earlier listener on
                                // these seek bars, so only the new ones see the starting values
                                // set below.
                                this.fragment.sk4_1.setOnSeekBarChangeListener(blurSeekListener);
                                this.fragment.sk4_2.setOnSeekBarChangeListener(sizeSeekListener);
                                this.fragment.sk4_3.setOnSeekBarChangeListener(hardnessSeekListener);
                                this.fragment.sk4_4.setOnSeekBarChangeListener(fadeSeekListener);
                                // setProgress from code reports fromUser as false, and the focal
                                // listeners act only on user changes, so the FocalBlurView setters
                                // below apply the same starting values themselves. Keep these
                                // ranges in step with SizeSeekListener (1 to 300),
                                // HardnessSeekListener (0 to 100) and FadeSeekListener (0 to 255).
                                this.fragment.sk4_1.setProgress(25);
                                this.fragment.sk4_2.setProgress(25);
                                this.fragment.sk4_3.setProgress(25);
                                this.fragment.sk4_4.setProgress(70);
                                // Counters are written by hand with the same numbers as the seek
                                // bars, so the text is right before any user change.
                                this.fragment.tvCount4_1.setText("25");
                                this.fragment.tvCount4_2.setText("25");
                                this.fragment.tvCount4_3.setText("25");
                                this.fragment.tvCount4_4.setText("70");
                                // Every setter reads the same motionFocalView field, so all four
                                // act on one view, and the view mode is switched only after its
                                // values are in place.
                                FocalBlurView blurFocalView = this.fragment.motionFocalView;
                                EffectFragment effectFragment = this.fragment;
                                blurFocalView.setBlurFocal(effectFragment.mapProgress(25, 0.0f, 0.002f));
                                FocalBlurView sizeFocalView = this.fragment.motionFocalView;
                                EffectFragment fragment = this.fragment;
                                sizeFocalView.setSizeFocal(fragment.mapProgress(25, 1.0f, 300.0f));
                                FocalBlurView hardnessView = this.fragment.motionFocalView;
                                EffectFragment fragment2 = this.fragment;
                                hardnessView.setHardness(fragment2.mapProgress(25, 0.0f, 100.0f));
                                FocalBlurView fadeFocalView = this.fragment.motionFocalView;
                                EffectFragment fragment3 = this.fragment;
                                fadeFocalView.setFadeFocal(fragment3.mapProgress(70, 0.0f, 255.0f));
                                this.fragment.motionFocalView.setModeView(0);
                            }
                        } else {
                            SeekBarListener blurSeekListener = this.fragment.blurStrengthListener;
                            blurSeekListener.textView = this.fragment.tvCount3_1;
                            SeekBarListener angleSeekListener = this.fragment.motionAngleListener;
                            angleSeekListener.textView = this.fragment.tvCount3_2;
                            SeekBarListener fadeSeekListener = this.fragment.fadeFocalDragListener;
                            fadeSeekListener.textView = this.fragment.tvCount3_3;
                            this.fragment.layoutSupport3.setVisibility(View.VISIBLE);
                            this.fragment.tv3_1.setText("Blur");
                            this.fragment.tv3_2.setText("Angel");
                            this.fragment.tv3_3.setText("Fade");
                            this.fragment.sk3_1.setOnSeekBarChangeListener(blurSeekListener);
                            this.fragment.sk3_2.setOnSeekBarChangeListener(angleSeekListener);
                            this.fragment.sk3_3.setOnSeekBarChangeListener(fadeSeekListener);
                            this.fragment.sk3_1.setProgress(25);
                            this.fragment.sk3_2.setProgress(0);
                            this.fragment.sk3_3.setProgress(70);
                            this.fragment.tvCount3_1.setText("25");
                            this.fragment.tvCount3_2.setText("0");
                            this.fragment.tvCount3_3.setText("70");
                            FocalBlurView blurView = this.fragment.motionFocalView;
                            EffectFragment effectFragment = this.fragment;
                            // motionBlur is a plain field write with no setter behind it, so
                            // updateMotion must follow for the view to act on the new value.
                            blurView.motionBlur = effectFragment.mapProgress(25, 0.0f, 1.0f);
                            blurView.updateMotion();
                            blurView = this.fragment.motionFocalView;
                            EffectFragment effectFragment2 = this.fragment;
                            // The angle range tops out at half of the view's current
                            // getDistanceMotion(), read at this moment, so it depends on the
                            // view's state when the position is picked.
                            blurView.setAngleMotion(effectFragment2.mapProgress(0, 0.0f, blurView.getDistanceMotion() / 2.0f));
                            FocalBlurView fadeView = this.fragment.motionFocalView;
                            EffectFragment effectFragment3 = this.fragment;
                            fadeView.setFadeFocal(effectFragment3.mapProgress(70, 0.0f, 255.0f));
                            this.fragment.motionFocalView.setModeView(1);
                        }
                    } else {
                        // Each panel has its own fade listener object: fadeFocalListener here,
                        // fadeFocalDragListener for the motion panel and fadeSeekListener for the
                        // four-slider panel, each bound to that panel's counter.
                        SeekBarListener blurSeekListener = this.fragment.blurRadiusListener;
                        blurSeekListener.textView = this.fragment.tvCount2_1;
                        SeekBarListener fadeSeekListener = this.fragment.fadeFocalListener;
                        fadeSeekListener.textView = this.fragment.tvCount2_2;
                        this.fragment.layoutSupport2.setVisibility(View.VISIBLE);
                        this.fragment.tv2_1.setText("Blur");
                        this.fragment.tv2_2.setText("Fade");
                        this.fragment.sk2_1.setOnSeekBarChangeListener(blurSeekListener);
                        this.fragment.sk2_2.setOnSeekBarChangeListener(fadeSeekListener);
                        this.fragment.sk2_1.setProgress(50);
                        this.fragment.sk2_2.setProgress(70);
                        this.fragment.tvCount2_1.setText("50");
                        this.fragment.tvCount2_2.setText("70");
                        FocalBlurView blurView = this.fragment.motionFocalView;
                        EffectFragment effectFragment = this.fragment;
                        blurView.setValueBlurRadius(effectFragment.mapProgress(50, 0.0f, 0.1f));
                        blurView = this.fragment.motionFocalView;
                        EffectFragment effectFragment2 = this.fragment;
                        blurView.setFadeFocal(effectFragment2.mapProgress(70, 0.0f, 255.0f));
                        this.fragment.motionFocalView.setModeView(2);
                    }
                } else {
                    // Position 0 leaves the panel setup to showBlurSupport; only the counter is
                    // wired here.
                    EffectFragment effectFragment = this.fragment;
                    // tvCount1_1 is the single-slider counter that modes 0, 2, 4 and 5 also bind
                    // to their own listeners, so whichever branch ran last owns it.
                    effectFragment.blurListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showBlurSupport();
                    this.fragment.motionFocalView.setModeView(3);
                }
                // Reached for every n in mode 1, including positions above 3 that showed no panel.
                this.fragment.filterAdapter.setSelectedPosition(n);
            } else if (this.fragment.mode == 2) {
                // Mode 2 shows the Amount slider at 70 with imageIntensityListener and leaves the
                // filter itself to FilterApplyRunnable in its mode 0; n must lie within the list
                // that runnable reads.
                EffectFragment effectFragment = this.fragment;
                effectFragment.imageIntensityListener.textView = effectFragment.tvCount1_1;
                effectFragment.showSupport("Amount", effectFragment.imageIntensityListener, 70);
                // post queues the runnable on the UI thread behind current work, so the slider is
                // set up first and the filter changes only after this method returns.
                this.fragment.mImageGLView.post(new FilterApplyRunnable(this.fragment, n, 0));
                this.fragment.filterAdapter.setSelectedPosition(n);
            } else if (this.fragment.mode == 0) {
                // Mode 0 differs from mode 2 in its listener, a starting value of 25 and runnable
                // mode 1, which indexes effectIndices with n.
                EffectFragment effectFragment = this.fragment;
                effectFragment.filterIntensityListener.textView = effectFragment.tvCount1_1;
                effectFragment.showSupport("Amount", effectFragment.filterIntensityListener, 25);
                this.fragment.mImageGLView.post(new FilterApplyRunnable(this.fragment, n, 1));
                this.fragment.filterAdapter.setSelectedPosition(n);
            } else if (this.fragment.mode == 5) {
                // The stored translateValue is pushed back to the eraser view on every pick; only
                // the two named entries that show their own slider then replace it with 0.
                this.fragment.eraserView.setTranslateValues(this.fragment.translateValue);
                // Eraser modes are matched by name, not position: filterNames[n] must be in
                // range and equal one of effectNames[0..17]. Names 0 to 6 map to modes 0 to 6 and
                // names 7 to 17 to modes 9 to 19, so modes 7 and 8 are never set here. An
                // unmatched name leaves the mode as it was.
                if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[0]))
                    this.fragment.eraserView.setMode(0);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[1]))
                    this.fragment.eraserView.setMode(1);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[2]))
                    this.fragment.eraserView.setMode(2);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[3]))
                    this.fragment.eraserView.setMode(3);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[4]))
                    this.fragment.eraserView.setMode(4);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[5])) {
                    // Translation is zeroed before the slider appears at 48, so this mode starts
                    // from 0 rather than the stored translateValue.
                    this.fragment.eraserView.setTranslateValues(0);
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.translateListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showSupport("Amount", effectFragment.translateListener, 48);
                    this.fragment.eraserView.setMode(5);
                } else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[6]))
                    this.fragment.eraserView.setMode(6);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[7]))
                    this.fragment.eraserView.setMode(9);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[8]))
                    this.fragment.eraserView.setMode(10);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[9]))
                    this.fragment.eraserView.setMode(11);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[10])) {
                    // Same setup as the named entry above, but the slider starts at 2 and the
                    // eraser mode is 12.
                    this.fragment.eraserView.setTranslateValues(0);
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.translateListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showSupport("Amount", effectFragment.translateListener, 2);
                    this.fragment.eraserView.setMode(12);
                } else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[11]))
                    this.fragment.eraserView.setMode(13);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[12]))
                    this.fragment.eraserView.setMode(14);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[13]))
                    this.fragment.eraserView.setMode(15);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[14]))
                    this.fragment.eraserView.setMode(16);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[15]))
                    this.fragment.eraserView.setMode(17);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[16]))
                    this.fragment.eraserView.setMode(18);
                else if (EffectFragment.filterNames[n].equals(EffectFragment.effectNames[17]))
                    this.fragment.eraserView.setMode(19);
                // Position 4, checked by index, and the two named entries above end with
                // showSettings true, even though those two already showed a slider. Everything
                // else, including an unmatched name, gets the Amount slider at 25.
                if (n != 4 && !EffectFragment.filterNames[n].equals(EffectFragment.effectNames[10]) && !EffectFragment.filterNames[n].equals(EffectFragment.effectNames[5])) {
                    // showSettings stays false here, as cleared at the start; this slider reuses
                    // translateListener at 25 and is the only panel these names get.
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.translateListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showSupport("Amount", effectFragment.translateListener, 25);
                } else {
                    // Position 4 gets no Amount slider at all unless its name is one of the two
                    // that show their own.
                    this.fragment.filterAdapter.showSettings = true;
                }
                this.fragment.filterAdapter.setSelectedPosition(n);
            } else if (this.fragment.mode == 4) {
                // effectItems.get(n) needs n within the list.
                String adjustName = this.fragment.effectItems.get(n).name;
                // The name is saved on the fragment before any filter work, even when it matches
                // neither list below.
                this.fragment.adjustName = adjustName;
                GpuFilterHelper helper = this.fragment.gpuFilterHelper;
                ImageView imageView = this.fragment.gpuImage;
                // The lookup table is decoded on each mode 4 pick before the name is checked; only
                // the Lookup branch passes it on.
                Bitmap bitmap = BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.jlookup_amatorka);
                // A null helper throws NullPointerException here, before any filter is touched.
                Objects.requireNonNull(helper);
                // stays true for filters without an adjustable amount
                boolean fixedFilter = true;
                // Named block: a name outside this list breaks out before setFilter, skipping
                // rendering here and leaving fixedFilter false.
                applyFixed:
                {
                    GPUImageFilter filter;
                    if (adjustName.equals("convolution")) {
                        // Horizontal Sobel kernel, read row by row: it weighs the right column
                        // against the left with 1, 2, 1, so a flat area where every pixel is v
                        // gives (-1+1-2+2-1+1)·v = 0 and only left-right edges stand out. It is
                        // set again on the helper's shared filter at each pick.
                        helper.convolutionFilter.setConvolutionKernel(new float[]{
                                -1, 0, 1,
                                -2, 0, 2,
                                -1, 0, 1
                        });
                        filter = helper.convolutionFilter;
                    } else if (adjustName.equals("Sketch")) {
                        filter = helper.sketchFilter;
                    } else if (adjustName.equals("Grouped")) {
                        // A new group is built on each pick; GPUImageFilterGroup runs its filters
                        // in list order, so contrast comes first and grayscale last.
                        LinkedList<GPUImageFilter> filters = new LinkedList<>();
                        filters.add(new GPUImageContrastFilter());
                        filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                        filters.add(new GPUImageGrayscaleFilter());
                        filter = new GPUImageFilterGroup(filters);
                    } else if (adjustName.equals("Lookup")) {
                        // The two-input lookup filter takes the decoded table as its second input.
                        GPUImageTwoInputFilter lookupFilter = new GPUImageLookupFilter();
                        lookupFilter.setBitmap(bitmap);
                        filter = lookupFilter;
                    } else if (adjustName.equals("CGA")) {
                        // Unlike the helper-owned convolution and sketch filters, these are new
                        // instances on each pick.
                        filter = new GPUImageCGAColorspaceFilter();
                    } else if (adjustName.equals("Kuwahara")) {
                        filter = new GPUImageKuwaharaFilter();
                    } else if (adjustName.equals("Toon")) {
                        filter = new GPUImageToonFilter();
                    } else if (adjustName.equals("Smooth Toon")) {
                        filter = new GPUImageSmoothToonFilter();
                    } else if (adjustName.equals("Laplacian")) {
                        filter = new GPUImageLaplacianFilter();
                    } else if (adjustName.equals("NMS")) {
                        filter = new GPUImageNonMaximumSuppressionFilter();
                    } else if (adjustName.equals("WPI")) {
                        filter = new GPUImageWeakPixelInclusionFilter();
                    } else {
                        fixedFilter = false;
                        break applyFixed;
                    }
                    // getBitmapWithFilterApplied renders synchronously on the calling thread and
                    // returns the filtered bitmap, which replaces the ImageView's image.
                    helper.gpuImage.setFilter(filter);
                    imageView.setImageBitmap(helper.gpuImage.getBitmapWithFilterApplied());
                }
                // Adjustable filters all start from progressToValue at 50, matching the Amount
                // slider start of 50 below. Names handled in the block above never match here.
                GPUImageFilter filter = null;
                if (adjustName.equals("sharpness")) {
                    helper.sharpenFilter.setSharpness(helper.progressToValue(50, -4.0f, 4.0f));
                    filter = helper.sharpenFilter;
                } else if (adjustName.equals("SED")) {
                    helper.sobelFilter.setLineSize(helper.progressToValue(50, 0.0f, 5.0f));
                    filter = helper.sobelFilter;
                } else if (adjustName.equals("Emboss")) {
                    helper.embossFilter.setIntensity(helper.progressToValue(50, 0.0f, 4.0f));
                    filter = helper.embossFilter;
                } else if (adjustName.equals("Posterize")) {
                    // The cast drops the fraction, so the level count is a whole number.
                    helper.posterizeFilter.setColorLevels((int) helper.progressToValue(50, 1.0f, 50.0f));
                    filter = helper.posterizeFilter;
                } else if (adjustName.equals("HS")) {
                    // Both values use the same progress and range, so shadows and highlights start
                    // equal.
                    helper.highlightShadowFilter.setShadows(helper.progressToValue(50, 0.0f, 1.0f));
                    helper.highlightShadowFilter.setHighlights(helper.progressToValue(50, 0.0f, 1.0f));
                    filter = helper.highlightShadowFilter;
                }
                // filter stays null for a name in neither list; nothing is rendered, yet the
                // Amount slider is still shown below because fixedFilter is false.
                if (filter != null) {
                    helper.gpuImage.setFilter(filter);
                    imageView.setImageBitmap(helper.gpuImage.getBitmapWithFilterApplied());
                }
                // showSettings ends true only for the named filters of the first block.
                this.fragment.filterAdapter.showSettings = fixedFilter;
                if (!fixedFilter) {
                    // Adjustable and unknown names share filterParamListener on tvCount1_1,
                    // starting at 50.
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.filterParamListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showSupport("Amount", effectFragment.filterParamListener, 50);
                }
                this.fragment.filterAdapter.setSelectedPosition(n);
            }
        }
    }

    @Override
    public void get(Bitmap bitmap) {
        String[] effectNames = EffectFragment.effectNames;
        // The b0_2 task gets the fragment and the bitmap; runOnUiThread runs it at once when
        // already on the UI thread and queues it otherwise. With the fragment detached from its
        // activity the bitmap is not handed on.
        b0_2 uiTask = new b0_2(this.fragment, bitmap);
        if (this.fragment.getActivity() != null)
            this.fragment.getActivity().runOnUiThread(uiTask);

    }

    /**
     * Binds the listener to the fragment whose views and state it drives.
     */
    public EffectItemListener(EffectFragment fragment, int n) {
        this.fragment = fragment;
    }

}
