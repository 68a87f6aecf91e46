/*
 * Location message. It holds coordinates and a place name and address, all read from the content
 * JSON on each call.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappLocationMessage extends MagappMessage {
    public MagappLocationMessage(Message bean) {
        super(bean);
    }

    /**
     * Both coordinates come back as doubles through SafeJsonUtil.getDouble.
     */
    public double getLatitude() {
        return SafeJsonUtil.getDouble(getContent(), "latitude");
    }

    public double getLongitude() {
        return SafeJsonUtil.getDouble(getContent(), "longitude");
    }

    public String getLocationName() {
        return content("location_name");
    }

    public String getDetailAddress() {
        return content("detail_address");
    }
}
