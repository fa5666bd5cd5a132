// Stand-in for the Baidu Map SDK's GeoCoder: a reverse geocode answers at once, through the listener,
// with the point it was given (see ReverseGeoCodeResult); after destroy() it answers nothing.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location));
        }
    }

    public void destroy() {
        listener = null;
    }
}
