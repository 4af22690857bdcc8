// Stand-in for the map SDK's AMapLocationClient (the vendor's location SDK is not served by any public repository):
// the app only declares a field of this type; its location fixes come through AMap.setMyLocationEnabled.
package com.amap.api.location;

public class AMapLocationClient {
}
