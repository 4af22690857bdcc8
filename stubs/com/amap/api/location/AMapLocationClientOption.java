// Stand-in for the map SDK's AMapLocationClientOption (the vendor's location SDK is not served by any public
// repository): the app only declares a field of this type.
package com.amap.api.location;

public class AMapLocationClientOption {
}
