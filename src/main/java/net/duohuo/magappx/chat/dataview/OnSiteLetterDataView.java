/*
 * Renders one row of the letter conversation list: avatar, name, time text, latest content and an
 * unread badge. The constructor inflates the row layout, and bindView copies each field of the
 * OnSiteLetterBean into its view, hiding the badge when nothing is unread.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OnSiteLetterBean;

/**
 * 站内信会话列表项
 */
public class OnSiteLetterDataView extends DataView<OnSiteLetterBean> {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.msg_state)
    ImageView msgState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.pic_unread)
    LinearLayout picUnread;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;

    public OnSiteLetterDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_onsite_letter, null));
    }

    @Override
    public void bindView(OnSiteLetterBean data) {
        ivAvatar.setImageURI(data.getHead());
        tvName.setText(data.getName());
        tvTime.setText(data.getTime_str());
        tvContent.setText(data.getContent());
        // The count text is set even when it is zero; the container's visibility below decides
        // whether it shows.
        tvUnread.setText(String.valueOf(data.getUnread_count()));
        // Counts of zero or below hide the badge, e.g. 0 gives GONE and 3 gives VISIBLE showing
        // "3".
        picUnread.setVisibility(data.getUnread_count() > 0 ? View.VISIBLE : View.GONE);
    }
}
