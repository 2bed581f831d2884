/*
 * Stand-in for China Mobile's one-click login helper (a sign-in service, not rebuilt here): it
 * keeps the theme config and page-in listener it is given and never signs anyone in.
 */
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    /** Not a success code: the stand-in has no sign-in service behind it. */
    public static final String RESULT_UNAVAILABLE = "-1";

    private static GenAuthnHelper instance;
    private GenAuthThemeConfig authThemeConfig;
    private GenLoginPageInListener pageInListener;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig authThemeConfig) {
        this.authThemeConfig = authThemeConfig;
    }

    public GenAuthThemeConfig getAuthThemeConfig() {
        return authThemeConfig;
    }

    public void setPageInListener(GenLoginPageInListener pageInListener) {
        this.pageInListener = pageInListener;
    }

    public GenLoginPageInListener getPageInListener() {
        return pageInListener;
    }

    /**
     * Never reaches a sign-in service: it calls back at once, on the caller's thread, with
     * requestCode 0 and resultCode RESULT_UNAVAILABLE, and ignores the app id and key.
     */
    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("resultCode", RESULT_UNAVAILABLE);
            answer.put("desc", "sign-in service not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onGetTokenComplete(0, answer);
    }
}
