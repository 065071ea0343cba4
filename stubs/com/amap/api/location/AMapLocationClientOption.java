// Stand-in for the AMap location SDK (a device location service), which no registry serves.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /**
         * AMap also has Battery_Saving and Device_Sensors; this stub has only this mode.
         */
        Hight_Accuracy
    }

    AMapLocationMode mode;
    boolean once;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    /** Locate once only. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.once = once;
        return this;
    }
}
