/*
 * Describes one entry of an image grid: either a folder (name, image count, directory flag and a
 * MediaStore id for its thumbnail) or a single image (a path and a rotation in degrees). getImage
 * decodes a small thumbnail through the content resolver, getOriginImage decodes a larger copy
 * from a file path, and getOriginImageByUri hands the path, parsed as a URI, to BitmapLoader2. The
 * first two read the bounds first, pick a power-of-two sample size, then rotate and recycle the
 * unrotated bitmap. Items are Parcelable, but the Activity context is not written, so an item
 * rebuilt from a parcel has a null context.
 */
package crown.heart.emoji.photo.editor.art.trailing.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import app.bitmap.BitmapLoader2;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GridViewItem implements Parcelable {

    /**
     * Rebuilds items through the Parcel constructor; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<GridViewItem> CREATOR = new Creator<GridViewItem>() {

		@Override
		public GridViewItem createFromParcel(Parcel parcel) {
			return new GridViewItem(parcel);
		}

		@Override
		public GridViewItem[] newArray(int size) {
			return new GridViewItem[size];
		}
	};
    public int count;
    public long imageIdForThumb;
    /**
     * Starts at 0 and is carried through the parcel, unlike context.
     */
    public int selectedItemCount = 0;
    private String folderName;
    private boolean isDirectory;
    private String imagePath;
    /**
     * The image loaders need this: getImage dereferences it directly, while getOriginImage returns
     * null when it is missing.
     */
    public Activity context;
    public int orientation;

    /**
     * Single-image form: the folder fields keep their defaults (null name, 0 count, false
     * directory flag, 0 id).
     */
    public GridViewItem(Activity context, int orientation, String imagePath) {
		this.context = context;
		this.orientation = orientation;
		this.imagePath = imagePath;
	}

    /**
     * Folder form: imagePath stays null unless the seven-argument constructor below is used.
     */
    public GridViewItem(Activity context, String folderName, int count, boolean isDirectory, long imageIdForThumb, int orientation) {
        this.folderName = folderName;
        this.isDirectory = isDirectory;
        this.count = count;
        this.context = context;
        this.imageIdForThumb = imageIdForThumb;
        this.orientation = orientation;
    }

    public GridViewItem(Activity context, String folderName, int count, boolean isDirectory, long imageIdForThumb,int orientation, String strPath) {
        this(context, folderName, count, isDirectory, imageIdForThumb, orientation);
        this.imagePath = strPath;
    }

    public int getCount() {
        return count;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * Returns null when the MediaStore entry for imageIdForThumb cannot be opened or decoded;
     * otherwise it returns the thumbnail rotated by orientation.
     */
    public Bitmap getImage() {
        Context context = this.context;
		long imageId = this.imageIdForThumb;
		int orientation = this.orientation;
        AssetFileDescriptor afd = null;
        Bitmap bitmap = null;
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(imageId));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // The first pass reads only the dimensions, filling o.outWidth and o.outHeight without
        // allocating pixels.
        o.inJustDecodeBounds = true;
        try {
            afd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (afd != null) {
            FileDescriptor fd = afd.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fd, null, o);
            // A fresh Options object is used for the real decode, because o still has
            // inJustDecodeBounds set.
            BitmapFactory.Options options = new BitmapFactory.Options();
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Double the sample size until both halved sides fit within 200 pixels
            if (height_tmp > 200 || width_tmp > 200) {
                int halfHeight = height_tmp / 2;
                int halfWidth = width_tmp / 2;
                // Example: a 1000x800 image halves to 500x400; scale goes 1, 2, 4 and stops
                // because 125 and 100 both fit, so the image decodes at about 250x200.
                while (halfHeight / scale > 200 || halfWidth / scale > 200) {
                    scale *= 2;
                }
            }
            options.inSampleSize = scale;
            Bitmap b = BitmapFactory.decodeFileDescriptor(fd, null, options);
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (b != null) {
                bitmap = BitmapLoader2.rotateBitmap(b, orientation);
                if (bitmap != null) {
                    // The source is recycled only when rotateBitmap returned a different object,
                    // so the bitmap handed back is never one that was recycled.
                    if (!(b == bitmap)) {
                        b.recycle();
                    }
                }
            }
        }
        return bitmap;
    }

    public long getImageIdForThumb() {
        return imageIdForThumb;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Treats imagePath as a file path. It returns null when context is null or decoding fails,
     * because any exception from the decode is swallowed and getBitmap stays null.
     */
    public Bitmap getOriginImage() {
				Activity context = this.context;
				String strPath = this.imagePath;
				int orientation = this.orientation;
        Bitmap bitmap = null;
        Bitmap getBitmap = null;
        Matrix matrix;

        if (context != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(strPath, options);
                int width_tmp = options.outWidth, height_tmp = options.outHeight;
                int scale = 1;
                // Halves both sides until the larger halved side is at most 1400. Example: for
                // 6000x4000, 3000 is too big (scale 2), 1500 is too big (scale 4), 750 stops the
                // loop, so scale 4 decodes about 1500x1000.
                while (true) {
                    if (Math.max(width_tmp, height_tmp) / 2 <= 1400) {
                        break;
                    }
                    width_tmp /= 2;
                    height_tmp /= 2;
                    scale *= 2;
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = scale;
                getBitmap = BitmapFactory.decodeFile(strPath, options2);
            } catch (Exception e) {
            }
            if (getBitmap != null) {
                matrix = new Matrix();
                // Orientation 0 keeps the decoded bitmap; 90, 180 and 270 rotate it; any other
                // nonzero value still goes through createBitmap with an identity matrix.
                if (orientation == 0) {
                    bitmap = getBitmap;
                } else {
                    float rotation;
                    if (orientation == 90) {
                        rotation = 90;
                        matrix.postRotate(rotation);
                    } else if (orientation == 180) {
                        rotation = 180;
                        matrix.postRotate(rotation);
                    } else if (orientation == 270) {
                        rotation = 270;
                        matrix.postRotate(rotation);
                    }
                    // createBitmap may return the source itself when the matrix changes nothing,
                    // which is why the recycle below compares references.
                    bitmap = Bitmap.createBitmap(getBitmap, 0, 0, getBitmap.getWidth(), getBitmap.getHeight(), matrix, true);
                }
                if (bitmap == null) {
                    bitmap = getBitmap;
                } else {
                    if (!(bitmap == getBitmap)) {
                        getBitmap.recycle();
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Unlike getOriginImage, this parses imagePath as a URI, so which getter works depends on what
     * the caller stored. Sampling to the given size and rotating are left to BitmapLoader2.
     */
    public Bitmap getOriginImageByUri(int size) {
        Uri imgPath = Uri.parse(imagePath);
        return BitmapLoader2.decodeSampled(context, imgPath, orientation, size);
    }

    public int getSelectedItemCount() {
        return selectedItemCount;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setSelectedItemCount(int selectedItemCount) {
        this.selectedItemCount = selectedItemCount;
    }

	/**
	 * No file descriptors or other special objects are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

    /**
     * The read order defines the parcel layout: count, folderName, imageIdForThumb, isDirectory as
     * a byte, orientation, selectedItemCount, then imagePath.
     */
    public GridViewItem(Parcel In) {
        count = In.readInt();
        folderName = In.readString();
        imageIdForThumb = In.readLong();
        isDirectory = In.readByte() != 0;
        orientation = In.readInt();
        selectedItemCount = In.readInt();
        imagePath = In.readString();
    }

	/**
	 * The write order must match the read order in the Parcel constructor, field for field;
	 * context is not written.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(count);
		parcel.writeString(folderName);
		parcel.writeLong(imageIdForThumb);
		parcel.writeByte((byte) (isDirectory ? 1 : 0));
		parcel.writeInt(orientation);
		parcel.writeInt(selectedItemCount);
        parcel.writeString(imagePath);
	}

    
}
