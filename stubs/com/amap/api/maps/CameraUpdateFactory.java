// Stand-in for the map SDK's CameraUpdateFactory (the vendor's map SDK is not served by any public repository).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
