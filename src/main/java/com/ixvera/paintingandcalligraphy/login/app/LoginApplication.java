/*
 * Application subclass for the login module: on creation it runs the base setup, then publishes
 * itself and its application context through static fields that other code can read.
 */
package com.ixvera.paintingandcalligraphy.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.paintingandcalligraphy.base.app.BaseApp;

public class LoginApplication extends BaseApp {


    public static Application instance;

    public static Context mContext;


    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application app) {
        instance = app;
        mContext = app.getApplicationContext();
    }


    @Override
    public void initSdk(Application app) {

    }
}
