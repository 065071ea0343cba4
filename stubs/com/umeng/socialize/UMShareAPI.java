// Stand-in for the Umeng social SDK (share and third-party sign-in), which no registry serves.
// No platform client is on the device, so sign-in answers that the platform isn't available,
// unless a test gives the stand-in an account with setAccount.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code reported with user info. */
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI instance = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** Signs a platform's account in, as its client app would (for tests); null signs it out. */
    public static void setAccount(SHARE_MEDIA platform, Map<String, String> userInfo) {
        if (userInfo == null) {
            accounts.remove(platform);
        } else {
            accounts.put(platform, new HashMap<>(userInfo));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Answers at once from the setAccount map, where the SDK goes through the platform's own
        // sign-in and answers later.
        Map<String, String> info = accounts.get(platform);
        if (info == null) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new IllegalStateException(platform + " is not available on this device"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(info));
        }
    }

    /**
     * Empty here; the SDK passes this result on to the sign-in or share that is waiting for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
