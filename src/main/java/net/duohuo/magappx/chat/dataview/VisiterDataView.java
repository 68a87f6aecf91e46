/*
 * Shows one recent-visitor row: avatar, level icon, an optional medal, an optional certification
 * badge, name and signature. Tapping the row opens the home page of the visitor whose id is in the
 * bound data. bindView sets the visibility of the medal and the badge on every call. A reused row
 * therefore never keeps the icons of the visitor it showed before.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.VisiterBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class VisiterDataView extends DataView<VisiterBean> {
    @BindView(R.id.head) FrescoImageView headV;
    @BindView(R.id.head_tag) FrescoImageView headTag;
    @BindView(R.id.level) FrescoImageView levelV;
    @BindView(R.id.medal) FrescoImageView medalV;
    @BindView(R.id.name) TextView nameV;
    @BindView(R.id.sign) TextView signV;
    @BindView(R.id.itemlayout) View itemlayout;
    public VisiterDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_resent_visiter, null));
    }
    @Override
    public void bindView(VisiterBean data) {
        // default_avatar is the image passed in for the avatar as its fallback.
        headV.loadView(data.getHead(), R.drawable.default_avatar,true);
        FrescoResizeUtil.loadPic(levelV,data.getLevel());
        // TextUtils.isEmpty is true for both null and "". A visitor without a medal URL gets GONE,
        // so the empty slot takes no space in the row.
        if (!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,data.getMedalPicUrl());
        }else {
            medalV.setVisibility(View.GONE);
        }
        // The certification badge follows the same rule as the medal. When shown, it is loaded
        // with image_def as its placeholder.
        if (TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(),R.color.image_def);
        }
        nameV.setText(data.getName());
        signV.setText(data.getSign());
    }
    /**
     * getData() returns the bean last passed to bindView. The click listener that calls this
     * method is attached by the matching binding class.
     */
    @OnClick(R.id.itemlayout) public void toUserHome(){
        UrlSchemeProxy.userHome(context).userId(getData().getId()).go();
    }
}
