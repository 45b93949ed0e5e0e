package app.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import adapter.EffectMenuAdapter;

import blur.BlurView;

import com.applovin.impl.sdk.utils.b0_2;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import filter.GpuFilterHelper;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.LinkedList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.wysaid.view.ImageGLSurfaceView;

import app.editor.ui.SeekBarListener;

/**
 * Handles taps in the effect menu and, through b, hands rendered bitmaps to the UI thread. Work
 * branches on fragment.effectType: 1 picks a BlurView mode, 2 and 0 apply filters, 5 sets an
 * eraser mode, 4 applies an adjustment.
 */
public final class EffectItemListener implements ImageGLSurfaceView.h_2, EffectMenuAdapter.OnItemSelectedListener {

    public final EffectFragment fragment;

    @Override
    public void onEffectSelected(int n) {
        // A tap on the position already selected only toggles viewSupportShowing between VISIBLE
        // and INVISIBLE; everything else, including setSelectedPosition, is skipped. With
        // viewSupportShowing null such a tap does nothing.
        boolean mark = false;
        if (this.fragment.selectedPosition == n) {
            mark = true;
            RelativeLayout viewSupportShowing = this.fragment.viewSupportShowing;
            if (viewSupportShowing != null) {
                if (viewSupportShowing.getVisibility() == View.VISIBLE)
                    this.fragment.viewSupportShowing.setVisibility(View.INVISIBLE);
                else this.fragment.viewSupportShowing.setVisibility(View.VISIBLE);
            }
        } else this.fragment.selectedPosition = n;
        // A new position was stored above, so earlier panels are hidden and hideSupport cleared
        // before the branch for the current effectType shows its own.
        if (!mark) {
            this.fragment.hideSupportLayouts();
            this.fragment.filterAdapter.hideSupport = false;
            // Positions 0 to 3 map to BlurView modes 3, 2, 1 and 0 in reverse order; a higher
            // position shows no panel but is still marked selected.
            if (this.fragment.effectType == 1) {
                if (n != 0) {
                    if (n != 1) {
                        if (n != 2) {
                            if (n == 3) {
                                // Each listener gets its counter TextView before it is attached to
                                // a seek bar.
                                SeekBarListener blurSeekListener = this.fragment.blurFocalListener;
                                blurSeekListener.textView = this.fragment.tvCount4_1;
                                SeekBarListener sizeSeekListener = this.fragment.sizeFocalListener;
                                sizeSeekListener.textView = this.fragment.tvCount4_2;
                                SeekBarListener hardnessSeekListener = this.fragment.hardnessListener;
                                hardnessSeekListener.textView = this.fragment.tvCount4_3;
                                SeekBarListener fadeSeekListener = this.fragment.fadeFocalListener;
                                fadeSeekListener.textView = this.fragment.tvCount4_4;
                                this.fragment.layoutSupport4.setVisibility(View.VISIBLE);
                                this.fragment.tv4_1.setText("Blur");
                                this.fragment.tv4_2.setText("Size");
                                this.fragment.tv4_3.setText("Hardness");
                                this.fragment.tv4_4.setText("Fade");
                                this.fragment.sk4_1.setOnSeekBarChangeListener(blurSeekListener);
                                this.fragment.sk4_2.setOnSeekBarChangeListener(sizeSeekListener);
                                this.fragment.sk4_3.setOnSeekBarChangeListener(hardnessSeekListener);
                                this.fragment.sk4_4.setOnSeekBarChangeListener(fadeSeekListener);
                                // setProgress from code reports fromUser as false, and the focal
                                // listeners act only on user changes, so the BlurView setters
                                // below apply the same starting values themselves. Keep these
                                // ranges in step with SizeSeekListener (1 to 300),
                                // HardnessSeekListener (0 to 100) and FadeSeekListener (0 to 255).
                                this.fragment.sk4_1.setProgress(25);
                                this.fragment.sk4_2.setProgress(25);
                                this.fragment.sk4_3.setProgress(25);
                                this.fragment.sk4_4.setProgress(70);
                                // Counter texts are set by hand to mirror the starting progress
                                // values.
                                this.fragment.tvCount4_1.setText("25");
                                this.fragment.tvCount4_2.setText("25");
                                this.fragment.tvCount4_3.setText("25");
                                this.fragment.tvCount4_4.setText("70");
                                BlurView blurFocalView = this.fragment.blurView;
                                EffectFragment effectFragment = this.fragment;
                                blurFocalView.setBlurFocal(effectFragment.mapProgress(25, 0.0f, 0.002f));
                                BlurView sizeFocalView = this.fragment.blurView;
                                EffectFragment fragment = this.fragment;
                                sizeFocalView.setSizeFocal(fragment.mapProgress(25, 1.0f, 300.0f));
                                BlurView hardnessView = this.fragment.blurView;
                                EffectFragment fragment2 = this.fragment;
                                hardnessView.setHardness(fragment2.mapProgress(25, 0.0f, 100.0f));
                                BlurView fadeFocalView = this.fragment.blurView;
                                EffectFragment fragment3 = this.fragment;
                                fadeFocalView.setFadeFocal(fragment3.mapProgress(70, 0.0f, 255.0f));
                                this.fragment.blurView.setModeView(0);
                            }
                        } else {
                            SeekBarListener blurSeekListener = this.fragment.motionBlurListener;
                            blurSeekListener.textView = this.fragment.tvCount3_1;
                            SeekBarListener angleSeekListener = this.fragment.angleListener;
                            angleSeekListener.textView = this.fragment.tvCount3_2;
                            SeekBarListener fadeSeekListener = this.fragment.motionFadeListener;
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
                            BlurView blurView = this.fragment.blurView;
                            EffectFragment effectFragment = this.fragment;
                            // motionBlur is set and updateMotion called before getDistanceMotion
                            // is read; the angle range runs from 0 to half that distance.
                            blurView.motionBlur = effectFragment.mapProgress(25, 0.0f, 1.0f);
                            blurView.updateMotion();
                            blurView = this.fragment.blurView;
                            EffectFragment effectFragment2 = this.fragment;
                            blurView.setAngleMotion(effectFragment2.mapProgress(0, 0.0f, blurView.getDistanceMotion() / 2.0f));
                            BlurView fadeView = this.fragment.blurView;
                            EffectFragment effectFragment3 = this.fragment;
                            fadeView.setFadeFocal(effectFragment3.mapProgress(70, 0.0f, 255.0f));
                            this.fragment.blurView.setModeView(1);
                        }
                    } else {
                        SeekBarListener blurSeekListener = this.fragment.blurRadiusListener;
                        blurSeekListener.textView = this.fragment.tvCount2_1;
                        SeekBarListener fadeSeekListener = this.fragment.radiusFadeListener;
                        fadeSeekListener.textView = this.fragment.tvCount2_2;
                        this.fragment.layoutSupport2.setVisibility(View.VISIBLE);
                        this.fragment.tv2_1.setText("Blur");
                        this.fragment.tv2_2.setText("Fade");
                        this.fragment.sk2_1.setOnSeekBarChangeListener(blurSeekListener);
                        this.fragment.sk2_2.setOnSeekBarChangeListener(fadeSeekListener);
                        // Radius blur starts at 50, not 25; progress, counter text and
                        // setValueBlurRadius must all use the same value.
                        this.fragment.sk2_1.setProgress(50);
                        this.fragment.sk2_2.setProgress(70);
                        this.fragment.tvCount2_1.setText("50");
                        this.fragment.tvCount2_2.setText("70");
                        BlurView blurView = this.fragment.blurView;
                        EffectFragment effectFragment = this.fragment;
                        blurView.setValueBlurRadius(effectFragment.mapProgress(50, 0.0f, 0.1f));
                        blurView = this.fragment.blurView;
                        EffectFragment effectFragment2 = this.fragment;
                        blurView.setFadeFocal(effectFragment2.mapProgress(70, 0.0f, 255.0f));
                        this.fragment.blurView.setModeView(2);
                    }
                } else {
                    // Position 0 leaves the panel setup to setupBlurSupport; only the counter is
                    // wired here.
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.blurAmountListener.textView = effectFragment.tvCount1_1;
                    effectFragment.setupBlurSupport();
                    this.fragment.blurView.setModeView(3);
                }
                this.fragment.filterAdapter.setSelectedPosition(n);
            } else if (this.fragment.effectType == 2) {
                // Filters start the Amount slider at 70 and post the change to mImageGLView, so it
                // runs later on the UI thread, after this handler returns.
                EffectFragment effectFragment = this.fragment;
                effectFragment.filterAmountListener.textView = effectFragment.tvCount1_1;
                effectFragment.showSupport("Amount", effectFragment.filterAmountListener, 70);
                this.fragment.mImageGLView.post(new FilterApplyRunnable(this.fragment, n, 0));
                this.fragment.filterAdapter.setSelectedPosition(n);
            } else if (this.fragment.effectType == 0) {
                // Effects start the slider at 25 and post mode 1, which applies the filter at
                // strength 70.
                EffectFragment effectFragment = this.fragment;
                effectFragment.effectAmountListener.textView = effectFragment.tvCount1_1;
                effectFragment.showSupport("Amount", effectFragment.effectAmountListener, 25);
                this.fragment.mImageGLView.post(new FilterApplyRunnable(this.fragment, n, 1));
                this.fragment.filterAdapter.setSelectedPosition(n);
            } else if (this.fragment.effectType == 5) {
                // The fragment's translateValue is applied first; the two entries that take an
                // amount of their own reset it to 0.
                this.fragment.eraserView.setTranslateValues(this.fragment.translateValue);
                // Eraser modes are matched by name, not position: menuEffectNames[n] must be in
                // range and equal one of effectNames[0..17]. Names 0 to 6 map to modes 0 to 6 and
                // names 7 to 17 to modes 9 to 19, so modes 7 and 8 are never set here. An
                // unmatched name leaves the mode as it was.
                if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[0]))
                    this.fragment.eraserView.setMode(0);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[1]))
                    this.fragment.eraserView.setMode(1);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[2]))
                    this.fragment.eraserView.setMode(2);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[3]))
                    this.fragment.eraserView.setMode(3);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[4]))
                    this.fragment.eraserView.setMode(4);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[5])) {
                    // This entry and effectNames[10] show their own Amount slider, starting at 48
                    // and 2.
                    this.fragment.eraserView.setTranslateValues(0);
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.eraserAmountListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showSupport("Amount", effectFragment.eraserAmountListener, 48);
                    this.fragment.eraserView.setMode(5);
                } else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[6]))
                    this.fragment.eraserView.setMode(6);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[7]))
                    this.fragment.eraserView.setMode(9);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[8]))
                    this.fragment.eraserView.setMode(10);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[9]))
                    this.fragment.eraserView.setMode(11);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[10])) {
                    this.fragment.eraserView.setTranslateValues(0);
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.eraserAmountListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showSupport("Amount", effectFragment.eraserAmountListener, 2);
                    this.fragment.eraserView.setMode(12);
                } else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[11]))
                    this.fragment.eraserView.setMode(13);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[12]))
                    this.fragment.eraserView.setMode(14);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[13]))
                    this.fragment.eraserView.setMode(15);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[14]))
                    this.fragment.eraserView.setMode(16);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[15]))
                    this.fragment.eraserView.setMode(17);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[16]))
                    this.fragment.eraserView.setMode(18);
                else if (EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[17]))
                    this.fragment.eraserView.setMode(19);
                // Position 4, checked by index, and the two named entries above end with
                // hideSupport true, even though those two already showed a slider. Everything
                // else, including an unmatched name, gets the Amount slider at 25.
                if (n != 4 && !EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[10]) && !EffectFragment.menuEffectNames[n].equals(EffectFragment.effectNames[5])) {
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.eraserAmountListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showSupport("Amount", effectFragment.eraserAmountListener, 25);
                } else {
                    this.fragment.filterAdapter.hideSupport = true;
                }
                this.fragment.filterAdapter.setSelectedPosition(n);
            } else if (this.fragment.effectType == 4) {
                // adjustItems.get(n) needs n within the list.
                String adjustName = this.fragment.adjustItems.get(n).name;
                this.fragment.adjustName = adjustName;
                GpuFilterHelper helper = this.fragment.gpuFilterHelper;
                ImageView imageView = this.fragment.gpuImage;
                // Only the Lookup branch below passes this bitmap on.
                Bitmap bitmap = BitmapFactory.decodeResource(this.fragment.y(), R.drawable.jlookup_amatorka);
                Objects.requireNonNull(helper);
                // stays true for filters without an adjustable amount
                boolean fixedFilter = true;
                // Names handled in this block get a fixed filter, render into imageView and keep
                // fixedFilter true. Any other name breaks out with fixedFilter false, skipping
                // that render. Matching is case-sensitive: "convolution" and "sharpness" are lower
                // case, the other names capitalized.
                applyFixed:
                {
                    GPUImage gpuImage;
                    l7.k_2 filter;
                    if (adjustName.equals("convolution")) {
                        // 3×3 kernel in row order. Each row sums to zero, so a flat region gives 0
                        // and only left-to-right changes in brightness leave a response.
                        helper.convolutionFilter.m(new float[]{
                                -1, 0, 1,
                                -2, 0, 2,
                                -1, 0, 1
                        });
                        gpuImage = helper.gpuImage;
                        filter = helper.convolutionFilter;
                        gpuImage.b(filter);
                    } else if (!adjustName.equals("Sketch")) {
                        if (adjustName.equals("Grouped")) {
                            LinkedList<l7.k_2> filters = new LinkedList<>();
                            filters.add(new l7.c_2(1));
                            filters.add(new l7.h_2(0));
                            filters.add(new l7.e_2(2));
                            GPUImage groupImage = helper.gpuImage;
                            // These branches assign the filter field and queue the set-filter task
                            // on the renderer themselves instead of calling b(filter).
                            l7.o_2 groupFilter = (l7.o_2) (groupImage.b = new l7.o_2(filters));
                            jp.co.cyberagent.android.gpuimage.a_2 renderer = groupImage.a;
                            renderer.d(new k7.b_2(renderer, groupFilter));
                        } else {
                            jp.co.cyberagent.android.gpuimage.a_2 renderer;
                            k7.b_2 setFilterTask;
                            if (adjustName.equals("Lookup")) {
                                l7.z_2 lookupFilter = new l7.t_2();
                                lookupFilter.l(bitmap);
                                GPUImage lookupImage = helper.gpuImage;
                                lookupImage.b = lookupFilter;
                                renderer = lookupImage.a;
                                setFilterTask = new k7.b_2(renderer, lookupFilter);
                            } else if (adjustName.equals("CGA")) {
                                GPUImage cgaImage = helper.gpuImage;
                                l7.e_2 cgaFilter = (l7.e_2) (cgaImage.b = new l7.e_2(0));
                                renderer = cgaImage.a;
                                setFilterTask = new k7.b_2(renderer, cgaFilter);
                            } else if (adjustName.equals("Kuwahara")) {
                                GPUImage kuwaharaImage = helper.gpuImage;
                                l7.s_2 kuwaharaFilter = (l7.s_2) (kuwaharaImage.b = new l7.s_2(0));
                                renderer = kuwaharaImage.a;
                                setFilterTask = new k7.b_2(renderer, kuwaharaFilter);
                            } else if (adjustName.equals("Toon")) {
                                GPUImage toonImage = helper.gpuImage;
                                l7.y toonFilter = (l7.y) (toonImage.b = new l7.y());
                                renderer = toonImage.a;
                                setFilterTask = new k7.b_2(renderer, toonFilter);
                            } else if (adjustName.equals("Smooth Toon")) {
                                GPUImage smoothToonImage = helper.gpuImage;
                                l7.w_2 smoothToonFilter = (l7.w_2) (smoothToonImage.b = new l7.w_2());
                                renderer = smoothToonImage.a;
                                setFilterTask = new k7.b_2(renderer, smoothToonFilter);
                            } else if (adjustName.equals("Laplacian")) {
                                GPUImage laplacianImage = helper.gpuImage;
                                l7.a_2 laplacianFilter = (l7.a_2) (laplacianImage.b = new l7.a_2(1));
                                renderer = laplacianImage.a;
                                setFilterTask = new k7.b_2(renderer, laplacianFilter);
                            } else if (adjustName.equals("NMS")) {
                                GPUImage nmsImage = helper.gpuImage;
                                l7.h_2 nmsFilter = (l7.h_2) (nmsImage.b = new l7.h_2(1));
                                renderer = nmsImage.a;
                                setFilterTask = new k7.b_2(renderer, nmsFilter);
                            } else {
                                // WPI is the last fixed name; any other name ends the fixed block
                                // here.
                                if (!adjustName.equals("WPI")) {
                                    fixedFilter = false;
                                    break applyFixed;
                                }
                                GPUImage wpiImage = helper.gpuImage;
                                l7.h_2 wpiFilter = (l7.h_2) (wpiImage.b = new l7.h_2(2));
                                renderer = wpiImage.a;
                                setFilterTask = new k7.b_2(renderer, wpiFilter);
                            }
                            renderer.d(setFilterTask);
                        }
                    } else {
                        gpuImage = helper.gpuImage;
                        filter = helper.sketchFilter;
                        gpuImage.b(filter);
                    }
                    imageView.setImageBitmap(helper.gpuImage.a());
                }
                // Adjustable filters all start from calculateValue at 50, matching the Amount
                // slider start of 50 below. Names handled in the block above never match here.
                GPUImage gpuImage;
                l7.k_2 filter;
                if (adjustName.equals("sharpness")) {
                    helper.sharpenFilter.l(helper.calculateValue(50, -4.0f, 4.0f));
                    gpuImage = helper.gpuImage;
                    filter = helper.sharpenFilter;
                    gpuImage.b(filter);
                    imageView.setImageBitmap(helper.gpuImage.a());
                } else if (adjustName.equals("SED")) {
                    helper.sobelFilter.r(helper.calculateValue(50, 0.0f, 5.0f));
                    gpuImage = helper.gpuImage;
                    filter = helper.sobelFilter;
                    gpuImage.b(filter);
                    imageView.setImageBitmap(helper.gpuImage.a());
                } else if (adjustName.equals("Emboss")) {
                    helper.embossFilter.n(helper.calculateValue(50, 0.0f, 4.0f));
                    gpuImage = helper.gpuImage;
                    filter = helper.embossFilter;
                    gpuImage.b(filter);
                    imageView.setImageBitmap(helper.gpuImage.a());
                } else if (adjustName.equals("Posterize")) {
                    // The value is truncated to int before it is passed on.
                    helper.posterizeFilter.l((int) helper.calculateValue(50, 1.0f, 50.0f));
                    gpuImage = helper.gpuImage;
                    filter = helper.posterizeFilter;
                    gpuImage.b(filter);
                    imageView.setImageBitmap(helper.gpuImage.a());
                } else if (adjustName.equals("HS")) {
                    // Both HS parameters start from the same position 50 over the range 0 to 1.
                    helper.hsFilter.n(helper.calculateValue(50, 0.0f, 1.0f));
                    helper.hsFilter.m(helper.calculateValue(50, 0.0f, 1.0f));
                    gpuImage = helper.gpuImage;
                    filter = helper.hsFilter;
                    gpuImage.b(filter);
                    imageView.setImageBitmap(helper.gpuImage.a());
                }
                // A name matching neither chain still gets the Amount slider, with no filter
                // change.
                this.fragment.filterAdapter.hideSupport = fixedFilter;
                if (!fixedFilter) {
                    EffectFragment effectFragment = this.fragment;
                    effectFragment.adjustAmountListener.textView = effectFragment.tvCount1_1;
                    effectFragment.showSupport("Amount", effectFragment.adjustAmountListener, 50);
                }
                this.fragment.filterAdapter.setSelectedPosition(n);
            }
        }
    }

    @Override
    public void b(Bitmap bitmap) {
        String[] effectNames = EffectFragment.effectNames;
        b0_2 uiTask = new b0_2(this.fragment, bitmap);
        if (this.fragment.m() != null)
            this.fragment.m().runOnUiThread(uiTask);

    }

    public EffectItemListener(EffectFragment fragment, int n) {
        this.fragment = fragment;
    }

}
