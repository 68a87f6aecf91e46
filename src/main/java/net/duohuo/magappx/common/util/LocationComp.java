/*
 * Fetches a single location fix from the network provider and hands it to every callback
 * registered while that fetch is pending. registLocation answers at once with a placeholder
 * (provider "error", latitude and longitude 0) when both location permissions are denied or, on
 * API 28 and later, location is switched off. Otherwise it queues the callback and starts a
 * request only if none is running. A pending request ends with a real fix, a disabled provider or
 * a 30-second timeout; each of these delivers to the whole queue, clears it and resets isRequst.
 */
package net.duohuo.magappx.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.LogUtil;

public class LocationComp {

    /**
     * Callbacks waiting on the current request; each completion path delivers to all of them and
     * then clears the list.
     */
    List<LocationCallback> list = new ArrayList<>();
    /**
     * True while a request is outstanding, so later registLocation calls join it instead of
     * starting another.
     */
    boolean isRequst = false;

    Handler handler = new Handler(Looper.getMainLooper());


    Runnable runnable;
    LocationListener locationListener;

    Context mContext;

    LocationManager locationManager;

    public LocationComp(Context mContext) {
        this.mContext = mContext;
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registLocation(LocationCallback locationCallback) {
        // Takes this branch only when both fine and coarse permissions are denied; holding either
        // one is enough to continue.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Location location = new Location("error");
            location.setLatitude(0);
            location.setLongitude(0);
            locationCallback.onLocation(location);
            return;
        }
        // isLocationEnabled exists only from API 28, so on older versions this check is skipped
        // and the request goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !locationManager.isLocationEnabled()) {
            Location location = new Location("error");
            location.setLatitude(0);
            location.setLongitude(0);
            locationCallback.onLocation(location);
            return;
        }
        list.add(locationCallback);
        // A second caller during a pending request just waits in the list; for example, two calls
        // 5 seconds apart both receive the same fix.
        if (isRequst) {
            return;
        }
        isRequst = true;
        // Timeout: answer all waiting callbacks with an error location
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // Fires 30 * 1000 = 30000 ms after the request starts; the flag check makes it do
                // nothing if a completion path already reset isRequst.
                if (isRequst) {
                    Location location = new Location("error");
                    location.setLatitude(0);
                    location.setLongitude(0);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).onLocation(location);
                    }
                    list.clear();
                    isRequst = false;
                }
            }
        }, 30 * 1000);
        locationManager.requestSingleUpdate("network", locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).onLocation(location);
                }
                list.clear();
                // Cancels the pending timeout, so it cannot send an error location after this real
                // fix.
                handler.removeCallbacks(runnable);
                isRequst = false;
                LogUtil.i("zmh111", "registLocation");
            }

            @Override
            public void onProviderDisabled(String provider) {
                // Sends the same error placeholder as the timeout; removing the runnable here
                // keeps the queue from getting a second delivery later.
                if (isRequst) {
                    Location location = new Location("error");
                    location.setLatitude(0);
                    location.setLongitude(0);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).onLocation(location);
                    }
                    list.clear();
                    handler.removeCallbacks(runnable);
                    isRequst = false;
                }

            }
        }, Looper.getMainLooper());
    }

    public interface LocationCallback {
        void onLocation(Location location);
    }

    /**
     * Detaches the listener from LocationManager and nulls it, so a repeated call does nothing.
     */
    public void unRegist() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }

}
