// Stand-in for the photo picker (me.iwf.photopicker), which no registry serves.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Reads the picker's result out of onActivityResult. */
public class PhotoPickerResult {

    public static final int REQUEST_CODE = 233;
    public static final String EXTRA_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /** The outcome of a pick: photos picked, photos previewed, an error, or a cancel. */
    public interface Callback {
        void onPicked(ArrayList<String> photos);

        void onPreviewed(ArrayList<String> photos);

        void onError(String error);

        void onCancel();
    }

    /** Answers only the picker's own request; every other result is left alone. */
    public static void handle(int requestCode, int resultCode, Intent data, Callback callback) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
            return;
        }
        ArrayList<String> photos = data == null ? null : data.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (photos == null || photos.isEmpty()) {
            callback.onError("no photo selected");
        } else {
            callback.onPicked(photos);
        }
    }
}
