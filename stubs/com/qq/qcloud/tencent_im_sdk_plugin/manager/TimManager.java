/* Stand-in for the Tencent IM plugin's manager: holds the context the plugin was attached with. */
package com.qq.qcloud.tencent_im_sdk_plugin.manager;

import android.content.Context;

public class TimManager {
    public static Context context;
}
