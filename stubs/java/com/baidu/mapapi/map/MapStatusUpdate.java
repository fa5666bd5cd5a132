// Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of the map's zoom and/or centre, applied by
// BaiduMap.setMapStatus / animateMapStatus (null parts stay as they are).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final Float zoom;
    final LatLng target;

    MapStatusUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
