package net.duohuo.magappx.main.user.tool;

import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Holds the callback that the card and red packet screens run once the item has been received.
 */
public class RedPackOpenActivity extends MagBaseActivity {
    public static OnopenCallback onCallBack;

    public interface OnopenCallback {
        void onOpen();
    }
}
