/* Stand-in for the map SDK's initializer: the privacy consent has nothing to unlock here. */
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
    }
}
