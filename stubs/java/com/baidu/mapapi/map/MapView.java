// Stand-in for the Baidu Map SDK's MapView: a plain, blank View (no map tiles are drawn) that owns
// one BaiduMap. A tap (a click on the view) picks the point at the map's centre and reaches the
// map's OnMapClickListener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.tapCentre();
        return true;
    }

    public void onDestroy() {
        map.setOnMapClickListener(null);
    }
}
