// Stand-in for the device-id and signing SDK (com.device.id), which no registry serves.
package com.device.id.common.util;

public class StringUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
