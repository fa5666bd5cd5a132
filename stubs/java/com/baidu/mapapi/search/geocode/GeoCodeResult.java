// Stand-in for the Baidu Map SDK's GeoCodeResult (address to point): the stand-in geocoder never makes
// one; it is the parameter type of OnGetGeoCoderResultListener.onGetGeoCodeResult.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private GeoCodeResult() {
    }
}
