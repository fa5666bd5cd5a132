// Stand-in for the Baidu Map SDK's MyLocationData: the device position shown by the my-location
// layer, made with its Builder.
package com.baidu.mapapi.map;

public class MyLocationData {

    final float accuracy;
    final double latitude;
    final double longitude;

    private MyLocationData(Builder builder) {
        accuracy = builder.accuracy;
        latitude = builder.latitude;
        longitude = builder.longitude;
    }

    public static class Builder {
        private float accuracy;
        private double latitude;
        private double longitude;

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
