/*
 * Binds each effect-menu row with a capitalised title, a preview chosen by the owning fragment's
 * mode, the selection highlight and three click listeners that report the row position. A preview
 * comes from one of three routes: a PreviewRunnable on a new thread, a render through the
 * fragment's small GPUImage with a filter picked by effect name, or an ImageGLSurfaceView whose
 * surface-created callback draws it. setSelectedPosition moves the highlight by editing visible
 * holders directly, while onBindViewHolder redraws it from the same selectedPosition and
 * showSettings fields when rows are rebound.
 */
package crown.heart.emoji.photo.editor.art.layoutmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import listeners.GalleryItemClickListener;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.effect.FilterApplyCallback;
import app.effect.FilterSelectCallback;
import app.effect.FragmentHolder;
import app.effect.HideLoadingRunnable;
import app.effect.PreviewRunnable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;

import org.wysaid.view.ImageGLSurfaceView;

import model.LabelItem;

import gpufilter.GpuFilterHelper;

/**
 * Adapter for the effect menu rows. How a row's preview is drawn depends on the mode of the
 * fragment reached through the listener. Without a listener, only the title and the selection
 * state are set.
 */
public class TypeEffectAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the row count and the title text; mode-4 previews take their effect name from the
     * fragment's effectItems instead.
     */
    public List<LabelItem> items;
    public EffectListener listener;
    /**
     * -1 means no row is selected, so no bound row matches it and every highlight stays hidden.
     */
    public int selectedPosition;

    /**
     * The position that was selected before the latest setSelectedPosition call; -1 until a
     * selection has been replaced.
     */
    public int previousPosition;
    /**
     * When true, the selected row hides its settings icon (INVISIBLE); when false, the selected
     * row shows it.
     */
    public boolean showSettings;
    /**
     * Told the position of a tapped row (see GalleryItemClickListener).
     */
    public OnItemSelectedListener faceDialogCallback;

    /**
     * Declares no methods; the adapter casts it to FragmentHolder to reach the fragment, so any
     * other implementation fails with ClassCastException.
     */
    public interface EffectListener {
    }

    public interface OnItemSelectedListener {
        void onEffectSelected(int position);
    }

    /**
     * Non-static, so every holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.backgroundSelected)
        public RelativeLayout backgroundSelected;
        @BindView(R.id.imageGL)
        public ImageGLSurfaceView imageGL;
        @BindView(R.id.imvEffect)
        public RoundedImageView imvEffect;
        @BindView(R.id.imvLoading)
        public View imvLoading;
        @BindView(R.id.imvSetting)
        public ImageView imvSeting;
        @BindView(R.id.tvEffectTitle)
        public TextView tvEffectTitle;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds TypeEffectAdapter$ViewHolder_ViewBinding by its class name,
            // and that class fills the annotated fields and attaches onViewClicked.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.imvEffect, R.id.backgroundSelected})
        public void onViewClicked(View view) {
            // Row clicks take effect through the GalleryItemClickListener instances set in
            // onBindViewHolder, which replace the listeners that call this method.
            view.getId();
        }
    }

    public TypeEffectAdapter(Context context, List<LabelItem> list, Bitmap bitmap, EffectListener listener) {
        // Starts with no selection, and no previous one either.
        this.selectedPosition = -1;
        this.previousPosition = -1;
        this.showSettings = false;
        this.items = list;
        this.listener = listener;
    }

    /**
     * The old selection is saved into previousPosition before it is overwritten, so the previous
     * row's highlight can be cleared.
     */
    public void setSelectedPosition(int position) {
        EffectListener listener = this.listener;
        int previous = this.selectedPosition;
        this.previousPosition = previous;
        this.selectedPosition = position;
        if (listener != null) {
            // Needs a FragmentHolder, because the RecyclerView and the adapter used below are
            // reached through its fragment.
            FragmentHolder fragmentHolder = (FragmentHolder) listener;
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so an
            // on-screen row is updated in place and an off-screen one is rebound later through
            // notifyItemChanged.
            ViewHolder viewHolder = (TypeEffectAdapter.ViewHolder) fragmentHolder.fragment.rcvFilter.findViewHolderForAdapterPosition(previous);
            if (viewHolder != null) {
                viewHolder.backgroundSelected.setVisibility(View.GONE);
            } else {
                fragmentHolder.fragment.filterAdapter.notifyItemChanged(previous);
            }
            // The new row is updated only if it is on screen; an off-screen row picks up the
            // highlight from selectedPosition when it is next bound.
            ViewHolder viewHolder2 = (TypeEffectAdapter.ViewHolder) fragmentHolder.fragment.rcvFilter.findViewHolderForAdapterPosition(position);
            if (viewHolder2 != null) {
                viewHolder2.backgroundSelected.setVisibility(View.VISIBLE);
                // Reads showSettings from the fragment's filterAdapter rather than from this
                // adapter, with the same inverted rule as onBindViewHolder.
                if (fragmentHolder.fragment.filterAdapter.showSettings) {
                    viewHolder2.imvSeting.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder2.imvSeting.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows from items alone; the fragment's effectItems must be at least this long for
        // mode-4 binds.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        LabelItem labelItem = this.items.get(position);
        // Capitalises only the first character, so "toon" shows as "Toon". An empty name makes
        // substring(0, 1) throw StringIndexOutOfBoundsException.
        String substring = labelItem.name.substring(0, 1);
        viewHolder2.tvEffectTitle.setText(substring.toUpperCase() + labelItem.name.substring(1));
        EffectListener listener = this.listener;
        if (listener != null) {
            FragmentHolder fragmentHolder = (FragmentHolder) listener;
            // The spinner appears for every mode when a listener is set, but only the mode-4
            // branch schedules hiding it here.
            viewHolder2.imvLoading.setVisibility(View.VISIBLE);
            EffectFragment fragment = fragmentHolder.fragment;
            int effectType = fragment.mode;
           // Modes 1 and 5 render off the UI thread, mode 4 renders inside this bind call, and
           // modes 0 and 2 wait for the GL surface. Any other mode value gets no preview.
           if (effectType == 1) {
                // Starts a new thread on every bind of the row, including rebinds when the row
                // scrolls back into view; the last argument is 0 for mode 1 and 1 for mode 5.
                new Thread(new PreviewRunnable(fragmentHolder, position, viewHolder2, 0)).start();

            } else if (effectType == 5) {
                new Thread(new PreviewRunnable(fragmentHolder, position, viewHolder2, 1)).start();

            } else if (effectType == 4) {
                // The name selects the filter by exact, case-sensitive match: "Sketch" matches but
                // "sketch" does not.
                final String str = fragmentHolder.fragment.effectItems.get(position).name;
                GpuFilterHelper gpuFilterHelper = fragmentHolder.fragment.gpuFilterHelper;
                Bitmap bitmap = fragmentHolder.fragment.smallBitmap;

                 // Decoded on every mode-4 bind, whatever the effect name, though only the
                 // "Lookup" branch uses it.
                 Bitmap lookupBitmap = BitmapFactory.decodeResource(fragmentHolder.fragment.getResources(), R.drawable.jlookup_amatorka);

                // Thumbnails render on the small GPUImage, so the full-size one keeps the photo
                // that the selection preview and Done render.
                GPUImage gpuImage = gpuFilterHelper.smallGpuImage;
                // Every row shares one GPUImage, so each bind resets the image before the filter.
                // A name that matches no branch keeps whatever filter the previous bind left set.
                gpuImage.setImage(bitmap);
                if (str.equals("convolution")) {
                    GPUImage3x3ConvolutionFilter convolution3x3Filter = new GPUImage3x3ConvolutionFilter();
                    // Read row by row, this is the 3x3 kernel -1 0 1 / -2 0 2 / -1 0 1, which
                    // responds to horizontal brightness changes.
                    float[] kernel = {-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                    convolution3x3Filter.setConvolutionKernel(kernel);
                    gpuImage.setFilter(convolution3x3Filter);

                } else if (str.equals("Sketch")) {
                    gpuImage.setFilter(new GPUImageSketchFilter());

                } else if (str.equals("Grouped")) {
                    // The list order is the order handed to the group: contrast, then directional
                    // Sobel edges, then grayscale.
                    LinkedList<GPUImageFilter> linkedList = new LinkedList<>();
                    linkedList.add(new GPUImageContrastFilter());
                    linkedList.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                    linkedList.add(new GPUImageGrayscaleFilter());
                    gpuImage.setFilter(new GPUImageFilterGroup(linkedList));

                } else if (str.equals("Lookup")) {
                    GPUImageTwoInputFilter lookUpFilter = new GPUImageLookupFilter();
                    lookUpFilter.setBitmap(lookupBitmap);
                    gpuImage.setFilter(lookUpFilter);

                } else if (str.equals("CGA")) {
                    gpuImage.setFilter(new GPUImageCGAColorspaceFilter());

                } else if (str.equals("Kuwahara")) {
                    gpuImage.setFilter(new GPUImageKuwaharaFilter());

                } else if (str.equals("Toon")) {
                    gpuImage.setFilter(new GPUImageToonFilter());

                } else if (str.equals("Smooth Toon")) {
                    gpuImage.setFilter(new GPUImageSmoothToonFilter());
                } else if (str.equals("Laplacian")) {
                    gpuImage.setFilter(new GPUImageLaplacianFilter());
                } else if (str.equals("NMS")) {
                    gpuImage.setFilter(new GPUImageNonMaximumSuppressionFilter());
                } else if (str.equals("WPI")) {
                    gpuImage.setFilter(new GPUImageWeakPixelInclusionFilter());
                } else if (str.equals("sharpness")) {
                    GPUImageSharpenFilter sharpnessFilter = new GPUImageSharpenFilter();
                    // Each adjustable filter is given progress 50 mapped into its own range, here
                    // -4 to 4, so thumbnails show a mid setting.
                    sharpnessFilter.setSharpness(gpuFilterHelper.progressToValue(50, -4.0f, 4.0f));
                    gpuImage.setFilter(sharpnessFilter);

                } else if (str.equals("SED")) {
                    GPUImageSobelEdgeDetectionFilter sobelFilter = new GPUImageSobelEdgeDetectionFilter();
                    sobelFilter.setLineSize(gpuFilterHelper.progressToValue(50, 0.0f, 5.0f));
                    gpuImage.setFilter(sobelFilter);

                } else if (str.equals("Emboss")) {
                    GPUImageEmbossFilter embossFilter = new GPUImageEmbossFilter();
                    embossFilter.setIntensity(gpuFilterHelper.progressToValue(50, 0.0f, 4.0f));
                    gpuImage.setFilter(embossFilter);

                } else if (str.equals("Posterize")) {
                    GPUImagePosterizeFilter posterizeFilter = new GPUImagePosterizeFilter();
                    float progressToValue = gpuFilterHelper.progressToValue(50, 1.0f, 50.0f);
                    // The (int) cast truncates, so a mapped value such as 25.5 gives 25 colour
                    // levels.
                    posterizeFilter.setColorLevels((int) progressToValue);
                    gpuImage.setFilter(posterizeFilter);

                } else if (str.equals("HS")) {
                    GPUImageHighlightShadowFilter highlightShadowFilter = new GPUImageHighlightShadowFilter();
                    highlightShadowFilter.setShadows(gpuFilterHelper.progressToValue(50, 0.0f, 1.0f));
                    highlightShadowFilter.setHighlights(gpuFilterHelper.progressToValue(50, 0.0f, 1.0f));
                    gpuImage.setFilter(highlightShadowFilter);

                }

                // Falls back to the unfiltered bitmap if rendering fails
                try {
                    bitmap = gpuImage.getBitmapWithFilterApplied();
                } catch (Exception unused) {
                }

                // Shows the filtered bitmap, or the unfiltered small bitmap if rendering threw.
                viewHolder2.imvEffect.setImageBitmap(bitmap);
                // The spinner is hidden 100 ms later on the UI thread through imvLoading's
                // handler; the 0 is the flag passed to HideLoadingRunnable.
                viewHolder2.imvLoading.postDelayed(new HideLoadingRunnable(viewHolder2, 0), 100);
            } else if (effectType == 0) {
                // Modes 0 and 2 show their preview on the GL view and hide imvEffect, and the
                // callback draws once the surface exists.
                viewHolder2.imageGL.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL);
                viewHolder2.imageGL.setSurfaceCreatedCallback(new FilterApplyCallback(fragmentHolder, viewHolder2, position));
                viewHolder2.imvEffect.setVisibility(View.INVISIBLE);
            } else if (effectType == 2) {
                viewHolder2.imageGL.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL);
                viewHolder2.imageGL.setSurfaceCreatedCallback(new FilterSelectCallback(fragmentHolder, viewHolder2, position));
                viewHolder2.imvEffect.setVisibility(View.INVISIBLE);
            }
        }
        // A recycled holder keeps the visibility from its earlier position, so the highlight is
        // set both ways on every bind.
        if (this.selectedPosition == position) {
            viewHolder2.backgroundSelected.setVisibility(View.VISIBLE);
            if (this.showSettings) {
                viewHolder2.imvSeting.setVisibility(View.INVISIBLE);
            } else {
                viewHolder2.imvSeting.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder2.backgroundSelected.setVisibility(View.GONE);
        }

        // The listeners are rebuilt on each bind so they carry this bind's position; the last
        // argument marks the source (0 for the image, 1 for the background, 2 for the GL view).
        // They replace the onViewClicked listeners attached by the binding class.
        viewHolder2.imvEffect.setOnClickListener(new GalleryItemClickListener(this, position, 0));
        viewHolder2.backgroundSelected.setOnClickListener(new GalleryItemClickListener(this, position, 1));
        viewHolder2.imageGL.setOnClickListener(new GalleryItemClickListener(this, position, 2));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null root the item layout's own layout_width and layout_height are not applied,
        // so RecyclerView gives the row default layout params.
        return new ViewHolder(View.inflate(viewGroup.getContext(), R.layout.jitem_effect_menu, null));
    }
}
