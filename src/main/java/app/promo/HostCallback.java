package app.promo;

import app.launch.AbstractLaunchActivity;

/**
 * The update checker's listener: the launch screen that started the config download, on which
 * the update dialog is shown once the config has arrived.
 */
public final class HostCallback implements UpdateChecker.ResultListener {
    public final AbstractLaunchActivity activity;

    public HostCallback(AbstractLaunchActivity activity) {
        this.activity = activity;
    }
}
