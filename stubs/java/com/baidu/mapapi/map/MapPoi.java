// Stand-in for the Baidu Map SDK's MapPoi (a tapped point of interest): the stand-in map has none, so
// this is only the parameter type of OnMapClickListener.onMapPoiClick.
package com.baidu.mapapi.map;

public class MapPoi {

    private MapPoi() {
    }
}
