/*
 * Binds a User to an avatar and a certification badge. The avatar loads with the default avatar
 * drawable as fallback, and the badge is visible only when the user has a certification picture
 * URL.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.User;

import butterknife.BindView;

/**
 * 打卡内容的头像和认证标
 */
public class ClockInHeadDataView extends DataView<User> {
    @BindView(R.id.head)
    FrescoImageView head;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    public ClockInHeadDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(User data) {
        head.loadView(data.getHead(), R.drawable.default_avatar, true);
        // Visibility is decided first, and loadView runs either way, so a hidden badge is still
        // handed its (possibly empty) URL.
        headTag.setVisibility(TextUtils.isEmpty(data.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        headTag.loadView(data.getCertPicUrl(), R.color.image_def);
    }
}
