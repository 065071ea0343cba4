// Stand-in for the device-id and signing SDK (com.device.id), which no registry serves.
package com.device.id.sign;

import android.content.Context;

import com.c.sign.SignCallback;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs a request as hex HMAC-SHA256 of "appName&token", keyed by the device id. */
public class SignManager {

    private static SignManager instance;

    public static synchronized SignManager getInstance(Context context) {
        if (instance == null) {
            instance = new SignManager();
        }
        return instance;
    }

    public String sign(String appName, String token, String utdid) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(utdid.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((appName + "&" + token).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void signAsync(final String appName, final String token, final String utdid, final SignCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onSigned(sign(appName, token, utdid));
            }
        }).start();
    }
}
