/*
 * Prepares a FriendOptionDataView once its fields are set: inject applies IUtil.touchAlpha to the
 * group and fans entries, and both event hooks do nothing.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class FriendOptionDataView$$Proxy implements IProxy<FriendOptionDataView> {
    @Override
    public void injectEvent(FriendOptionDataView object) {
    }

    @Override
    public void unInjectEvent(FriendOptionDataView object) {
    }

    @Override
    public void inject(Context context, FriendOptionDataView object) {
        IUtil.touchAlpha(object.friendGroup);
        IUtil.touchAlpha(object.friendFans);
    }

}
