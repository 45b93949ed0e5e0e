package testsupport;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: test images, the editor started as HomeActivity.openEditor starts it, the looper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class JobTest {
    protected final Context context = RuntimeEnvironment.getApplication();

    /** MediaStore's images table: a saved row's bytes go to a cache file named by its display name. */
    public static class MediaProvider extends ContentProvider {
        public static ContentValues values;
        public static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            values = contentValues;
            file = new File(getContext().getCacheDir(), contentValues.getAsString("_display_name"));
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues contentValues, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * MediaStore saves land in MediaProvider; Picasso takes its context from its provider.
     * ButterKnife's click debounce is a static flag re-enabled by a posted runnable; a test that
     * ends before the looper runs it would leave every bound click of the next test ignored.
     */
    @Before
    public void providers() throws Exception {
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                context.getPackageName() + ".com.squareup.picasso");
    }

    /** The app's server on this machine (the "ads.server" setting), while a test has one. */
    protected okhttp3.mockwebserver.MockWebServer server;

    /** Serves each path ("/ads.json") its body (a "%s" in it becomes the server's address); others 404. */
    protected void serve(String... pathsAndBodies) throws Exception {
        java.util.Map<String, String> files = new java.util.HashMap<>();
        for (int i = 0; i < pathsAndBodies.length; i += 2) files.put(pathsAndBodies[i], pathsAndBodies[i + 1]);
        server = new okhttp3.mockwebserver.MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                String body = files.get(request.getPath());
                return body == null ? new okhttp3.mockwebserver.MockResponse().setResponseCode(404)
                        : new okhttp3.mockwebserver.MockResponse().setBody(body.replace("%s", server.url("/").toString()));
            }
        });
        server.start();
        System.setProperty("ads.server", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("ads.server");
        if (server != null) server.shutdown();
    }

    /** Writes bitmap as a PNG in the cache dir and gives its path. */
    protected String write(Bitmap bitmap, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A w x h image of one colour. */
    protected static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A w x h image, its left half left and its right half right. */
    protected static Bitmap halves(int w, int h, int left, int right) {
        Bitmap bitmap = solid(w, h, left);
        for (int x = w / 2; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bitmap.setPixel(x, y, right);
            }
        }
        return bitmap;
    }

    /** A w x h image of 4 px blue and yellow vertical stripes. */
    protected static Bitmap stripes(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bitmap.setPixel(x, y, (x / 4) % 2 == 0 ? Color.BLUE : Color.YELLOW);
            }
        }
        return bitmap;
    }

    /** EditActivity with the extras HomeActivity.openEditor puts, for a file. */
    protected EditActivity openEditor(String path, int orientation, int request) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fromFile", true);
        intent.putExtra("orientation", orientation);
        intent.putExtra("request", request);
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle(300);
        return editor;
    }

    /** The editor that openTool started. */
    protected EditActivity editor;

    /** Starts the editor on photo for request, lets its tool settle for settle ms, and gives the tool's fragment. */
    @SuppressWarnings("unchecked")
    protected <T> T openTool(Bitmap photo, int request, String tag, long settle) throws Exception {
        editor = openEditor(write(photo, "tool.png"), 0, request);
        idle(settle);
        return (T) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps Done and gives the history's new image (one entry more than the opened photo). */
    protected Bitmap done(android.view.View button) {
        button.performClick();
        idle(300);
        org.junit.Assert.assertEquals(2, editor.undoBitmaps.size());
        return lastHistory(editor);
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper (and its clock) until done holds, as background tasks finish. */
    protected static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(300);
    }

    /** A finger along points (image coordinates, mapped through toView): DOWN, MOVEs, UP. */
    protected static void touch(android.view.View view, android.graphics.Matrix toView, float[][] points) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float[] p = {points[i][0], points[i][1]};
            toView.mapPoints(p);
            int action = i == 0 ? 0 : (i == points.length - 1 ? 1 : 2);
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 10L, action, p[0], p[1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        idle(100);
    }

    /** A finger along points (view's own coordinates), sent to its window: whatever covers view takes the touch. */
    protected static void touchInWindow(android.view.View view, float[][] points) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.graphics.Matrix toWindow = new android.graphics.Matrix();
        toWindow.setTranslate(at[0], at[1]);
        touch(view.getRootView(), toWindow, points);
    }

    /** A finger on the middle of view, sent to its window: whatever covers view takes the touch. */
    protected static void tap(android.view.View view) {
        float[] middle = {view.getWidth() / 2f, view.getHeight() / 2f};
        touchInWindow(view, new float[][]{middle, middle});
    }

    /** A finger drag on a seek bar from its start to fraction of its width, sent to its window. */
    protected static void slide(android.view.View bar, float fraction) {
        float y = bar.getHeight() / 2f;
        float[] end = {bar.getWidth() * fraction, y};
        touchInWindow(bar, new float[][]{{2, y}, end, end});
    }

    protected static int lum(int c) {
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    /** The text colour of the title of a MenuAdapter item in list. */
    protected static int title(androidx.recyclerview.widget.RecyclerView list, android.view.View item) {
        return ((menu.MenuAdapter.MenuViewHolder) list.getChildViewHolder(item)).title.getCurrentTextColor();
    }

    /** The newest image of the editor's history. */
    protected static Bitmap lastHistory(EditActivity editor) {
        return editor.undoBitmaps.get(editor.undoBitmaps.size() - 1);
    }
}
