/*
 * Static facade over the signing component. Each call looks up the device identifier through
 * UtdidProvider and passes it, with the app name and token, to the SignManager instance for the
 * context, either synchronously or through a callback.
 */
package com.c.sign;

import android.content.Context;

import com.device.id.sign.SignManager;
import com.device.id.utdid.UtdidProvider;

public class ApiSigner {

    public static String getUtdid(Context context) {
        return UtdidProvider.getUtdid(context);
    }

    public static String signRequest(String appName, String token, Context context) {
        return SignManager.getInstance(context).sign(appName, token, getUtdid(context));
    }

    public static void signRequestAsync(String appName, String token, Context context, SignCallback callback) {
        SignManager.getInstance(context).signAsync(appName, token, getUtdid(context), callback);
    }
}
