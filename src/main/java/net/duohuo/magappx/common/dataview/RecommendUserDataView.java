/*
 * Renders a recommended-users block: a top blank, a title-and-more header, a horizontally
 * scrolling row of user cards and, in some cases, a bottom blank, all inside one inflated
 * common_recyclerview layout. The constructor builds the helper views and the horizontal layout
 * manager. bindView fills them from a RecommendUserItem, creating the card adapter on the first
 * non-empty bind and reusing it afterwards. Every card's follow button shares one click listener.
 * It reads the row position from the button's tag and waits for login. It then either opens that
 * user's page or sends a follow request and refreshes the row from the updated item.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.main.login.UserApi;

public class RecommendUserDataView extends DataView<RecommendUserItem> {

	/**
	 * Created on the first bind that has a non-empty list and null until then; while it is null
	 * the follow listener returns at once.
	 */
	private RecyclerCommonAdapter recyclerCommonAdapter;

	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;

	/**
	 * Text color for a button that already shows the followed label; the binding class resolves it
	 * once.
	 */
	@BindColor(R.color.grey_light) int grey_light;

	private TopBlankDataView topBlankDataView;
	private TitleMoreDataView titleMoreDataView;
	private BottomBlankDataView bottomBlankDataView;

	public RecommendUserDataView(Context context) {
		super(context);
		// The three helper views are looked up in this layout, so it must contain top_blank,
		// title_more_box and bottom_blank.
		View view = LayoutInflater.from((context)).inflate(R.layout.common_recyclerview, null);
		this.setView(view);
		topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
		titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
		bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// mRecyclerview must already be bound by this point, or this call throws a
		// NullPointerException.
		mRecyclerview.setLayoutManager(linearLayoutManager);
	}

	@Override
	public void bindView(final RecommendUserItem item) {

		topBlankDataView.setData(item.getTop_blank());
		// The bottom blank gets "2" only when the owning adapter exists and reports a wrap layout
		// id of 0; otherwise it keeps its earlier state.
		if (getAdapter()!=null && getAdapter().getWrapLayoutId()==0){
			bottomBlankDataView.setData("2");
		}
		titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),item.isTitle_show(),false));

		// A null or empty list stops here after the header and blanks are bound, so the recycler
		// keeps the adapter and rows from any earlier bind.
		if(item.getItems()==null || item.getItems().isEmpty())return;
		// The adapter is built once; later binds hand it the new list with setmDatas and a full
		// refresh instead of replacing it.
		if (recyclerCommonAdapter == null) {
			recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendUserItem.ItemsBean>(context, R.layout.item_recommend_user, item.getItems()) {
				@Override
				protected void convert(final RecyclerViewHolder holder, RecommendUserItem.ItemsBean itemsBean, final int i) {

					// Called with true on every bind of a card, so rebinding the same row, for
					// example through notifyItemChanged, calls it again.
					itemsBean.uploadUmengEvent(true);

					holder.setText(R.id.username, itemsBean.getUser_name());
					holder.setTextColor(R.id.username, ContextCompat.getColor(context, itemsBean.getIsVip() ? R.color.vip_color : R.color.grey_dark));
					((TextView) holder.getView(R.id.username)).setTypeface(Typeface.defaultFromStyle(itemsBean.getIsVip() ? Typeface.BOLD : Typeface.NORMAL));
					holder.loadView(R.id.head,itemsBean.getUser_head(),R.drawable.default_avatar,true);
					if (TextUtils.isEmpty(itemsBean.getCertPicUrl())) {
						holder.getView(R.id.head_tag).setVisibility(View.GONE);
					} else {
						holder.getView(R.id.head_tag).setVisibility(View.VISIBLE);
						holder.loadView(R.id.head_tag, itemsBean.getCertPicUrl(), R.color.image_def);
					}
					if (TextUtils.isEmpty(itemsBean.getUser_des())) {
						// Subtitle priority: user_des, then sign, then the no-signature
						// placeholder text.
						holder.setText(R.id.sign, TextUtils.isEmpty(itemsBean.getSign()) ? "暂无签名" : itemsBean.getSign());
					} else {
						holder.setText(R.id.sign, itemsBean.getUser_des());
					}

					// Follow state here is read from is_fans being "1", not from areFans; -1 as a
					// color is the ARGB int 0xFFFFFFFF, opaque white.
					holder.setText(R.id.attention, "1".equals(itemsBean.getIs_fans()) ? "已关注" : "关注");
					holder.setTextColor(R.id.attention, "1".equals(itemsBean.getIs_fans()) ? grey_light : -1);
					holder.setBackgroundRes(R.id.attention, "1".equals(itemsBean.getIs_fans()) ? R.drawable.btn_rectangle_grey_border : R.drawable.btn_rectangle_link);

					holder.setOnClickListener(R.id.attention, attentionClick);
					// The row index stored here is what attentionClick expects to read back from
					// the button's tag and unbox as an int.
					holder.setTag(R.id.attention, i);
				}
			};
			mRecyclerview.setAdapter(recyclerCommonAdapter);
		} else {
			recyclerCommonAdapter.setmDatas(item.getItems());
			recyclerCommonAdapter.notifyDataSetChanged();
		}
		// Set again on every bind so the listener captures the current item; the click position
		// indexes item.getItems(), the list given to the adapter.
		recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				item.getItems().get(position).uploadUmengEvent(false);
				UrlSchemeProxy.userHome(context).userId(item.getItems().get(position).getUser_id()).go();
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}

	/**
	 * One instance serves every card's follow button, so the tapped view must be a TextView whose
	 * tag holds an Integer row index.
	 */
	private View.OnClickListener attentionClick = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (recyclerCommonAdapter == null) return;
			// context is cast to Activity, so this view must be built with an Activity context or
			// the cast throws.
			UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					final int position = (int) v.getTag();
					final TextView textView = (TextView) v;
					// The choice below is made from the button's visible label, not from is_fans,
					// so label and data must agree for the right branch to run.
					if (getData().getItems() == null || getData().getItems().get(position) == null) {
						return;
					}
					final RecommendUserItem.ItemsBean itemsBean = getData().getItems().get(position);

					// already following: open the user's home page instead
					if ("已关注".equals(textView.getText())) {
						UrlSchemeProxy.userHome(context).userId(itemsBean.getUser_id() + "").go();
						return;
					}

					Net net = Net.url("https://app.community.example/mag/user/v1/UserRelation/fansAdd");
					net.param("user_id",getData().getItems().get(position).getUser_id());
					net.get(new Task<Result>() {
						@Override
						public void onResult(Result result) {
							if (result.success()) {
								// Both fields are set so that rebinding only this row through
								// notifyItemChanged shows the followed label, grey color and
								// border background.
								getData().getItems().get(position).areFans = true;
								getData().getItems().get(position).setIs_fans("1");
								recyclerCommonAdapter.notifyItemChanged(position);
							}

						}
					});
				}
			});
		}
	};

	/**
	 * Sends a follow request for bean to the given url, adding remove_his only when isDelete is
	 * true, and returns without a request if the label already shows followed. On success it
	 * updates bean and the passed label directly and then refreshes all rows, which needs
	 * recyclerCommonAdapter to be non-null by then.
	 */
	public  void attentionToNet(String url, final TextView attentionTextV , final RecommendUserItem.ItemsBean bean, boolean isDelete, final int removeHis) {
		if ("已关注".equals(attentionTextV.getText())) {
			return;
		}
		Net net = Net.url(url);
		if (isDelete) {
			net.param("remove_his", removeHis);
		}
		net.param("user_id", bean.getUser_id());
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					bean.areFans = true;
					bean.setIs_fans("1");
					attentionTextV.setText("已关注");
					attentionTextV.setBackgroundResource(R.drawable.btn_rectangle_grey);
					// Refreshes every row, which rebinds labels from item data and can overwrite
					// the background just set here.
					recyclerCommonAdapter.notifyDataSetChanged();
				}
			}
		});
	}

}
