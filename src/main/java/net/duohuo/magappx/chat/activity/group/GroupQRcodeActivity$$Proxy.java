/*
 * Fills GroupQRcodeActivity.qrcodeUrl from "qrcode_url" and group_id from "groupid". Each key is
 * tried as given and then through StrUtil.camel2Underline. Missing or empty values become "", so
 * neither field is null after inject.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class GroupQRcodeActivity$$Proxy implements IProxy<GroupQRcodeActivity> {

    @Override
    public void inject(Context context, GroupQRcodeActivity t) {
        if (t.getIntent().hasExtra("qrcode_url")) {
            t.qrcodeUrl = t.getIntent().getStringExtra("qrcode_url");
        } else {
            t.qrcodeUrl = t.getIntent().getStringExtra(StrUtil.camel2Underline("qrcode_url"));
        }
        if (t.qrcodeUrl == null || t.qrcodeUrl.length() == 0) {
            t.qrcodeUrl = "";
        }

        // The key has no underscore even though the field is group_id. A caller passing "group_id"
        // is not matched here unless camel2Underline of "groupid" yields it.
        if (t.getIntent().hasExtra("groupid")) {
            t.group_id = t.getIntent().getStringExtra("groupid");
        } else {
            t.group_id = t.getIntent().getStringExtra(StrUtil.camel2Underline("groupid"));
        }
        if (t.group_id == null || t.group_id.length() == 0) {
            t.group_id = "";
        }
    }

    @Override
    public void injectEvent(GroupQRcodeActivity t) {
    }

    @Override
    public void unInjectEvent(GroupQRcodeActivity t) {
    }
}
