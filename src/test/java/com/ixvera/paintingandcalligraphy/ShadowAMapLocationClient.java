package com.ixvera.paintingandcalligraphy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's position (AMap's location service, which asks its servers): one fix
 * at a plain address, reported on the main thread. Every test has it (robolectric.properties).
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    public static final String ADDRESS = "北京市东城区示例路1号";
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        AMapLocation location = new AMapLocation("stand-in");
        location.setAddress(ADDRESS);
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
