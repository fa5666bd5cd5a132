// Stand-in for the Baidu Map SDK's LatLng: a latitude/longitude pair; toString() gives
// "latitude: <lat>, longitude: <lng>".
package com.baidu.mapapi.model;

public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
