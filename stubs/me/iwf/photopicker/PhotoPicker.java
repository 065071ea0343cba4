// Stand-in for the photo picker (me.iwf.photopicker), which no registry serves.
// The device gallery is not rebuilt: the pick goes out as a plain ACTION_PICK request, and the
// chosen paths come back only as the result's EXTRA_SELECTED_PHOTOS list, which a test gives.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

/** The picker builder: PhotoPicker.builder() starts one. */
public class PhotoPicker {

    private int maxCount = 9;
    private boolean showCamera = true;
    private boolean showGif;

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    /** The most photos to pick. */
    public PhotoPicker setPhotoCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Whether the camera is offered. */
    public PhotoPicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** Whether GIFs are offered. */
    public PhotoPicker setShowGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    /** Opens the picker; its result comes to the activity's onActivityResult. */
    public void start(Activity activity) {
        // These extras go along, but the system picker that answers ACTION_PICK does not read
        // them, so the count, camera and GIF settings limit nothing here.
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*")
                .putExtra("MAX_COUNT", maxCount).putExtra("SHOW_CAMERA", showCamera).putExtra("SHOW_GIF", showGif);
        activity.startActivityForResult(intent, PhotoPickerResult.REQUEST_CODE);
    }
}
