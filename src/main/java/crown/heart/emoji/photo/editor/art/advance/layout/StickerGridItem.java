/*
 * Holds one sticker grid entry, which takes one of four forms set by its constructors. An entry
 * can be a bundled resource with an optional asset path, an online item not yet downloaded
 * (preview url, zip url, thumbnail length), or a downloaded item with a local path. Every
 * constructor except the empty one sets isOnline and the type code together, and online items also
 * carry a package name and download type. Entries sort by package name.
 */
package crown.heart.emoji.photo.editor.art.advance.layout;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class StickerGridItem implements Comparable<StickerGridItem> {
    public static final int TYPE_OFFLINE = 0;
    public static final int TYPE_ONLINE_NOT_DOWNLOAD = 1;
    public static final int TYPE_ONLINE_DOWNLOADED = 2;
    public static final int TYPE_ASSETS = 3;
    public static final int TYPE_BITMAP = 3;

    public int resId;
    public String url;
    public String path;
    public String pathAssets;
    public boolean isOnline = false;
    private boolean mIsNew;
    private Bitmap bitmap;
    private String mPackageName;
    public String id;
    /**
     * isPremiumDownloadType does a case-sensitive substring match on this value. For example,
     * "Premium Pack" matches and "premium" does not.
     */
    private final String PREMIUM_ONLINE_TYPE = "Premium";

    public String getPathAssets() {
        return pathAssets;
    }

    public void setPathAssets(String pathAssets) {
        this.pathAssets = pathAssets;
    }

    /**
     * Items made by the offline constructors leave the download type null, so calling this on them
     * throws a NullPointerException.
     */
    public boolean isPremiumDownloadType() {
        return getDownloadType().contains(PREMIUM_ONLINE_TYPE);
    }

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    private String mBackgroundColor;

    private int mType;

    private String mZipUrl;

    private String mDownloadType;

    private int mThumbnailLength;

    public StickerGridItem() {
    }

    public StickerGridItem(int resId) {
        this.resId = resId;
        isOnline = false;
        mType = TYPE_OFFLINE;
    }

    /**
     * The asset path is stored, but the type stays TYPE_OFFLINE rather than TYPE_ASSETS.
     */
    public StickerGridItem(int resId, String pathAssets) {
        this.resId = resId;
        this.pathAssets = pathAssets;
        isOnline = false;
        mType = TYPE_OFFLINE;
    }

    /**
     * The thumbnail length is set only here and through setThumbnailLength.
     */
    public StickerGridItem(String url, String zipUrl, String packagName, String downLoadType, int thumbnailLength) {
        this.url = url;
        isOnline = true;
        mPackageName = packagName;
        mType = TYPE_ONLINE_NOT_DOWNLOAD;
        mZipUrl = zipUrl;
        mDownloadType = downLoadType;
        mThumbnailLength = thumbnailLength;
    }

    /**
     * No zip url is set, so getZipUrl returns null for items built this way.
     */
    public StickerGridItem(String path, String packagName, String downLoadType) {
        this.path = path;
        isOnline = true;
        mPackageName = packagName;
        mType = TYPE_ONLINE_DOWNLOADED;
        mDownloadType = downLoadType;
    }

    public StickerGridItem(String path, String zipUrl, String packagName, String downLoadType) {
        this.path = path;
        isOnline = true;
        mPackageName = packagName;
        mType = TYPE_ONLINE_DOWNLOADED;
        mDownloadType = downLoadType;
        mZipUrl = zipUrl;
    }

    public String getZipUrl() {
        return mZipUrl;
    }

    public int getThumbnailLength() {
        return mThumbnailLength;
    }

    public void setThumbnailLength(int length) {
        mThumbnailLength = length;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isNew() {
        return mIsNew;
    }

    public void setNew(boolean isNew) {
        mIsNew = isNew;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Reads the same url field that the online constructor fills with the preview url.
     */
    public String getReviewUrl() {
        return url;
    }

    public String getDownloadType() {
        return mDownloadType;
    }

    public void setReviewUrl(String reviewUrl) {
        this.url = reviewUrl;
    }

    @Override
    public int compareTo(@NonNull StickerGridItem o) {
        // Uses case-sensitive String order on package names, so "a" sorts before "b". Offline
        // items have no package name, so comparing them throws a NullPointerException.
        return getPackageName().compareTo(o.getPackageName());
    }

}
