/*
 * Starts the app's launcher activity under Robolectric with native graphics, against a local
 * MockWebServer that serves files from target/app-server, then reports what it saw. startServer
 * writes the config, the ads JSON (with the server's own address filled into its icon links) and a
 * PNG icon, then points the "ads.server" system property at the server. Only after that does
 * launch build the activity. It then waits for the config request and polls shared preferences
 * until a nonzero per_inner is stored. Last, it prints the view tree through dump and saves a
 * screenshot of the decor view.
 */
package frame.art.master.crown.heart.emoji.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Not a surefire test (name does not match *Test): run from AppStart.main through JUnitCore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
    /**
     * Loaded reflectively in launch, so a wrong name fails with ClassNotFoundException before any
     * activity starts.
     */
    static final String LAUNCHER = "crown.heart.emoji.photo.editor.art.home.messages.view.StartHomeActivity";
    /** The app's config for this package (every key the config parser reads) and one house ad. */
    static final String CONFIG = "[{\"frame.art.master.crown.heart.emoji.photo.editor\":{\"status\":0,"
            + "\"version_code\":26012024,\"interval\":30,\"ads_list\":[\"am\"],\"ads_reward_list\":[],"
            + "\"disable_sa\":false,\"hide_ad_home\":false,\"hide_my_ad\":false,\"is_redirect\":false}}]";
    /**
     * String.format in startServer fills %1$s with the server's root URL, which ends in a slash,
     * so icon and cover both become <url>icon.png, the file startServer writes.
     */
    static final String ADS = "{\"adsApp\":[{\"icon\":\"%1$sicon.png\",\"cover\":\"%1$sicon.png\",\"appName\":\"Collage\","
            + "\"description\":\"A house ad\",\"package\":\"com.example.collage\",\"link\":\"\",\"actionText\":\"Install\"}]}";

    /**
     * The app's server on this machine: files the run writes to target/app-server (the start-up
     * config downloadinfo.json, the house ads ads.json and their icon), served by a MockWebServer
     * that the "ads.server" setting points at.
     */
    static MockWebServer startServer() throws Exception {
        File dir = new File("target/app-server").getAbsoluteFile();
        dir.mkdirs();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Drops the leading slash, so "/ads.json" maps to dir/ads.json; a path with no
                // readable file there gets the 404 below.
                File file = new File(dir, request.getPath().substring(1));
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        // Started before the files are written because ADS needs the URL with its port; a request
        // arriving in between would only get a 404.
        server.start();
        String url = server.url("/").toString();
        Files.write(new File(dir, "downloadinfo.json").toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "ads.json").toPath(), String.format(ADS, url).getBytes(StandardCharsets.UTF_8));
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF43A047);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "icon.png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set last, once every file exists, so the app started next finds the server ready.
        System.setProperty("ads.server", url);
        return server;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        MockWebServer server = startServer();
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(LAUNCHER);
        Activity a = Robolectric.buildActivity(launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The start-up config download: served here, stored by the app when its answer is handled.
        RecordedRequest config = server.takeRequest(20, java.util.concurrent.TimeUnit.SECONDS);
        long interval = 0;
        // Polls up to 200 times at 25 ms, about 5 s, idling the main looper each round so tasks
        // posted back to it can run; it stops early once per_inner is nonzero and stays 0 if it
        // never arrives.
        for (int i = 0; i < 200 && interval == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            interval = a.getSharedPreferences("FRM", Context.MODE_PRIVATE).getLong("per_inner", 0);
        }
        System.out.println("AppLaunch: config " + (config == null ? "not requested" : config.getPath() + " served from "
                + server.url("/")) + ", stored interval per_inner=" + interval);
        // The server is stopped once the config phase is over, so requests made after this point
        // are not answered.
        server.shutdown();
        View root = a.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        System.out.print(tree);
        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the decor view.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The "app.screenshot" system property overrides the default target/app-start.png.
        File out = new File(System.getProperty("app.screenshot", "target/app-start.png")).getAbsoluteFile();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("AppLaunch: started " + a.getClass().getName() + " root=" + root.getWidth() + "x"
                + root.getHeight() + " screenshot=" + out);
    }

    /**
     * Writes one line per view, two spaces deeper per level: the simple class name, the id, any
     * nonempty text in quotes, and "(hidden)" unless VISIBLE. It then recurses into a ViewGroup's
     * children in order.
     */
    private static void dump(View v, String indent, StringBuilder sb) {
        sb.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as generated ones, make this throw, and the raw
                // number is printed instead.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append(v.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }
}
