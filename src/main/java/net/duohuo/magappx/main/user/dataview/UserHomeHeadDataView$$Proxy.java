/*
 * Acts as the IProxy for UserHomeHeadDataView: on inject it passes the head picture, background
 * picture and the circle and topic count views to IUtil.touchAlpha, and both event hooks do
 * nothing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class UserHomeHeadDataView$$Proxy implements IProxy<UserHomeHeadDataView>
{
    public UserHomeHeadDataView$$Proxy()
    {
    }

    public void inject(Context context, UserHomeHeadDataView view)
    {
    	IUtil.touchAlpha(view.headV);
    	IUtil.touchAlpha(view.picBgV);
    	IUtil.touchAlpha(view.circleNumberV);
    	IUtil.touchAlpha(view.topicNumberV);
    }
    public void injectEvent(UserHomeHeadDataView view)
    {
    }

    public void unInjectEvent(UserHomeHeadDataView view)
    {
    }
}
