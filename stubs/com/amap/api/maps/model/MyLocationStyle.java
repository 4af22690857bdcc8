// Stand-in for the map SDK's MyLocationStyle (the vendor's map SDK is not served by any public repository): how
// often AMap reports the device's location, and whether it shows it.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 2000;
    private boolean showMyLocation = true;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
