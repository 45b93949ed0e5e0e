/*
 * Binds one row for each entry of CropActivity.RATIO_PRESETS, giving each row an icon and a label,
 * and tints the row whose position equals selectedIndex as selected. While binding, it also fills
 * aspectRatios with the width-to-height value of each preset: 0 for the free preset "0", the
 * icon's own proportions for the named presets, and the parsed quotient for "w:h" names.
 * onCreateViewHolder stores the context and itemSize that onBindViewHolder later reads, so
 * creation must come before binding, which RecyclerView guarantees. A tap on a row's button
 * reports the row index to the RatioListener passed to the constructor.
 */
package crop.ratio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import crop.handlers.AspectRatioListener;

import app.ui.TintHelper;

public class RatioAdapter extends RecyclerView.Adapter {

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at the drawable's intrinsic size.
     * The bounds are set to the full canvas before drawing, so the whole drawable fills the
     * bitmap. Every icon in onBindViewHolder goes through this method, and the named presets take
     * their ratio from the result.
     */
    public static Bitmap drawableToBitmap(Context context, int p_drawableID) {
        Drawable drawable = ContextCompat.getDrawable(context, p_drawableID);
        // Below API 21 the drawable is wrapped and mutated through DrawableCompat, so this copy's
        // state is kept apart from other users of the same resource.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        // Bitmap.createBitmap throws for a width or height of zero or less. The resource must
        // therefore report a positive intrinsic size, which a drawable with no intrinsic size
        // (reporting -1) does not.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Size in pixels for the free row's button. It is set in onCreateViewHolder, so it stays 0
     * until the first holder is created.
     */
    public int itemSize;

    /**
     * aspectRatios gets one slot per preset. Every slot starts at 0 until the matching row is
     * bound.
     */
    public RatioAdapter(RatioListener ratioListener) {
        listener = ratioListener;
        aspectRatios = new float[CropActivity.RATIO_PRESETS.length];
    }

    /**
     * Width-to-height ratio for each preset position, written by onBindViewHolder. A slot whose
     * row has never been bound still reads 0, the same value the free preset stores.
     */
    public float[] aspectRatios;

    /**
     * Taken from the parent in onCreateViewHolder and used for tints, colors and drawables during
     * binding.
     */
    public Context context;
    /**
     * Position shown with the selected tint and text color. The code shown here only reads it;
     * nothing in this class changes it.
     */
    public int selectedIndex = 0;
    public RatioListener listener;

    @Override
    public int getItemCount() {
        // One row for each preset name, so positions match indices into both RATIO_PRESETS and
        // aspectRatios.
        return CropActivity.RATIO_PRESETS.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String name = CropActivity.RATIO_PRESETS[position];
        // Both branches set the tint and text color, so a recycled holder never keeps the previous
        // row's selection look.
        if (selectedIndex == position) {
            TintHelper.applySelectedTint(context, viewHolder.imageView);
            viewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.text_select_main));
        } else {
            TintHelper.applyMainTint(context, viewHolder.imageView);
            viewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.text_main));
        }
        viewHolder.label.setText(name);
        // The free preset writes 0 into slot 0, not into slot position, relabels the row "Free",
        // and sizes its button to itemSize on both sides.
        if (name.equals("0")) {
            viewHolder.button.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            aspectRatios[0] = 0;
            viewHolder.label.setText("Free");
            viewHolder.button.getLayoutParams().height = itemSize;
            viewHolder.button.getLayoutParams().width = itemSize;
            Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_free_newpic);
            viewHolder.imageView.setImageBitmap(decodeResource);
        } else if (name.equalsIgnoreCase("Portrait")) {
            viewHolder.button.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_portrait_newpic);
            viewHolder.imageView.setImageBitmap(decodeResource);
            // The ratio comes from the rendered icon, so the icon's intrinsic size defines the
            // preset. For example, a 90×160 icon gives 90/160 = 0.5625. The same rule applies to
            // each named preset below.
            aspectRatios[position] = (decodeResource.getWidth() / (float) decodeResource.getHeight());
        } else if (name.equalsIgnoreCase("Story")) {
            viewHolder.button.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_story_newpic);
            viewHolder.imageView.setImageBitmap(decodeResource);
            aspectRatios[position] = (decodeResource.getWidth() / (float) decodeResource.getHeight());
        } else if (name.equalsIgnoreCase("Facebook")) {
            viewHolder.button.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_facebook_newpic);
            viewHolder.imageView.setImageBitmap(decodeResource);
            aspectRatios[position] = (decodeResource.getWidth() / (float) decodeResource.getHeight());
        } else if (name.equalsIgnoreCase("Pinterest")) {
            viewHolder.button.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_pinterest_newpic);
            viewHolder.imageView.setImageBitmap(decodeResource);
            aspectRatios[position] = (decodeResource.getWidth() / (float) decodeResource.getHeight());
        } else if (name.equalsIgnoreCase("Twitter")) {
            viewHolder.button.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_twitter_newpic);
            viewHolder.imageView.setImageBitmap(decodeResource);
            aspectRatios[position] = (decodeResource.getWidth() / (float) decodeResource.getHeight());
        } else if (name.equalsIgnoreCase("Youtube")) {
            viewHolder.button.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_youtube_newpic);
            viewHolder.imageView.setImageBitmap(decodeResource);
            aspectRatios[position] = (decodeResource.getWidth() / (float) decodeResource.getHeight());
        } else if (name.equals("0")) {
            Log.v("Unity", "vo elase");
        } else {
            viewHolder.button.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            // Split a "w:h" name at its colon; 0 when there is none
            char[] charArray = name.toCharArray();
            int i2 = 0;
            for (int i1 = 0; i1 < charArray.length; i1++) {
                char c = charArray[i1];
                if (c == ':') {
                    i2 = i1;
                    break;
                }
            }
            // The text before the colon is the width and the text after it is the height. For
            // example, "4:3" splits at index 1 into "4" and "3", giving 4/3 ≈ 1.333.
            // Float.parseFloat throws NumberFormatException on text that is not a number.
            float f1 = Float.parseFloat(name.substring(0, i2));
            float f2 = Float.parseFloat(name.substring(i2 + 1, name.length()));
            aspectRatios[position] = (f1 / f2);
            // The icon is picked by an exact match on the ratio name. The ratio stored above does
            // not depend on which icon is chosen.
            if (name.equalsIgnoreCase("1:1")) {
                Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_11_newpic);
                viewHolder.imageView.setImageBitmap(decodeResource);
            } else if (name.equalsIgnoreCase("2:1")) {
                Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_12_newpic);
                viewHolder.imageView.setImageBitmap(decodeResource);
            } else if (name.equalsIgnoreCase("3:2")) {
                Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_32_newpic);
                viewHolder.imageView.setImageBitmap(decodeResource);
            } else if (name.equalsIgnoreCase("2:3")) {
                Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_23_newpic);
                viewHolder.imageView.setImageBitmap(decodeResource);

            } else if (name.equalsIgnoreCase("4:3")) {
                Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_43_newpic);
                viewHolder.imageView.setImageBitmap(decodeResource);
            } else if (name.equalsIgnoreCase("3:4")) {
                Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_34_newpic);
                viewHolder.imageView.setImageBitmap(decodeResource);
            } else if (name.equalsIgnoreCase("7:5")) {
                Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_75_newpic);
                viewHolder.imageView.setImageBitmap(decodeResource);
            } else if (name.equalsIgnoreCase("5:7")) {
                Bitmap decodeResource = drawableToBitmap(context, R.drawable.jic_crop_57_newpic);
                viewHolder.imageView.setImageBitmap(decodeResource);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The context is kept for binding and the 25dp size is converted to pixels using display
        // density. At a density of 2.0, for example, itemSize becomes 50.
        context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.jitem_ratio, viewGroup, false);
        // 25dp in pixels
        itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());
        return new ViewHolder(inflate);
    }

    /**
     * Looks up the row's views once and attaches click handlers when the holder is created, not on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Outer adapter instance. The button's click handler reads listener from it.
         */
        public final RatioAdapter adapter = RatioAdapter.this;
        public Button button;
        public View root;
        public ImageButton imageView;
        public TextView label;

        public ViewHolder(View view) {
            super(view);
            button = view.findViewById(R.id.btn);
            root = view.findViewById(R.id.root);
            imageView = view.findViewById(R.id.imvRatio);
            label = view.findViewById(R.id.textRatio);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is passed on unchanged, including
                    // RecyclerView.NO_POSITION (-1) when the holder has no current position.
                    listener.onAspectRatioSelected(getAdapterPosition());
                }
            });
            root.setOnClickListener(new com.applovin.impl.a.a.b_2(this));
        }
    }

    /**
     * Told the index of the tapped ratio row.
     */
    public interface RatioListener {
        /**
         * Receives the adapter position of the tapped row. That position indexes aspectRatios and
         * RATIO_PRESETS.
         */
        void onAspectRatioSelected(int index);
    }
}
