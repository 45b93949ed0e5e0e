package app.undo;

/**
 * The view side of an MVP pair: the object an {@link Attachable} presenter is attached to. It
 * declares nothing itself.
 */
public interface ActionListener {
}
