package com.b.a.utdid;

import com.device.id.common.util.Base64Util;
import com.device.id.common.util.CryptoUtil;
import com.device.id.common.util.StringUtil;

public class UtdidDecoder
{
    private String utdid = "";

    public UtdidDecoder()
    {
        // The key is the Base64 (default flags) form of an empty string.
        this.utdid = Base64Util.encodeToString(this.utdid.getBytes(), 0);
    }

    public String decryptUtdid(String packedUtdid) {
        String tempUtdid = CryptoUtil.decrypt(this.utdid, packedUtdid);

        return tempUtdid;
    }

    public String decodeUtdid(String utdid) {
        String encryptUtdid = CryptoUtil.decrypt(this.utdid, utdid);

        String realUtdid = null;

        if (!StringUtil.isEmpty(encryptUtdid)) {
            try {
                byte[] result = Base64Util.decode(encryptUtdid, 0);
                realUtdid = new String(result);
            } catch (IllegalArgumentException localException) {
            }
        }

        return realUtdid;
    }
}
