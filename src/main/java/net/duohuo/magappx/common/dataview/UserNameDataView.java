/*
 * Shows a user's name line. bindView sets the name's text, color and weight, fills the member
 * group icon row for VIP users, and shows the level and medal images when their URLs are present.
 * setPadding and setUserName let callers adjust the name box or override the name after binding.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class UserNameDataView extends DataView<User> {
	@BindView(R.id.user_name)
	TextView userNameV;
	@BindView(R.id.level)
	SimpleDraweeView levelV;

	@BindColor(R.color.link)
	int link;
	@BindColor(R.color.grey_dark)
	int grey_dark;
	@BindView(R.id.medal)
	SimpleDraweeView medalV;

	@BindView(R.id.ll_member_group)
	LinearLayout llMemberGroup;
	/**
	 * Left margin (5dp) and height (13dp) of each member group icon, converted to pixels once in
	 * the constructor.
	 */
	private int leftMargin;
	private int memberHeight;

	public UserNameDataView(Context context, View view) {
		super(context, view);
		leftMargin = IUtil.dip2px(context,5);
		memberHeight = IUtil.dip2px(context,13);
	}

	@Override
	public void bindView(User data) {
		// A null user leaves every view as it was.
		if (data == null) {
			return;
		}
		userNameV.setText(data.isHouser() ? data.getName() + "（楼主）" : data.getName());

		// A default name color takes priority over the VIP and isHouser colors. VIP names also
		// turn bold, and the others are set to normal.
		if(data.getDefaultNameColor()!=null){
			userNameV.setTextColor(SafeJsonUtil.parseColor(data.getDefaultNameColor(),"#ffffff"));
		}else{
			if(data.getIsVip()){
				userNameV.setTextColor(SafeJsonUtil.parseColor(data.getVipNameColor()));
				userNameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}else {
				if (data.isHouser()) {
					userNameV.setTextColor(link);
				} else {
					userNameV.setTextColor(grey_dark);
				}
				userNameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
		}
		if(data.getIsVip()){
		//判断是否展示组别
			if(data.getMemberGroupIco()!=null&&data.getMemberGroupIco().size()>0){   //显示
				llMemberGroup.setVisibility(View.VISIBLE);
				int memberSize = data.getMemberGroupIco().size();
				// Existing children are reused by index and extra icons are appended, so the row
				// grows but never shrinks. For example, two children and three URLs reuse children
				// 0 and 1 and add one; a later bind with one URL keeps child 0 and hides children
				// 1 and 2.
				for (int i = 0; i < memberSize; i++) {
					String url = data.getMemberGroupIco().get(i);
					// Empty URLs are skipped, which leaves any child at that index as it was.
					if(!TextUtils.isEmpty(url)) {
						if (i < llMemberGroup.getChildCount()) {
							// Every child of llMemberGroup must be a SimpleDraweeView for this
							// cast to hold.
							SimpleDraweeView childAt = (SimpleDraweeView) llMemberGroup.getChildAt(i);
							childAt.setVisibility(View.VISIBLE);
							FrescoResizeUtil.loadPic(childAt, url);
						} else {
							SimpleDraweeView icon = new SimpleDraweeView(context);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, memberHeight);
							params.leftMargin = leftMargin;
							FrescoResizeUtil.loadPic(icon, url);
							llMemberGroup.addView(icon, params);
						}
					}
				}
				for (int i = memberSize; i < llMemberGroup.getChildCount(); i++) {
					llMemberGroup.getChildAt(i).setVisibility(View.GONE);
				}
			}else{
			//隐藏
				llMemberGroup.setVisibility(View.GONE);
			}

		}else{
			//隐藏
			llMemberGroup.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(data.getLevel())) {
			// Level and medal URLs pass through API.fixUrl before loading, and an empty URL hides
			// the image.
			FrescoResizeUtil.loadPic(levelV, API.fixUrl(data.getLevel()));
			levelV.setVisibility(View.VISIBLE);
		} else {
			levelV.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
			medalV.setVisibility(View.VISIBLE);
			FrescoResizeUtil.loadPic(medalV, API.fixUrl(data.getMedalPicUrl()));
		} else {
			medalV.setVisibility(View.GONE);
		}

	}

	/**
	 * Applies the padding to the name_box view if the root view has one; otherwise it does
	 * nothing.
	 */
	public void setPadding( int left, int top, int right, int bottom) {
		View view = getRootView().findViewById(R.id.name_box);
		if(view!=null){
			view.setPadding( left, top, right, bottom);
		}
	}

	/**
	 * Overrides the bound name and color and resets the typeface to normal, undoing the bold set
	 * for VIP names.
	 */
	public void setUserName(String text,int color){
		userNameV.setText(text);
		userNameV.setTextColor(color);
		userNameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
	}
}
