// Stand-in for the photo picker (me.iwf.photopicker, under the short names the app calls), which no registry serves.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Reads the picker's result out of onActivityResult. */
public class b_2 {

    public static final int REQUEST_CODE = 233;
    public static final String EXTRA_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /** The callback: a(paths) picked, b(paths) previewed, a(error) failed, a() cancelled. */
    public interface a_2 {
        void a(ArrayList<String> photos);

        void b(ArrayList<String> photos);

        void a(String error);

        void a();
    }

    /** Answers only the picker's own request; every other result is left alone. */
    public static void a(int requestCode, int resultCode, Intent data, a_2 callback) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.a();
            return;
        }
        ArrayList<String> photos = data == null ? null : data.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (photos == null || photos.isEmpty()) {
            callback.a("no photo selected");
        } else {
            callback.a(photos);
        }
    }
}
