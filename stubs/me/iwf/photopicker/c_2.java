// Stand-in for the photo picker (me.iwf.photopicker, under the short names the app calls), which no registry serves.
// The device gallery is not rebuilt: the pick goes out as a plain ACTION_PICK request, and the
// chosen paths come back only as the result's EXTRA_SELECTED_PHOTOS list, which a test gives.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

/** The picker builder: c_2.a() starts one. */
public class c_2 {

    private int maxCount = 9;
    private boolean showCamera = true;
    private boolean showGif;

    public static c_2 a() {
        return new c_2();
    }

    /** The most photos to pick. */
    public c_2 a(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Whether the camera is offered. */
    public c_2 b(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** Whether GIFs are offered. */
    public c_2 c(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    /** Opens the picker; its result comes to the activity's onActivityResult. */
    public void a(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*")
                .putExtra("MAX_COUNT", maxCount).putExtra("SHOW_CAMERA", showCamera).putExtra("SHOW_GIF", showGif);
        activity.startActivityForResult(intent, b_2.REQUEST_CODE);
    }
}
