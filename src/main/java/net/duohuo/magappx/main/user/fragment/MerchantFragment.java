/*
 * Shows a merchant's home page inside the header of a list that does not load its own data.
 * `onCreateView` inflates the header and attaches it, and `init` then fills it. `init` stacks four
 * section views into the header and sends three GET requests keyed by the `userid` argument. The
 * main request fills the title, description, tags, shop addresses, coupons, member cards and photo
 * album, or shows a no-permission state. The other two feed the goods and service sections, with
 * toasts turned off. The callbacks can finish in any order, because each writes only to its own
 * views.
 */
package net.duohuo.magappx.main.user.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.BusinessListActivity;
import net.duohuo.magappx.main.user.dataview.BusinessCouponDataView;
import net.duohuo.magappx.main.user.dataview.BusinessMemberCardDataView;
import net.duohuo.magappx.main.user.dataview.BusinessServiceDataView;
import net.duohuo.magappx.main.user.dataview.BusinessTopGoodsView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * 商家主页
 */
public class MerchantFragment extends BaseFragment {
	@BindView(R.id.listview)
	MagListView listView;
	View view;
	/**
	 * Header view that holds every merchant section. Request callbacks look up its children by id.
	 */
	View head;
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.view = inflater.inflate(R.layout.include_listview, null);
		ButterKnife.bind(this, view);
		head = LayoutInflater.from(getActivity()).inflate(R.layout.view_merchant_head, null);
		// The header is attached here, before `init` sets the adapter in `onViewCreated`.
		listView.addHeaderView(head);
		return view;
	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	private void init() {
		// Requires an arguments bundle; without one, `getArguments()` returns null and this line
		// throws.
		final String user_id = getArguments().getString("userid");
		// The empty URL, `setNomore()` and disabled refresh below keep the list body from paging.
		// The list mainly scrolls the header.
		DataPageAdapter adapter = new DataPageAdapter(
				getActivity(), "", FriendDynamicBean.class, FriendDynamicDataView.class,
				this);
		adapter.cache();
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int start) {
			}
		});
		listView.isRefreshAble(false);
		adapter.setNomore();
		listView.setAdapter(adapter);

		// Insertion order sets the on-screen order: goods, service info, coupons, then member
		// cards.
		ViewGroup contentBox = head.findViewById(R.id.content_box);
		final BusinessTopGoodsView mallRecommendView = new BusinessTopGoodsView(getActivity());
		contentBox.addView(mallRecommendView.getRootView());	// 商品
		final BusinessServiceDataView  businessView = new BusinessServiceDataView(getActivity());
		contentBox.addView(businessView.getRootView());	// 分类信息
		final BusinessCouponDataView couponView = new BusinessCouponDataView(getActivity());
		contentBox.addView(couponView.getRootView());	// 优惠劵
		final BusinessMemberCardDataView  memberCardView = new BusinessMemberCardDataView(getActivity());
		contentBox.addView(memberCardView.getRootView());	// 会员卡

		Net that = Net.url("https://app.example//mag/user/v1/merchant/businessHomeNew");
		that.param("user_id", user_id);
		that.param("type", "1");
		that.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					// An `is_privacy` value of 1 hides the detail layout. It shows the header's
					// empty state with the no-permission image and the task result's message
					// instead.
					if(SafeJsonUtil.getInteger(result.json(), "is_privacy") == 1){
						head.findViewById(R.id.layout).setVisibility(View.GONE);
						head.findViewById(R.id.listview_empty).setVisibility(View.VISIBLE);
						((ImageView)head.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.exception_no_permission);
						((TextView) head.findViewById(R.id.list_empty_text)).setText(getResult().msg());
					}else{
						head.findViewById(R.id.layout).setVisibility(View.VISIBLE);
						head.findViewById(R.id.listview_empty).setVisibility(View.GONE);
						// Captured by the click listeners below, which read fields from this
						// object when tapped.
						final JSONObject dataJo = result.getData();
						TextView name = head.findViewById(R.id.name);
						TextView des = head.findViewById(R.id.des);
						TextView classificationName = head.findViewById(R.id.classification_name);
						TextView openingTime = head.findViewById(R.id.opening_time);
						head.findViewById(R.id.classification_layout).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(getActivity(), BusinessListActivity.class);
								intent.putExtra("classification_name", SafeJsonUtil.getString(dataJo, "classification_name"));
								intent.putExtra("cateId", SafeJsonUtil.getString(dataJo, "classification_id"));
								startActivity(intent);
							}
						});
						FrescoImageView groupIcon = head.findViewById(R.id.group_icon);
						LinearLayout shopLayout = head.findViewById(R.id.shoplayout);
						FlowLayout flowLayout = head.findViewById(R.id.flow_layout);
						LinearLayout picLayout = head.findViewById(R.id.piclayout);
						View picbox = head.findViewById(R.id.picbox);
						head.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(dataJo, "detail_link"));
							}
						});
						classificationName.setText(SafeJsonUtil.getString(dataJo, "classification_name"));
						name.setText(SafeJsonUtil.getString(dataJo, "title"));
						// The description row is hidden when the field is empty, so no blank line
						// is left.
						des.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(dataJo, "des")) ? View.GONE : View.VISIBLE);
						des.setText(SafeJsonUtil.getString(dataJo, "des"));
						groupIcon.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(dataJo, "group_icon")) ? View.GONE : View.VISIBLE);
						FrescoResizeUtil.loadPic(groupIcon, SafeJsonUtil.getString(dataJo, "group_icon"));
						if(TextUtils.isEmpty(SafeJsonUtil.getString(dataJo, "opening_time"))){
							openingTime.setVisibility(View.GONE);
						}
						openingTime.setText(SafeJsonUtil.getString(dataJo, "opening_time"));
						// Clears any old tag views before one tag view per entry is added.
						flowLayout.removeAllViews();
						JSONArray tagsInfo = SafeJsonUtil.getJSONArray(dataJo, "tags");
						// With no opening time and no tags, the detail row would be empty, so the
						// row and its divider are hidden.
						if(TextUtils.isEmpty(SafeJsonUtil.getString(dataJo, "opening_time")) && tagsInfo.size() ==0){
							head.findViewById(R.id.detail).setVisibility(View.GONE);
							head.findViewById(R.id.detail_line).setVisibility(View.GONE);
						}
						for(int i = 0;i< tagsInfo.size(); i ++){
							TextView tag = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.business_home_tag_text, null);
							tag.setText(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(tagsInfo, i), "name"));
							flowLayout.addView(tag);
						}
						// 门店地址
						JSONArray shopInfo = SafeJsonUtil.getJSONArray(dataJo, "shop_address");
						// One inflated row per address. Each row's listeners capture that
						// address's own `shopJo`.
						for(int i = 0;i< shopInfo.size(); i ++){
							final JSONObject shopJo= SafeJsonUtil.getJSONObjectFromArray(shopInfo, i);
							ViewGroup shopItemView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_business_shop, null);
							shopLayout.addView(shopItemView);
							TextView title = shopItemView.findViewById(R.id.title);
							TextView tvopeningTime = shopItemView.findViewById(R.id.opening_time);
							TextView address = shopItemView.findViewById(R.id.address);
							title.setText(SafeJsonUtil.getString(shopJo, "title"));
							tvopeningTime.setText(SafeJsonUtil.getString(shopJo, "opening_time"));
							address.setText(SafeJsonUtil.getString(shopJo, "place_des"));
							shopItemView.findViewById(R.id.phone).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// Asks for confirmation first. Only the positive button opens
									// the dialer, and `ACTION_DIAL` fills in the number without
									// placing the call.
									IocContainer.getShare().get(IDialog.class).showDialog(getActivity(), "", "是否要拨打电话" + SafeJsonUtil.getString(shopJo, "phone"), "取消", "确定", new DialogCallBack() {
										@Override
										public void onClick(int i) {
											if (i == DialogInterface.BUTTON_POSITIVE) {
												Intent intent = new Intent(Intent.ACTION_DIAL);
												Uri data = Uri.parse("tel:" + SafeJsonUtil.getString(shopJo, "phone"));
												intent.setData(data);
												getActivity().startActivity(intent);
											}
										}
									});
								}
							});
							shopItemView.findViewById(R.id.map).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// Opens the map with the shop's coordinates, title and place
									// description. `isWatching` is passed as true.
									Intent it = new Intent(getActivity(), ChatMapActivity.class);
									it.putExtra("latitude", SafeJsonUtil.getDouble(shopJo, "lat"));
									it.putExtra("longitude", SafeJsonUtil.getDouble(shopJo, "lng"));
									it.putExtra("title", SafeJsonUtil.getString(shopJo, "title"));
									it.putExtra("des", SafeJsonUtil.getString(shopJo, "place_des"));
									it.putExtra("isWatching", true);
									startActivity(it);
								}
							});
						}
						// The coupon and member-card sections receive their raw arrays and render
						// them themselves.
						couponView.setData(SafeJsonUtil.getJSONArray(dataJo, "business_coupon"));
						memberCardView.setData(SafeJsonUtil.getJSONArray(dataJo, "business_vip_card"));
						JSONArray picInfo = SafeJsonUtil.getJSONArray(dataJo, "photo_album");
						// Each photo is 123×100 dp, and every photo after the first gets a 2 dp
						// left margin. Three photos take 123 + 125 + 125 = 373 dp. An empty album
						// hides the whole picture box.
						if(picInfo.size() > 0){
							for(int i = 0; i < picInfo.size(); i ++){
								final JSONObject photo_album = SafeJsonUtil.getJSONObjectFromArray(picInfo, i);
								FrescoImageView imageView = new FrescoImageView(getActivity());
								LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(IUtil.dip2px(getActivity(), 123), IUtil.dip2px(getActivity(), 100));
								if(i > 0 ){
									param.setMargins(IUtil.dip2px(getActivity(), 2), 0, 0, 0);
								}
								picLayout.addView(imageView, param);
								imageView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Every photo opens the same photo page, keyed by
										// `merchant_id` and titled with the merchant title,
										// whatever image was tapped.
										UrlSchemeProxy.photoActivity(getActivity()).title(SafeJsonUtil.getString(dataJo, "title")).userId(SafeJsonUtil.getString(dataJo, "merchant_id")).go();
									}
								});
								imageView.loadView(SafeJsonUtil.getString(photo_album, "pic_url"), R.color.image_def);
							}
						}else{
							picbox.setVisibility(View.GONE);
						}
					}
				}
			}
		});

		// Reuses the local `that` for a separate request. With toasts off, a failure just leaves
		// the goods section without data.
		that = Net.url("https://app.example/mag/user/v1/merchant/businessHomeShopGood");
		that.param("user_id", user_id);
		that.param("type", "1");
		that.showToast(false);
		that.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					mallRecommendView.setData(result.getData());
				}
			}
		});

		// Service-info request. It follows the same pattern and fills only `businessView`.
		that = Net.url("https://app.example/mag/user/v1/merchant/businessHomeFenLeiDynamic");
		that.param("user_id", user_id);
		that.param("type", "1");
		that.showToast(false);
		that.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					businessView.setData(result.getData());
				}
			}
		});

	}

}
