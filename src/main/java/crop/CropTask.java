package crop;

/**
 * The crop step's callback type: told when the cropped image has been saved.
 */
public interface CropTask {

    interface Callback {
        void onSaveImage();
    }
}
