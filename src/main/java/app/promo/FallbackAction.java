package app.promo;

/**
 * What the start does once the update check has nothing to show, or its dialog was declined.
 */
public interface FallbackAction {
    void execute();
}
