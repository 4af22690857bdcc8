// Stand-in for the map SDK's CustomMapStyleOptions (the vendor's map SDK is not served by any public repository):
// the style files of the map; the stand-in draws no map tiles, so it only keeps them.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private boolean enable;
    private String styleDataPath;
    private String styleExtraPath;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String path) {
        this.styleDataPath = path;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraPath(String path) {
        this.styleExtraPath = path;
        return this;
    }
}
