/* Stand-in for the location SDK's request: the defaults are all the app asks for. */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
