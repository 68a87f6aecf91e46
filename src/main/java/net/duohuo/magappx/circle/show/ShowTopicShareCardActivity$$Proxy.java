/*
 * Reads five string extras from the activity's intent into the same-named fields: shareUrl,
 * shareDes, sharePic, shareTitle and toChatUrl. Each follows one rule: use the plain key if the
 * intent has it, otherwise the key StrUtil.camel2Underline returns, and turn a null result into an
 * empty string. The fields are handled independently, so one missing extra does not affect the
 * others.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowTopicShareCardActivity$$Proxy implements IProxy<ShowTopicShareCardActivity> {

    @Override
    public void inject(Context context, ShowTopicShareCardActivity activity) {
        // hasExtra chooses the key even when the value stored under it is null or not a String.
        // getStringExtra then returns null, which the check below replaces.
        if (activity.getIntent().hasExtra("shareUrl")) {
            activity.shareUrl = activity.getIntent().getStringExtra("shareUrl");
        } else {
            activity.shareUrl = activity.getIntent().getStringExtra(StrUtil.camel2Underline("shareUrl"));
        }
        // From here on shareUrl is not null, so the activity can pass it straight into the Share
        // object.
        if (activity.shareUrl == null || activity.shareUrl.length() == 0) {
            activity.shareUrl = "";
        }
        if (activity.getIntent().hasExtra("shareDes")) {
            activity.shareDes = activity.getIntent().getStringExtra("shareDes");
        } else {
            activity.shareDes = activity.getIntent().getStringExtra(StrUtil.camel2Underline("shareDes"));
        }
        if (activity.shareDes == null || activity.shareDes.length() == 0) {
            activity.shareDes = "";
        }
        if (activity.getIntent().hasExtra("sharePic")) {
            activity.sharePic = activity.getIntent().getStringExtra("sharePic");
        } else {
            activity.sharePic = activity.getIntent().getStringExtra(StrUtil.camel2Underline("sharePic"));
        }
        if (activity.sharePic == null || activity.sharePic.length() == 0) {
            activity.sharePic = "";
        }
        if (activity.getIntent().hasExtra("shareTitle")) {
            activity.shareTitle = activity.getIntent().getStringExtra("shareTitle");
        } else {
            activity.shareTitle = activity.getIntent().getStringExtra(StrUtil.camel2Underline("shareTitle"));
        }
        if (activity.shareTitle == null || activity.shareTitle.length() == 0) {
            activity.shareTitle = "";
        }
        // toChatUrl follows the same lookup; an intent with neither key leaves it as an empty
        // string.
        if (activity.getIntent().hasExtra("toChatUrl")) {
            activity.toChatUrl = activity.getIntent().getStringExtra("toChatUrl");
        } else {
            activity.toChatUrl = activity.getIntent().getStringExtra(StrUtil.camel2Underline("toChatUrl"));
        }
        if (activity.toChatUrl == null || activity.toChatUrl.length() == 0) {
            activity.toChatUrl = "";
        }
    }

    @Override
    public void injectEvent(final ShowTopicShareCardActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowTopicShareCardActivity activity) {
    }
}
