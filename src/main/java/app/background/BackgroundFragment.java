/*
 * Shows a background editor made of a horizontal list of asset images from the "bg" folder, a
 * CanvasView preview, and movable ImageItem stickers stacked in stickerLayout. onCreateView wires
 * the buttons to ActionClickListener and the list to FolderSelectListener. Those listeners switch
 * assetFiles between a per-folder view and the contents of one folder, and start b0_2 threads with
 * a chosen asset path. Images picked through the system picker return through onActivityResult,
 * are decoded into srcBitmap and are shown on the UI thread by ActionRunnable. The public fields
 * are the state that these helper classes read and write.
 */
package app.background;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sticker.StickerTextListener;

import com.applovin.impl.sdk.utils.b0_2;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import adapter.BackgroundAdapter;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import canvas.CanvasView;

import util.MatrixUtils;

import uri.UriUtils;

import sticker.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;
    /**
     * True while the list shows one thumbnail per folder, and false while it shows the files of
     * one folder.
     */
    public boolean isFirstFolder = true;
    public BackgroundAdapter bgAdapter;
    public RecyclerView bgRecyclerView;
    public CanvasView canvasView;

    public FrameLayout sponsoredLayout, stickerLayout;

    public ImageButton cancelButton, saveButton, galleryButton;
    public ImageView bitmapView;
    public Bitmap srcBitmap, stickerBitmap;
    /**
     * Starts true, so the first ActionRunnable run with a non-zero code adds stickerBitmap as a
     * sticker exactly once.
     */
    public boolean pendingSticker = true;
    /**
     * assetFolders holds paths like "bg/name"; assetFiles also serves as the adapter's item list,
     * so changes to it appear after a notify.
     */
    public List<String> assetFolders, assetFiles;
    /**
     * Decoded on first use by addSticker and shared by every later sticker.
     */
    public Bitmap deleteIcon;
    public Bitmap resizeIcon;

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        // Handles only request code 999 with RESULT_OK (-1); the returned URI is resolved to a
        // file path before decoding.
        if (i == 999 && i2 == -1) {
            Context context = getContext();
            Uri data = intent.getData();
            int sdkInt = Build.VERSION.SDK_INT;
            UriUtils.currentUri = data;
            boolean documentUri = DocumentsContract.isDocumentUri(context, data);
            Uri contentUri = null;
            String realFilePath = null;
            if (documentUri) {
                // External storage document ids look like "primary:Pictures/a.jpg"; only the
                // primary volume is mapped, which gives the external storage root plus
                // "/Pictures/a.jpg".
                if ("com.android.externalstorage.documents".equals(data.getAuthority())) {
                    String[] split = DocumentsContract.getDocumentId(data).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        realFilePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                    // From API 28 the path is rebuilt from the public Download folder plus a file
                    // name, taken from the display name column or from the URI's last path
                    // segment.
                    if (sdkInt >= 28) {
                        String uriString = "";
                        if (TextUtils.isEmpty("")) {
                            uriString = data.toString();
                        }
                        File file;
                        String name;
                        if (uriString != null && (file = new File(uriString)).exists()) {
                            name = file.getName();
                        } else {
                            name = null;
                        }
                        if (TextUtils.isEmpty(name)) {
                            if (data.getScheme().equals("content")) {
                                Cursor cursor = context.getContentResolver().query(data, null, null, null, null);
                                if (cursor != null) {
                                    try {
                                        if (cursor.moveToFirst()) {
                                            realFilePath = cursor.getString(cursor.getColumnIndex("_display_name"));
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                }
                            }
                            if (realFilePath == null) {
                                // Fall back to the last path segment of the URI
                                name = data.getPath();
                                int lastSlash = name.lastIndexOf('/');
                                if (lastSlash != -1) {
                                    name = name.substring(lastSlash + 1);
                                }
                            } else {
                                name = realFilePath;
                            }
                        }
                        // For a URI path "/document/raw/x.png" with no display name, this gives
                        // the external storage root plus "/Download/x.png".
                        realFilePath = Environment.getExternalStorageDirectory().toString() + "/Download/" + name;
                    } else {
                        // Before API 28 the document id is parsed with Long.valueOf as a row id
                        // under the public downloads URI, so it has to be numeric.
                        String documentId = DocumentsContract.getDocumentId(data);
                        realFilePath = UriUtils.getDataColumn(context,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.valueOf(documentId)), null, null);
                    }
                } else if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                    // Media document ids look like "image:42": the prefix selects the Images,
                    // Video or Audio table, and 42 is matched against _id.
                    String[] split = DocumentsContract.getDocumentId(data).split(":");
                    String type = split[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    realFilePath = UriUtils.getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            } else if ("content".equalsIgnoreCase(data.getScheme())) {
                // For Google Photos content URIs the last path segment is used as the path; other
                // content URIs are looked up through their data column.
                if ("com.google.android.apps.photos.content".equals(data.getAuthority())) {
                    realFilePath = data.getLastPathSegment();
                } else {
                    realFilePath = UriUtils.getDataColumn(context, data, null, null);
                }
            } else if ("file".equalsIgnoreCase(data.getScheme())) {
                realFilePath = data.getPath();
            }
            // decodeFile yields null when the file cannot be decoded, and that null is what the
            // view then shows.
            this.srcBitmap = BitmapFactory.decodeFile(realFilePath);
            // Posting to bitmapView runs the display update on the UI thread through
            // ActionRunnable code 0.
            this.bitmapView.post(new ActionRunnable(this, 0));

        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.jbackground_fragment, container, false);
        this.sponsoredLayout = view.findViewById(R.id.fml_edit_sponsored);
        this.stickerLayout = view.findViewById(R.id.layout);
        this.bgRecyclerView = view.findViewById(R.id.reBg);
        this.galleryButton = view.findViewById(R.id.btnGallery);
        ImageView bitmapView = view.findViewById(R.id.imvBitmap);
        this.bitmapView = bitmapView;
        bitmapView.setImageBitmap(this.srcBitmap);
        this.cancelButton = view.findViewById(R.id.buttonCancel);
        this.saveButton = view.findViewById(R.id.buttonSave);
        this.cancelButton.setOnClickListener(new ActionClickListener(this, 0));
        this.saveButton.setOnClickListener(new ActionClickListener(this, 1));
        // Each subfolder of the "bg" assets becomes one folder entry, and assetFiles first gets
        // the first file of each folder as its thumbnail.
        this.assetFolders = new ArrayList<>();
        this.assetFiles = new ArrayList<>();
        try {
            String[] list = getContext().getAssets().list("bg");
            for (int i = 0; i < list.length; i++) {
                this.assetFolders.add("bg/" + list[i]);
            }
            for (int i2 = 0; i2 < this.assetFolders.size(); i2++) {

                this.assetFiles.add(this.assetFolders.get(i2) + "/" + getContext().getAssets().list(this.assetFolders.get(i2))[0]);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // showFolder later assigns assetFiles to the adapter's items and refills that same list in
        // place.
        this.bgAdapter = new BackgroundAdapter( this.assetFiles);
        this.bgAdapter.listener = new FolderSelectListener(this);
        this.bgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.bgRecyclerView.setAdapter(this.bgAdapter);
        this.galleryButton.setOnClickListener(new ActionClickListener(this, 2));
        Bitmap bitmap2 = this.srcBitmap;
        // The preview is built from srcBitmap as it stands when the view is created, and touch is
        // turned off so it only displays.
        this.canvasView = new CanvasView(getContext(), bitmap2);
        this.canvasView.setCanableTouch(false);
        // 96dp is the bottom bar. On a 1920px-tall screen at density 3, the fit area is
        // 1920 - 288 = 1632px high.
        this.canvasView.setMatrixRoot(MatrixUtils.getFitMatrix(bitmap2, getResources().getDisplayMetrics().widthPixels, (int) (((float) getResources().getDisplayMetrics().heightPixels) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96.0f, getResources().getDisplayMetrics()))));
        // The canvas is the first child of stickerLayout, so stickers added later are drawn over
        // it.
        this.stickerLayout.addView(this.canvasView);
        // The screen starts inside the first folder: with more than one folder the gallery button
        // becomes a back button, and isFirstFolder is cleared to match.
        if (this.assetFolders.size() > 1) {
            this.galleryButton.setImageResource(R.drawable.jic_back);
        }
        this.isFirstFolder = false;
        showFolder(INITIAL_INDEX);
        this.bgAdapter.setSelectedPosition(INITIAL_INDEX);
        // If any asset is present, the first one is handed to b0_2 on a new thread.
        if (this.assetFiles.size() > 0) {
            new Thread(new b0_2(this, this.assetFiles.get(INITIAL_INDEX))).start();
        }
        return view;
    }

    /**
     * Wraps a copy of bitmap in an ImageItem, adds it on top of stickerLayout, and places it at
     * 60% of its fitted size around its fitted centre.
     */
    public final void addSticker(Bitmap bitmap, Matrix matrix) {
        if (this.deleteIcon == null) {
            this.deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.jic_delete_newpic);
        }
        if (this.resizeIcon == null) {
            this.resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.jic_resize_newpic);
        }
        ImageItem stickerView = new ImageItem(getContext(), Bitmap.createBitmap(bitmap), null, this.deleteIcon, this.resizeIcon, "", null, R.drawable.jic_add_newpic, R.drawable.jic_delete_newpic, R.drawable.jic_resize_newpic);
        stickerView.setTextAndStickerViewSelectedListener(new StickerTextListener(this.stickerLayout));
        // When the sticker asks for a new one, this method is called again with the given bitmap
        // and matrix.
        stickerView.setStickerViewEditModeListener(new ImageItem.EditModeListener() {
            @Override
            public void onStickerAdded(Bitmap bitmap, Matrix matrix) {
                BackgroundFragment.this.addSticker(bitmap, matrix);
            }

            @Override
            public void onStickerPressed(ImageItem stickerView) {
            }

            @Override
            public void onStickerDeselected(ImageItem stickerView) {
            }
        });
        if (matrix != null) {
            matrix.postTranslate(100.0f, 0.0f);
            stickerView.setMatrix(matrix);
        }
        this.stickerLayout.addView(stickerView);
        // The centre of the sticker bitmap is first mapped through the fit matrix, so the 0.6
        // scale shrinks the sticker about that on-screen point and keeps it centred.
        Matrix defaultMatrix = MatrixUtils.getFitMatrix(stickerView.getSavedStickerBitmap(), getResources().getDisplayMetrics().widthPixels, (int) (((float) getResources().getDisplayMetrics().heightPixels) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96.0f, getResources().getDisplayMetrics())));
        float[] centerPoint = {((float) stickerView.getSavedStickerBitmap().getWidth()) / 2.0f, ((float) stickerView.getSavedStickerBitmap().getHeight()) / 2.0f};
        defaultMatrix.mapPoints(centerPoint);
        defaultMatrix.postScale(0.6f, 0.6f, centerPoint[0], centerPoint[1]);
        stickerView.setMatrix(defaultMatrix);
        // New stickers start without the selected decoration.
        stickerView.setDecorateViewSelected(false);
        stickerView.invalidate();
    }

    /**
     * Replaces assetFiles with every file in folder i as "folder/file" paths and refreshes the
     * adapter; it does nothing when there are no folders, and a listing error is only logged.
     */
    public final void showFolder(int i) {
        try {
            if (this.assetFolders.size() <= 0) {
                return;
            }
            String[] list = getContext().getAssets().list(this.assetFolders.get(i));
            this.assetFiles.clear();
            int i2 = 0;
            while (i2 < list.length) {
                this.assetFiles.add(this.assetFolders.get(i) + "/" + list[i2]);
                i2++;
            }
            this.bgAdapter.items = this.assetFiles;
            this.bgAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes this fragment from EditActivity, then lets the activity decide whether to finish;
     * the host must be EditActivity for the casts to work.
     */
    public void returnToEditor() {
        ((EditActivity) getActivity()).removeFragment(this);
        ((EditActivity) getActivity()).finishIfDone();
    }

    /**
     * Sets bitmap as the canvas origin and builds a root matrix that scales it uniformly and
     * centres it in the screen area above the bottom bar.
     */
    public void setPreviewBitmap(Bitmap bitmap) {
        this.canvasView.setBitmapOrigin(bitmap);
        CanvasView canvasView = this.canvasView;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = (int) (((float) getResources().getDisplayMetrics().heightPixels) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96.0f, getResources().getDisplayMetrics()));
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float areaWidth = screenWidth;
        float areaHeight = screenHeight;
        float areaRatio = areaWidth / areaHeight;
        float bitmapWidth = width;
        float bitmapHeight = height;
        float bitmapRatio = bitmapWidth / bitmapHeight;
        // Scale the bitmap to fit the area above the 96dp bottom bar, then center it
        float scale;
        // For a portrait area and a landscape bitmap, a 2000x1000 bitmap in a 1080x1632 area gets
        // scale 1080/2000 = 0.54, which gives 1080x540.
        if (areaRatio < 1.0f) {
            if (width > height) {
                scale = areaWidth / bitmapWidth;
            } else if (areaRatio > bitmapRatio) {
                scale = areaHeight / bitmapHeight;
            } else {
                scale = areaWidth / bitmapWidth;
            }
        } else if (width > height) {
            if (areaRatio > bitmapRatio) {
                scale = areaHeight / bitmapHeight;
            } else {
                scale = areaWidth / bitmapWidth;
            }
        } else {
            scale = areaHeight / bitmapHeight;
        }
        matrix.postScale(scale, scale);
        // The offsets centre the scaled image and are truncated to whole pixels; in the 816x1632
        // case x is (1080 - 816) / 2 = 132 and y is 0.
        matrix.postTranslate((int) ((areaWidth - bitmapWidth * scale) / 2.0f),
                (int) ((areaHeight - bitmapHeight * scale) / 2.0f));
        canvasView.setMatrixRoot(matrix);
    }
}
