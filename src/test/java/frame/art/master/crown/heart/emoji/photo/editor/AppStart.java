/*
 * Runs AppLaunch through JUnitCore from a plain main, prints each failure's header and trace to
 * stderr and the run and failure counts to stdout, and exits 0 only when every test passed.
 */
package frame.art.master.crown.heart.emoji.photo.editor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main(): starts the launcher activity under Robolectric without surefire's test discovery. */
public final class AppStart {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLaunch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.out.println("AppStart: run=" + r.getRunCount() + " failed=" + r.getFailureCount());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
