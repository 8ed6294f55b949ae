package com.example.totomohiro.hnstudy.app;

import android.app.Application;

/**
 * The application; getApp() gives it to code that has no Context of its own.
 */
public class App extends Application {

    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
