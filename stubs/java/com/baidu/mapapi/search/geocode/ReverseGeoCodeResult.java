// Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (point to address): the point asked about, and
// as its address the point's text (the stand-in has no address data).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng location;

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return location.toString();
    }
}
