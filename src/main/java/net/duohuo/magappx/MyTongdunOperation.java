package net.duohuo.magappx;

import android.content.Context;

import net.duohuo.core.ITongdunOperation;

import cn.tongdun.android.shell.FMAgent;

/**
 * Device risk check through the Tongdun SDK: its black box is sent with login and register.
 */
public class MyTongdunOperation implements ITongdunOperation {

    @Override
    public void init(Context context) {
        FMAgent.init(context, FMAgent.ENV_PRODUCTION);
    }

    @Override
    public String onEvent(Context context) {
        return FMAgent.onEvent(context);
    }
}
