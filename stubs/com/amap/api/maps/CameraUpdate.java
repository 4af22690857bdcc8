// Stand-in for the map SDK's CameraUpdate (the vendor's map SDK is not served by any public repository): a camera
// move for AMap.animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
