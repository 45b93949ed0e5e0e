package ads.callbacks;

/**
 * Receives the result of a native slot load: bind gets the loaded ad object (a view or a native
 * ad of any network), refresh is called when the network has no ad.
 */
public interface AdBinder {
    void bind(Object ad);

    void refresh();
}
