/*
 * Runnable that captures a context, URL, app version and wifi flag, and when run starts a download
 * of the URL whose result goes to a ConfigCallback built from the UpdateChecker and the same
 * context, flag and version. Construction does no work; everything happens in run, on whatever
 * thread executes it.
 */
package app.promo;

import android.content.Context;

import com.bramerel.frame.network.Download;

import java.util.Objects;

public final class DownloadTask implements Runnable {
    public final Context context;
    public final String url;
    public final int appVersion;
    public final UpdateChecker callback;
    public final boolean wifiOnly;

    @Override
    public final void run() {
        UpdateChecker callback = this.callback;
        Context context = this.context;
        String url = this.url;
        int version = this.appVersion;
        boolean wifiOnly = this.wifiOnly;

        Objects.requireNonNull(callback);
        Download.downloadFile(url, new ConfigCallback(callback, context, wifiOnly, version));

    }

    public DownloadTask(final UpdateChecker callback, final Context context, final String url, final int appVersion, final boolean wifiOnly) {
        this.callback = callback;
        this.context = context;
        this.url = url;
        this.appVersion = appVersion;
        this.wifiOnly = wifiOnly;
    }
}
