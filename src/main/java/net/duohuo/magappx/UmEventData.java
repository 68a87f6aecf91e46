package net.duohuo.magappx;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.UmengEventUtil;

/**
 * Base of list beans that carry the server's analytics event object.
 */
public class UmEventData {
    public Object um_event;
    private boolean umEventShow;

    public boolean isUmEventShow() {
        return umEventShow;
    }

    /** show: 曝光事件(只记一次已曝光), 否则点击事件 */
    public void uploadUmengEvent(boolean show) {
        if (show) umEventShow = true;
        if (um_event != null) UmengEventUtil.uploadEvent(show, Ioc.getApplicationContext(), um_event);
    }
}
