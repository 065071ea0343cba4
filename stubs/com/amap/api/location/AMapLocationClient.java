// Stand-in for the AMap location SDK (a device location service), which no registry serves.
// There is no location device here: a request reports that the location is unavailable (error
// code 12), unless a test has given a place with setLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static String city;
    private static String district;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean stopped;

    public AMapLocationClient(Context context) {
    }

    /** For tests: the place the device is at; a null city makes it unavailable again. */
    public static void setLocation(String newCity, String newDistrict) {
        city = newCity;
        district = newDistrict;
    }

    /**
     * The option is ignored here, so each startLocation gives exactly one result, unlike AMap,
     * which follows the option's mode and once setting.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts a request; its result reaches the listener on the main thread. */
    public void startLocation() {
        stopped = false;
        final AMapLocation location = city == null ? new AMapLocation(12, null, null) : new AMapLocation(0, city, district);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    /** Stops and releases the client. */
    public void onDestroy() {
        stopped = true;
    }
}
