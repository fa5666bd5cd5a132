// Stand-in for the Baidu Location SDK's BDLocation: a position fix (radius, latitude, longitude). The
// stand-in LocationClient has no fix to report, so none is ever made; this is the listener's type.
package com.baidu.location;

public class BDLocation {

    private float radius;
    private double latitude;
    private double longitude;

    private BDLocation() {
    }

    public float getRadius() {
        return radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
