// Stand-in for the Baidu Map SDK's MapStatus: a map view state (here its zoom level), made with its
// Builder.
package com.baidu.mapapi.map;

public class MapStatus {

    final float zoom;

    private MapStatus(float zoom) {
        this.zoom = zoom;
    }

    public static class Builder {
        private float zoom;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom);
        }
    }
}
