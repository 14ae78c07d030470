package com.ixvera.paintingandcalligraphy.util;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One-off position fixes through the AMap location client, with the address of the place.
 */
public class LocationUtils {
    private static LocationUtils instance;

    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /**
     * Asks for one fix and hands it to the callback (a failed fix comes with its error code and no
     * address).
     */
    public void getLocations(Activity activity, LocationCallBack callBack) {
        AMapLocationClient client = new AMapLocationClient(activity.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(aMapLocation -> {
            client.stopLocation();
            client.onDestroy();
            if (aMapLocation != null && callBack != null) {
                callBack.setCurrentLatLng(aMapLocation);
            }
        });
        client.startLocation();
    }

    public interface LocationCallBack {
        void setCurrentLatLng(AMapLocation aMapLocation);
    }
}
