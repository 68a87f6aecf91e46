/*
 * Shows one TopicUser as a card: a circular avatar, an optional certification tag, the name, a
 * remark, a level icon and an optional medal. The constructor sizes the card once from the display
 * width. Type 1 takes the full row less 20dp. Any other type takes half of the width less 30dp, so
 * two cards fit side by side. A click on the card opens the user's link when one is present, and
 * otherwise opens the user's home page by user id.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class TopicWinUserDataView extends DataView<TopicUser> {

    @BindView(R.id.box)
    LinearLayout boxV;
    @BindView(R.id.head)
    FrescoImageView head;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.remark)
    TextView remarkV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    public TopicWinUserDataView(Context context , int type) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.topic_win_user_item, null));
        int width;
        if (type == 1) {
            width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        } else {
            // The right shift by one halves the width. For example, 1080px at 3x density gives
            // (1080 - 90) >> 1 = 495.
            width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) >> 1;
        }
        // The box's layout params must be LinearLayout params, or this cast throws
        // ClassCastException.
        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) boxV.getLayoutParams());
        params.width = width;
        // The height is a fixed 58dp whatever the type.
        params.height = IUtil.dip2px(context, 58);
        boxV.setLayoutParams(params);

    }

    @Override
    public void bindView(TopicUser item) {
        this.nameV.setText(item.getName());
        this.remarkV.setText(item.getRemark());
        // The avatar URL passes through API.fixUrl before loading, with the default avatar as the
        // placeholder.
        this.head.loadCircleView(API.fixUrl(item.getUser_head()), R.drawable.default_avatar, true);
        if (TextUtils.isEmpty(item.getCert_pic_url())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getCert_pic_url(), R.color.image_def);
        }
        // The level icon is loaded only when a source exists; its visibility is left as the layout
        // sets it.
        if (!TextUtils.isEmpty(item.getGroup_ico_src())) {
            FrescoResizeUtil.loadPic(levelV, item.getGroup_ico_src());
        }
        if (!TextUtils.isEmpty(item.getMedal_pic_url())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, item.getMedal_pic_url());
        } else {
            medalV.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.box)
    public void headClick() {
        // Ignores a click that arrives before any item has been bound.
        if (getData() ==  null)  return;
        if (TextUtils.isEmpty(getData().getLink())) {
            UrlSchemeProxy urlSchemeProxy = UrlSchemeProxy.userHome(context);
            urlSchemeProxy.userId(getData().getUser_id()).go();
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }

}
