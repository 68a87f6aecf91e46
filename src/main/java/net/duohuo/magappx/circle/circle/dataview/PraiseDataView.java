/*
 * Shows one user who praised something: their avatar, an optional certification badge and their
 * name, and opens that user's home page on tap. The name is handed to a UserNameDataView built on
 * the same inflated layout, so bindView only passes it the user object.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class PraiseDataView  extends  DataView<PraiseItem> {

	
	@BindView(R.id.head)
	FrescoImageView headV;
	
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	
	@BindView(R.id.user_name)
	TextView nameV;
	
	@BindView(R.id.sex)
	ImageView sexV;
	
	@BindView(R.id.item_member)
	View itemV;
	
	UserNameDataView nameDataView;
	
	public PraiseDataView(Context context) {
		super(context);
		View itemView = View.inflate(context, R.layout.circle_member_item, null);
		// Created before setView and given the raw layout, so it works on the same row views as
		// this class.
		nameDataView = new UserNameDataView(context, itemView);
		setView(itemView);
	}
	
	@Override
	public void bindView(PraiseItem data) {
		// Items without a user are skipped, which leaves the previous binding on screen.
		if(data == null || data.getUser() == null) {
			return;
		}
		headV.loadView( data.getUser().getHead(), R.color.grey_bg, true);
		// The badge is hidden when the user has no certification picture URL.
		if(TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
			headTag.setVisibility(View.GONE);
		}else {
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView( data.getUser().getCertPicUrl(), R.color.image_def);
		}
		nameDataView.setData(data.getUser());
		
	}
	
	@OnClick(R.id.item_member)
	public void memberClick(View view){
		IUtil.touchAlpha(view);
		// Navigation uses the item's own user id, not the nested user object checked in bindView.
		UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
	}

}
