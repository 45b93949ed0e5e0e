package frame.art.master.crown.heart.emoji.photo.editor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main(): starts the launcher activity under Robolectric without surefire's test discovery. */
public final class AppStart {
    public static void main(String[] args) {
        try {
            Class.forName(AppLaunch.LAUNCHER);
        } catch (ClassNotFoundException e) {
            System.err.println("AppStart: " + AppLaunch.LAUNCHER + " is not in the build yet (see README, left out of the build)");
            System.exit(2);
        }
        Result r = JUnitCore.runClasses(AppLaunch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.out.println("AppStart: run=" + r.getRunCount() + " failed=" + r.getFailureCount());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
