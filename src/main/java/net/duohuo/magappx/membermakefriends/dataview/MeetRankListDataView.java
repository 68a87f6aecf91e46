/*
 * Renders one card of the meet ranking list from a MeetRankListItem and handles its two taps.
 * bindView fills in the photo, sized from the display width, plus a name and age line, a stats
 * line, the membership icons and the heart icon, and it hides the info box for ads. A card tap
 * opens the ad link or the friend page. A heart tap opens the friend page if the user is already
 * liked; otherwise it posts a like request, and the result code decides the response: a filled
 * icon, a match popup, a profile dialog or a popup with server text.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;
import net.duohuo.magappx.membermakefriends.popuview.IndexRunIntoSbPopwindow;
import net.duohuo.magappx.membermakefriends.popuview.MeetMatchingPopwindow;

public class MeetRankListDataView extends DataView<MeetRankListItem> {

	@BindView(R.id.pic)
    FrescoImageView picV;
	@BindView(R.id.tv_nickname_age)
    TextView tvNivknameAgeV;
	@BindView(R.id.tv_information)
    TextView tvInformationV;
	@BindView(R.id.iv_love_option)
    ImageView ivLoveOptionV;
	@BindView(R.id.ll_info_box)
	View llInfoBoxV;
	@BindView(R.id.ll_member_group)
	LinearLayout llMemberGroup;
	/**
	 * Photo size in pixels, computed once in the constructor: the display width less 20dp, with
	 * the height kept at a 295:393 ratio.
	 */
	private final int width;
	private final int height;
	private int leftMargin;
	private int memberHeight;

	public MeetRankListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_meet_rank_dataview, null));
        width = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 20);
        // Integer division truncates. On a 1080px display at density 3, width is 1080 - 60 = 1020
        // and height is 1020 * 393 / 295 = 1358.
        height = width * 393 / 295;
        // leftMargin and memberHeight size the membership icons that bindView creates on demand: a
        // 5dp gap before each icon, 13dp tall, with the width wrapping the content.
        leftMargin = IUtil.dip2px(context,5);
		memberHeight = IUtil.dip2px(context,13);
    }

	@Override
	public void bindView(MeetRankListItem data) {
		// Membership icons reuse the children that earlier binds left in llMemberGroup. New ones
		// are created only past the current child count, and children beyond the list size are
		// hidden. A null or empty list hides the whole row.
		if(data.getMemberGroupIco()!=null&& data.getMemberGroupIco().size()>0){
			llMemberGroup.setVisibility(View.VISIBLE);
			for (int i = 0; i <  data.getMemberGroupIco().size(); i++) {
				String memberIcFileUrl =  data.getMemberGroupIco().get(i);
				if(!TextUtils.isEmpty(memberIcFileUrl)){
					// Index i is checked against the live child count, so a child appended in an
					// earlier pass is refilled rather than duplicated.
					if(i < llMemberGroup.getChildCount()){
						SimpleDraweeView memberV = (SimpleDraweeView) llMemberGroup.getChildAt(i);
						memberV.setVisibility(View.VISIBLE);
						FrescoResizeUtil.loadPic(memberV,memberIcFileUrl);
					}else{
						SimpleDraweeView imageView = new SimpleDraweeView(context);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, memberHeight);
						layoutParams.leftMargin = leftMargin;
						FrescoResizeUtil.loadPic(imageView,memberIcFileUrl);
						llMemberGroup.addView(imageView,layoutParams);
					}
				}
			}
			// Example: an earlier bind left 3 icons and this item has 1, so children 1 and 2 are
			// set GONE here.
			for (int i = data.getMemberGroupIco().size();  i< llMemberGroup.getChildCount(); i++) {
				llMemberGroup.getChildAt(i).setVisibility(View.GONE);
			}
		}else{
			llMemberGroup.setVisibility(View.GONE);
		}


		// The field sizes are applied here, before the local height declared below shadows the
		// field for the rest of the method.
		picV.setWidthAndHeight(width, height);
        picV.loadView(data.getPicUrl(), R.color.image_def);
		tvNivknameAgeV.setText(data.getNickname() + "，" + data.getBirthdayAge());
		int height = data.getHeight();
		int weight = data.getWeight();
		String distance = data.getDistance();
		String activeTimeStr = data.getActiveTimeStr();
		// Produces text of the form "170cm，60kg  D，T", where D and T are the distance and
		// active-time strings exactly as given.
		tvInformationV.setText(height + "cm，" + weight + "kg  " + distance + "，" +  activeTimeStr);
		// isLike is read through SafeJsonUtil.getBoolean. The filled heart shows when it is true,
		// the outline heart otherwise.
		ivLoveOptionV.setImageResource(SafeJsonUtil.getBoolean(data.getIsLike())?R.drawable.meet_rank_card_btn_like_f:R.drawable.meet_rank_card_icon_love_n);


		// Ad cards hide the box holding the name and stats, but the photo still shows.
		if(SafeJsonUtil.getBoolean(data.getIsAd())){
			llInfoBoxV.setVisibility(View.GONE);
		}else{
			llInfoBoxV.setVisibility(View.VISIBLE);
		}

	}

	@OnClick(R.id.item_meet_rank)
    public void itemMeetRankClick(){
	    // Fast repeat taps are dropped before any navigation happens.
	    if(OnClickUtil.isFastDoubleClick()){
	        return;
        }
		// getData() is the item from the latest bind. Ads go to their link through UrlScheme;
		// other cards start FriendIndexActivity with the user id and photo URL. The fade
		// transition casts context, so it must be an Activity.
		if(SafeJsonUtil.getBoolean(getData().getIsAd())){
			UrlScheme.toUrl(context,getData().getLink());
		}else{
			/***
			 * 好友首页
			 */
			Intent intent = new Intent(context,FriendIndexActivity.class);
			intent.putExtra("userId",getData().getUserId());
			intent.putExtra("picUrl", getData().getPicUrl());
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

		}
    }

	/***
	 * 喜欢该用户
	 */
	@OnClick(R.id.iv_love_option)
	public void toEncounterOperation(){
	    if(OnClickUtil.isFastDoubleClick()){
	        return;
        }
		/***
		 * 1-喜欢过
		 * 101-双向奔赴 提示
		 * 100-不提示
		 */
		if(SafeJsonUtil.getBoolean(getData().getIsLike())){
			/***
			 * 已经喜欢过，直接进入好友首页
			 */
			Intent intent = new Intent(context,FriendIndexActivity.class);
			intent.putExtra("userId",getData().getUserId());
			intent.putExtra("picUrl", getData().getPicUrl());
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

			return;
		}

		// A user not yet liked gets a POST with opt_type 2 and the target user id. Progress and
		// toast are turned off, so the outcome shows only through the handlers below.
		Net request = Net.url(API.MemberMakeFriends.toEncounterOperation);
		request.param("opt_type", 2);
		request.param("target_user_id", getData().getUserId());
		request.showProgress(false);
		request.showToast(false);
		request.post(new Task<Result>() {
			@Override
			public void onError() {
				super.onError();

			}

			@Override
			public void onResult(Result result) {

				// The membership flag from the response sets the popup's button label and decides
				// whether that button finishes the activity.
				boolean isMember = "1".equals(SafeJsonUtil.getString(result.json(), "is_make_friends_member"));
				String buttonText = isMember ? "知道了" : "开启会员";

				// Codes other than the four handled here leave the card unchanged, and so does
				// onError.
				switch (result.code()){
					// 100 marks the bound item liked locally and switches to the filled heart. A
					// later heart tap then opens the friend page instead of posting again.
					case "100":
						getData().setIsLike("1");
						ivLoveOptionV.setImageResource(R.drawable.meet_rank_card_btn_like_f);
						break;
					case "10005":
						/***
						 * 资料不完善
						 */
						Ioc.get(IDialog.class).showDialog(context, "请先完善资料", "上传本人清晰照片，为你提供更优质的匹配体验", new DialogCallBack() {
							@Override
							public void onClick(int which) {
								// Only which == -1 opens the meet profile editor, for a result
								// with IntentUtils.request_code_perfect_info; any other choice
								// just closes the dialog.
								if(which==-1){
									UrlSchemeProxy.meetEdit(context).goForResult(IntentUtils.request_code_perfect_info);
								}
							}
						});
						break;
					// 101 records the like the same way as 100, then shows the match popup with
					// the other user's id and photo.
					case "101":
						getData().setIsLike("1");
						ivLoveOptionV.setImageResource(R.drawable.meet_rank_card_btn_like_f);
						/***
						 * 双向奔赴 提示
						 */
						MeetMatchingPopwindow meetMatchingPopwindow = new MeetMatchingPopwindow(context,getData().getUserId(),getData().getPicUrl());
						meetMatchingPopwindow.show(((Activity) context));
						break;
					case "10003":
						// 10003 shows a popup built from the response's title and des fields.
						showPopwindow(context.getResources().getDrawable(R.drawable.meet_pop_icon_pal),SafeJsonUtil.getString(result.json(), "title"),SafeJsonUtil.getString(result.json(), "des"),buttonText,isMember);

						break;
					default:
						break;
				}

			}

		});

	}

	/**
	 * Shows the popup centred over the root view. Its single button always dismisses the popup,
	 * and for a non-member it also finishes the hosting activity.
	 */
	public void showPopwindow(Drawable picImg ,String title , String des ,String bottomBtnText, boolean isMember){
		IndexRunIntoSbPopwindow runIntoSbPopwindow = new IndexRunIntoSbPopwindow(context,picImg,title,des,bottomBtnText);
		runIntoSbPopwindow.showAtLocation(getRootView(), Gravity.CENTER,0,0);
		runIntoSbPopwindow.addClickCallback(new IndexRunIntoSbPopwindow.ClickCallback() {
			@Override
			public void clickCallback() {
				runIntoSbPopwindow.dismiss();
				if(!isMember){
					/***
					 * 返回list页
					 */
					((Activity) context).finish();
				}
			}
		});
	}

}
