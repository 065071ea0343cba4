/*
 * Reverses the encrypt-after-Base64 packing. decryptUtdid only decrypts with the fixed key, while
 * decodeUtdid also Base64-decodes the decrypted text back into a string.
 */
package com.b.a.utdid;

import android.util.Base64;

import com.device.id.common.util.Base64Util;
import com.device.id.common.util.CryptoUtil;
import com.device.id.common.util.StringUtil;

public class UtdidDecoder
{
    private String key = "";

    public UtdidDecoder()
    {
        // The key is the Base64 (default flags) form of an empty string.
        this.key = Base64Util.encodeToString(this.key.getBytes(), Base64.DEFAULT);
    }

    public String decryptUtdid(String packedUtdid) {
        return CryptoUtil.decrypt(this.key, packedUtdid);
    }

    /**
     * Returns null when decryption gives an empty string (per StringUtil.isEmpty) or when Base64
     * decoding throws IllegalArgumentException. The decoded bytes become a String in the platform
     * default charset.
     */
    public String decodeUtdid(String utdid) {
        String encodedUtdid = CryptoUtil.decrypt(this.key, utdid);

        String realUtdid = null;

        if (!StringUtil.isEmpty(encodedUtdid)) {
            try {
                byte[] result = Base64Util.decode(encodedUtdid, Base64.DEFAULT);
                realUtdid = new String(result);
            } catch (IllegalArgumentException localException) {
            }
        }

        return realUtdid;
    }
}
