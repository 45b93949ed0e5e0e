package saving;

/**
 * A saved image handed on by its path.
 */
public final class SaveTask {
    private SaveTask() {
    }

    public interface OnSavedListener {
        void onSaved(String path);
    }
}
