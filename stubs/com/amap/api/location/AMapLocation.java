// Stand-in for the AMap location SDK (a device location service), which no registry serves.
package com.amap.api.location;

/** A location result. */
public class AMapLocation {

    private final int errorCode;
    private final String city;
    private final String district;

    AMapLocation(int errorCode, String city, String district) {
        this.errorCode = errorCode;
        this.city = city;
        this.district = district;
    }

    /** The error code: 0 when located. */
    public int getErrorCode() {
        return errorCode;
    }

    /** The city. */
    public String getCity() {
        return city;
    }

    /** The district. */
    public String getDistrict() {
        return district;
    }
}
