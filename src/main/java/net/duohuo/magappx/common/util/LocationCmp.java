/*
 * Caches the last good Baidu location. Each call to getLocation(listener) creates a new
 * LocationClient, runs one fix and shuts the client down.
 */
package net.duohuo.magappx.common.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.ioc.Ioc;

/**
 * 定位组件(Ioc 单例): getLocation() 取最近一次定位, getLocation(listener) 重新定位一次并回调
 */
public class LocationCmp {

    /**
     * Null until a fix arrives, and a null fix never overwrites it.
     */
    private BDLocation lastLocation;

    public BDLocation getLocation() {
        return lastLocation;
    }

    public void getLocation(final BDLocationListener listener) {
        final LocationClient client;
        try {
            client = new LocationClient(Ioc.getApplicationContext());
        } catch (Exception e) {
            // If the client cannot be created, the caller gets the cached fix at once, and that
            // fix may be null.
            listener.onReceiveLocation(lastLocation);
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is Baidu's own coordinate system, so these are not plain WGS84 coordinates.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Unregistering and stopping on the first callback makes each request single-shot.
                client.unRegisterLocationListener(this);
                client.stop();
                if (location != null) lastLocation = location;
                // The caller gets the raw fix, null included, not the cached one.
                listener.onReceiveLocation(location);
            }
        });
        client.start();
    }
}
