/*
 * Shows a user's avatar with an optional certification badge and an optional pendant image, and
 * opens the user's home page on an avatar tap when the user allows it. Calling animating() before
 * bindView makes the pendant loop instead of playing once. setHeadSize and setPostProcessor adjust
 * only the avatar view.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.imagepipeline.request.Postprocessor;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.dataview.model.User;

public class HeadDataView extends DataView<User> {
	@BindView(R.id.head)
	FrescoImageView head;
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	
	
	@BindView(R.id.head_pendant)
	FrescoImageView headPendant;

	public HeadDataView(Context context,View view) {
		super(context,view);
	}

	/**
	 * This flag is set only by animating() and is never cleared, so once it is set every later
	 * bind loops the pendant.
	 */
	boolean animatedUnstop = false;
	public void animating(){
		animatedUnstop = true;
	}

	@Override
	public void bindView(User data){
		// A null user leaves the views showing whatever they showed before.
		if (data == null) {
			return;
		}
		head.loadView(API.fixUrl(data.getHead()),R.drawable.default_avatar, true);
		// An empty or null badge URL hides the badge view.
		if (TextUtils.isEmpty(data.getCertPicUrl())) {
			headTag.setVisibility(View.GONE);
		} else {
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView(data.getCertPicUrl(), R.color.image_def);
		}
		// The pendant view is optional in the layout and may be null.
		if (headPendant != null) {
			if(animatedUnstop){
				FrescoUtils.loadGif(headPendant, data.getHeadPendantUrl());
			}else{
				FrescoUtils.loadGifOnce(headPendant, data.getHeadPendantUrl());
			}
		}
	}
	
	public void setHeadSize(int size){
		ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
		layoutParams.height = size;
		layoutParams.width = size;
		// Setting the params again makes the new size take effect.
		head.setLayoutParams(layoutParams);
	}

	public void setPostProcessor(Postprocessor postprocessor){
		head.setPostProcessor(postprocessor);
	}
	@OnClick(R.id.head)
	public void headClick() {
		// Nothing happens if no user is bound or the user does not allow jumps to their home page.
		if(this.getData() != null && getData().isJumpToUserHome())
			UrlSchemeProxy.userHome(context).userId(this.getData().getId()).go();
	}

}
