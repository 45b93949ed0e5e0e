package app.undo;

/**
 * An object to which an {@link ActionListener} can be attached and from which it can be detached.
 *
 * @param <V> the attached listener type
 */
public interface Attachable<V extends ActionListener> {

    /**
     * Attaches a {@link ActionListener}
     * to this {@link Attachable}
     * object.
     *
     * @param visitor the listener to attach
     */
    void attach(V visitor);

    /**
     * Detach the current {@link ActionListener} attached to this
     * {@link Attachable}
     * object.
     */
    void detach();
}
