/*
 * Covers the screens that show and reuse the app's saved images: the creations grid, the album
 * grouped by day and the Share screen. SavedImages answers media queries for the creations grid
 * from its static id-to-file map and opens each id's file, while the album test writes real files
 * into the public Pictures folder. Share screen tests build ShareActivity with KEY_CHOOSE set to a
 * written PNG path and fromAct 1. They then call its handlers directly and check the started
 * intents, dialogs, toasts and the wallpaper.
 */
package crown.heart.emoji.photo.editor.art.http.log.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import album.GroupAdapter;

import config.StoragePaths;

import crown.heart.emoji.photo.editor.art.base.high.GalleryActivity;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.home.messages.view.StartHomeActivity;
import crown.heart.emoji.photo.editor.art.loadmore.component.coroutines.AlbumActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.JobTest;

/** My creations, saved images by date, the Share screen. */
public class ShareJobsTest extends JobTest {

    /** MediaStore's images: the rows whose _data holds the asked folder; each id's bytes from its file. */
    public static class SavedImages extends MediaProvider {
        /**
         * Static so the provider instance Robolectric creates sees what the test put in;
         * LinkedHashMap keeps insertion order, so rows come out in the order they were added.
         */
        static final Map<Long, File> files = new LinkedHashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, so every requested column exists, and any
            // this class does not know gets 0.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<Long, File> entry : files.entrySet()) {
                String path = entry.getValue().getPath();
                // args[0] is used as a LIKE pattern, and at least one selection argument is
                // assumed. Stripping % leaves the folder text, so a path without it, such as
                // Download/other.png, is skipped.
                if (!path.contains(args[0].replace("%", ""))) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // _data gets the path, bucket_display_name "saved", _id the map key and
                    // bucket_id 1, so all rows fall into one bucket.
                    row[i] = projection[i].equals("_data") ? path : projection[i].equals("bucket_display_name") ? "saved"
                            : projection[i].equals("_id") ? entry.getKey() : projection[i].equals("bucket_id") ? 1 : 0;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The trailing id of the URI picks the file, so .../media/7 opens new.png read-only.
            return ParcelFileDescriptor.open(files.get(ContentUris.parseId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Each test here serves an empty adsApp list at /ads.json.
        serve("/ads.json", "{\"adsApp\":[]}");
        shadowOf((Application) context).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    private File savedPng(File dir, String name, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // write saves the 30x30 bitmap elsewhere and renameTo moves it into dir, so the extension
        // is only a name: notes.txt still holds image bytes.
        new File(write(solid(30, 30, color), name)).renameTo(file);
        return file;
    }

    private ShareActivity share(String choose) {
        // fromAct 1 matches what the creations grid and the album pass, as asserted in j08 and
        // j09.
        Intent intent = new Intent(context, ShareActivity.class).putExtra("KEY_CHOOSE", choose).putExtra("fromAct", 1);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        idle(300);
        return share;
    }

    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reads the middle pixel of the shown bitmap, which assumes the view holds a
        // BitmapDrawable.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void j08MyCreationsListsSavedImagesAndOpensTheShareScreen() throws Exception {
        String folder = context.getString(R.string.save_folder);
        SavedImages.files.clear();
        // Two files sit under Pictures/<save folder> and one under Download, so the folder filter
        // should leave two rows.
        SavedImages.files.put(7L, savedPng(new File(context.getCacheDir(), "Pictures/" + folder), "new.png", Color.RED));
        SavedImages.files.put(8L, savedPng(new File(context.getCacheDir(), "Pictures/" + folder), "old.png", Color.BLUE));
        SavedImages.files.put(9L, savedPng(new File(context.getCacheDir(), "Download"), "other.png", Color.GREEN));
        Robolectric.setupContentProvider(SavedImages.class, "media");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle(300);

        RecyclerView grid = gallery.findViewById(R.id.rcv_collection);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The first cell is red, the colour of id 7, the first row added.
        assertEquals(Color.RED, centre((ImageView) grid.getChildAt(0).findViewById(R.id.album_item_image)));
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        // The share screen receives the content URI built from row id 7, not the file path.
        assertEquals("content://media/external/images/media/7", intent.getStringExtra("KEY_CHOOSE"));
        assertEquals(1, intent.getIntExtra("fromAct", 0));
    }

    /** From the home screen's button: images (png/jpg names only) grouped by the day they were saved; a tapped one opens the Share screen. */
    @Test
    public void j09SavedImagesByDateOpenTheShareScreen() throws Exception {
        String folder = context.getString(R.string.save_folder);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        long now = System.currentTimeMillis();
        // a and b are one second apart and c three days (3 x 86_400_000 ms) back, so grouping by
        // day is expected to give one group of two and one of one.
        savedPng(dir, "a.png", Color.RED).setLastModified(now);
        savedPng(dir, "b.jpg", Color.BLUE).setLastModified(now - 1000);
        savedPng(dir, "c.png", Color.GREEN).setLastModified(now - 3 * 86_400_000L);
        // notes.txt holds image bytes but is expected to be left out because of its name.
        savedPng(dir, "notes.txt", Color.BLACK);
        StartHomeActivity home = Robolectric.buildActivity(StartHomeActivity.class).setup().get();
        idle(300);
        home.findViewById(R.id.home_album).performClick();
        idle(300);
        // AlbumActivity is built from the intent that the home screen's album button started.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle(300);

        Set<Integer> sizes = new HashSet<>();
        for (AlbumActivity.DateGroup group : album.dateGroups) sizes.add(group.paths.size());
        // Comparing a set of group sizes keeps this check independent of the group order.
        assertEquals(Set.of(1, 2), sizes);
        RecyclerView groups = album.findViewById(R.id.reGroupPhoto);
        GroupAdapter.GroupViewHolder row = (GroupAdapter.GroupViewHolder) groups.findViewHolderForAdapterPosition(0);
        row.photos.getChildAt(0).findViewById(R.id.imvPhoto).performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        // The expected path is the first group's first entry, the cell that was tapped.
        String path = album.dateGroups.get(0).paths.get(0);
        assertEquals(path, intent.getStringExtra("KEY_CHOOSE"));
        // StoragePaths.ROOT is the Pictures folder as the process first saw it (Robolectric gives each test a new one).
        assertEquals(new File(StoragePaths.ROOT, folder).getPath(), new File(path).getParent());
        // Which file comes first depends on the group order, so any of the three is accepted, but
        // never notes.txt.
        assertTrue(Set.of("a.png", "b.jpg", "c.png").contains(new File(path).getName()));
        assertEquals(1, intent.getIntExtra("fromAct", 0));
    }

    @Test
    public void j43ShareScreenPreviewsZoomsSharesAndSetsTheWallpaper() throws Exception {
        // write returns the file path, which becomes KEY_CHOOSE.
        String path = write(solid(30, 30, Color.RED), "saved.png");
        ShareActivity share = share(path);
        ImageView preview = share.findViewById(R.id.imageSave);
        assertEquals(Color.RED, centre(preview));

        // Tapping the preview opens a zoom dialog with the same image, and its close view
        // dismisses it.
        preview.performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertEquals(Color.RED, centre((ImageView) zoom.findViewById(R.id.imvPreviewer)));
        zoom.findViewById(R.id.imvClose).performClick();
        assertTrue(!zoom.isShowing());

        // The handlers are called with a null View, so these tests rely on them not reading it.
        share.onShare(null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream equals Uri.parse of the plain path the screen was given.
        assertEquals(Uri.parse(path), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Setting the wallpaper asks first; the positive button confirms, and the success toast is
        // awaited before the wallpaper is read.
        share.onSetWallpaper(null);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String done = share.getString(R.string.photo_has_been_set_wallpaper);
        await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric's WallpaperManager shadow keeps the bitmap that was set, read back here for
        // the system flag.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.RED, wallpaper.getPixel(15, 15));
    }

    /** Edit more reopens the home screen, which opens the editor on the saved image. */
    @Test
    public void shareScreenEditMoreOpensTheEditorAgain() throws Exception {
        String path = write(solid(30, 30, Color.BLUE), "saved.png");
        ShareActivity share = share(path);

        // Edit more finishes the share screen and starts the home screen with startManual true.
        share.onEditMore(null);
        assertTrue(share.isFinishing());
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(StartHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("startManual", false));
        // Built with that intent, the home screen starts the editor at once with the same path,
        // without any tap.
        StartHomeActivity start = Robolectric.buildActivity(StartHomeActivity.class, home).setup().get();
        Intent edit = shadowOf(start).getNextStartedActivity();
        assertEquals(path, edit.getStringExtra("path"));
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        idle(300);
        // The editor's newest history bitmap is expected to be the saved blue image.
        assertEquals(Color.BLUE, lastHistory(editor).getPixel(15, 15));
    }

    /** Sharing to one app: a missing app gets a toast naming it; an installed one gets the image and text. */
    @Test
    public void shareToOneAppNeedsItInstalled() throws Exception {
        ShareActivity share = share(write(solid(30, 30, Color.RED), "saved.png"));

        // With the target package not installed, no intent starts and the toast names the app.
        share.onWhatsapp(null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Whatsapp"));
        assertEquals(null, shadowOf(share).getNextStartedActivity());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a PackageInfo for the target package through the shadow package manager is
        // enough for the second call to send.
        shadowOf(context.getPackageManager()).installPackage(whatsapp);
        share.onWhatsapp(null);
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share text carries the store link for this app's own package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + context.getPackageName()));
    }
}
