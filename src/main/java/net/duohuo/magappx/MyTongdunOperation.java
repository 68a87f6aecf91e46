package net.duohuo.magappx;

import android.content.Context;

import net.duohuo.core.ITongdunOperation;

/**
 * Device risk check: the Tongdun SDK is not linked in, so the black box sent with a request is empty.
 */
public class MyTongdunOperation implements ITongdunOperation {

    @Override
    public void init(Context context) {
    }

    @Override
    public String onEvent(Context context) {
        return "";
    }
}
