package com.velmenia.buyer;

import android.app.Application;

import h.a.d.a.k_2;

public class MyApplication extends Application {
    private static MyApplication instance;
    public static k_2 sdkClient;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity's onCreate runs.
        instance = this;
    }

}
