// Stand-in for the device-id and signing SDK (com.device.id), which no registry serves.
package com.device.id.utdid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** A device id made once per install and kept in the app's private preferences. */
public class UtdidProvider {

    public static synchronized String getUtdid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String utdid = preferences.getString("utdid", null);
        if (utdid == null) {
            utdid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("utdid", utdid).commit();
        }
        return utdid;
    }
}
