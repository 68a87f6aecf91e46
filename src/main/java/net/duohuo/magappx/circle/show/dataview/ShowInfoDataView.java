/*
 * Shows the header of a circle or business circle: icon, name, group names, description and fan
 * count, with a members entry and a share button. The constructor inflates circle_info_top once
 * and wires both clicks, and bindView fills the texts from a ShowInfo. The type field only affects
 * the share card's label. The members route is chosen from the bound data instead.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * 圈子/商圈简介头部：图标、名称、分类、简介、成员数；成员入口和分享卡片
 */
public class ShowInfoDataView extends DataView<ShowInfo> {

    FrescoImageView iconV;
    TextView nameV;
    TextView groupV;
    TextView desV;
    TextView countV;
    /**
     * 2：商圈，其他：圈子
     */
    int type;
    /**
     * The same Share object passed in is changed on each share click, so its typeText reflects the
     * last click.
     */
    Share share;

    public ShowInfoDataView(Context context, int type, Share share) {
        super(context);
        this.type = type;
        this.share = share;
        View view = LayoutInflater.from(context).inflate(R.layout.circle_info_top, null);
        setView(view);
        iconV = view.findViewById(R.id.icon);
        nameV = view.findViewById(R.id.name);
        groupV = view.findViewById(R.id.group);
        desV = view.findViewById(R.id.des);
        countV = view.findViewById(R.id.count);
        view.findViewById(R.id.member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first bind do nothing.
                if (getData() == null) return;
                // isBusiness() on the data picks the route, not the type field. Both routes pass
                // the circle id and fid.
                if (getData().isBusiness()) {
                    UrlSchemeProxy.businessMember(getContext()).circle_id(getData().getId()).fid(getData().getFid()).go();
                } else {
                    UrlSchemeProxy.threadMember(getContext()).circle_id(getData().getId()).fid(getData().getFid()).go();
                }
            }
        });
        view.findViewById(R.id.share_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShowInfoDataView.this.share == null) return;
                ShowInfoDataView.this.share.typeText = type == 2 ? ShowInfoDataView.this.share.bussinessCircle : ShowInfoDataView.this.share.circle;
                // The context is cast to Activity, so this view needs an Activity context or the
                // tap throws.
                SharePopWindow sharePopWindow = new SharePopWindow((Activity) getContext());
                sharePopWindow.setShare(ShowInfoDataView.this.share);
                sharePopWindow.show((Activity) getContext());
            }
        });
    }

    @Override
    public void bindView(ShowInfo data) {
        iconV.asCircle(IUtil.dip2px(getContext(), 5));
        iconV.loadView(data.getIcon(), R.color.grey_bg);
        nameV.setText(data.getName());
        StringBuilder groups = new StringBuilder();
        if (data.getGroups() != null) {
            for (ShowInfo.GroupsBean group : data.getGroups()) {
                // A newline goes before every name but the first, so groups A and B show as "A"
                // and "B" on two lines. Null groups leave the text empty.
                if (groups.length() > 0) groups.append("\n");
                groups.append(group.getName());
            }
        }
        groupV.setText(groups);
        desV.setText(data.getDes());
        // The count is turned into a string first, because setText with an int would treat it as a
        // resource id.
        countV.setText(data.getFansCount() + "");
    }
}
