package photos;

/**
 * Picking one of a list of photos.
 */
public final class PhotoPicker {
    private PhotoPicker() {
    }

    public interface Listener {
        void onPhotoClick(String path);
    }
}
