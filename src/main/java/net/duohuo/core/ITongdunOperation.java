package net.duohuo.core;

import android.content.Context;

/**
 * 同盾设备指纹
 */
public interface ITongdunOperation {

    void init(Context context);

    /**
     * Returns the black box string sent as the "auth" param.
     */
    String onEvent(Context context);
}
