/*
 * Renders one group member row in a mention picker, and on tap hands that member's plain-text name
 * and user id back to the hosting Activity as its result, then closes it. bindView fills the
 * avatar, a name with a role suffix and a level badge. For VIP members it also shows a coloured
 * bold name and a row of group icons. The icon row reuses child views created on earlier binds,
 * adds new ones only when the list is longer, and hides the rest, so a recycled row never piles up
 * icons. The context must be an Activity because the constructor casts it.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class AtGroupMemberListDataView extends DataView<GroupMemberBean> {
    @BindView(R.id.fans_item)
    LinearLayout fansItem;
    @BindView(R.id.friend_fans_avatar)
    SimpleDraweeView friendFansAvatar;
    @BindView(R.id.user_name)
    TextView friendFansName;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;
    /**
     * Receives the picker result and is finished on tap; it is the same object as the
     * constructor's context.
     */
    Activity activity;
    /**
     * Pixel values are computed once from 5dp and 13dp and used as the left margin and fixed
     * height of each group icon added in bindView.
     */
    private int leftMargin;
    private int memberHeight;

    @OnClick(R.id.fans_item)
    void onclick() {
        // Guards against a tap before any data has been bound.
        if (getData() != null) {
            Intent intent = new Intent();
            // Html.fromHtml strips markup from the name, so a name like "<b>Li</b>" is returned as
            // "Li".
            intent.putExtra("name", "" + Html.fromHtml(getData().getName()).toString());
            intent.putExtra("userid", "" + getData().getUserId());
            // The caller gets RESULT_OK with both extras in its onActivityResult only because
            // finish() follows immediately.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }


    public AtGroupMemberListDataView(Context context) {
        super(context);
        // Throws ClassCastException if this view is built with a non-Activity context.
        activity = (Activity) context;
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null));
        leftMargin = IUtil.dip2px(context, 5);
        memberHeight = IUtil.dip2px(context, 13);
    }

    @Override
    public void bindView(GroupMemberBean data) {
        friendFansAvatar.setImageURI(data.getHead());
        // The three checks are independent. If a member is both owner and manager, the manager
        // suffix wins because it is set later. The third branch covers members who are neither.
        if (data.is_master()) {
            friendFansName.setText(Html.fromHtml(data.getName() + " (群主)"));
        }
        if (data.is_manager()) {
            friendFansName.setText(Html.fromHtml(data.getName() + " (管理员)"));
        }
        if (!data.is_master() && !data.is_manager()) {
            friendFansName.setText(Html.fromHtml(data.getName()));
        }
        FrescoResizeUtil.loadPic(levelV, data.getLevel());
        if (data.getIsVip()) {
            // VIP names take the server-supplied colour and bold type.
            friendFansName.setTextColor(SafeJsonUtil.parseColor(data.getVipNameColor()));
            friendFansName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (data.getMemberGroupIco() != null && data.getMemberGroupIco().size() > 0) {
                llMemberGroup.setVisibility(View.VISIBLE);
                // Icon i maps to child i. Existing children are made visible and reloaded, and new
                // children are appended once i passes the current child count. Blank URLs are
                // skipped.
                for (int i = 0; i < data.getMemberGroupIco().size(); i++) {
                    String url = data.getMemberGroupIco().get(i);
                    if (!TextUtils.isEmpty(url)) {
                        if (i < llMemberGroup.getChildCount()) {
                            SimpleDraweeView sdv = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                            sdv.setVisibility(View.VISIBLE);
                            FrescoResizeUtil.loadPic(sdv, url);
                        } else {
                            SimpleDraweeView sdv = new SimpleDraweeView(context);
                            // Each new icon wraps its width but has a fixed height of
                            // memberHeight, with a leftMargin gap before it.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, memberHeight);
                            lp.leftMargin = leftMargin;
                            FrescoResizeUtil.loadPic(sdv, url);
                            llMemberGroup.addView(sdv, lp);
                        }
                    }
                }
                // Hides leftover children from earlier binds. For example, with 3 existing
                // children and 1 URL, children 1 and 2 become GONE.
                for (int j = data.getMemberGroupIco().size(); j < llMemberGroup.getChildCount(); j++) {
                    llMemberGroup.getChildAt(j).setVisibility(View.GONE);
                }

            } else {
                // A VIP with no icon list hides the whole row.
                llMemberGroup.setVisibility(View.GONE);
            }
        } else {
            // Non-VIP rows reset the colour and typeface so a recycled row bound earlier to a VIP
            // does not keep bold coloured text.
            llMemberGroup.setVisibility(View.GONE);
            friendFansName.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
            friendFansName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
