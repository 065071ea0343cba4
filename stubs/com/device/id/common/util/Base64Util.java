// Stand-in for the device-id and signing SDK (com.device.id), which no registry serves.
package com.device.id.common.util;

import android.util.Base64;

/** Base64 with Android's flags (0 default, 2 no wrap). */
public class Base64Util {

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    /** Throws IllegalArgumentException on bad input. */
    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }
}
