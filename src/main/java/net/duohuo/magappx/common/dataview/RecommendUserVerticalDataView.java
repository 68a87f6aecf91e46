/*
 * Renders a recommended-users block as a vertical list showing at most three user rows, under the
 * same top blank, title header and optional bottom blank as RecommendUserDataView. On each bind
 * the recycler's height is set from the row count, and its layout manager refuses vertical
 * scrolling. Rows also show level and medal icons, and each follow button's state comes from the
 * item's areFans flag. The shared follow listener and attentionToNet set that flag after a
 * successful request and refresh the rows.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class RecommendUserVerticalDataView extends DataView<RecommendUserItem> {

	private RecyclerCommonAdapter recyclerCommonAdapter;

	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;

	@BindColor(R.color.grey_light) int grey_light;

	private TopBlankDataView topBlankDataView;
	private TitleMoreDataView titleMoreDataView;
	private BottomBlankDataView bottomBlankDataView;
	/**
	 * Its canScrollVertically returns false, so the list never scrolls itself; the height set in
	 * bindView limits how many rows are visible.
	 */
	private LinearLayoutManager noScrollLinearLayoutManager;
	/**
	 * Pixel height of one row, 75dp converted at construction; fixHeight adds 15dp once for the
	 * whole list.
	 */
	private int itemHeightVertical;
	private int fixHeight;

	public RecommendUserVerticalDataView(Context context) {
		super(context);
		View view = LayoutInflater.from((context)).inflate(R.layout.common_recyclerview, null);
		this.setView(view);
		topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
		titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
		bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
		noScrollLinearLayoutManager = new LinearLayoutManager(context) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		noScrollLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		itemHeightVertical = IUtil.dip2px(context, 75);
		fixHeight = IUtil.dip2px(context, 15);
		mRecyclerview.setLayoutManager(noScrollLinearLayoutManager);
	}

	@Override
	public void bindView(final RecommendUserItem item) {

		topBlankDataView.setData(item.getTop_blank());
		if (getAdapter()!=null && getAdapter().getWrapLayoutId()==0){
			bottomBlankDataView.setData("2");
		}
		titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),item.isTitle_show(),false));

		// A null or empty list stops here, leaving the recycler's height and rows from any earlier
		// bind unchanged.
		if(item.getItems()==null || item.getItems().isEmpty())return;

		// show at most three rows
		int count = item.getItems().size() <=3 ? item.getItems().size(): 3;
		// Example: 5 items give count 3 and a height of 75*3+15 = 240dp in pixels, while 2 items
		// give 165dp. Rows past the third fall outside this height and, with scrolling off, cannot
		// be scrolled into view.
		ViewGroup.LayoutParams layoutParams = mRecyclerview.getLayoutParams();
		layoutParams.height = itemHeightVertical * count + fixHeight;
		mRecyclerview.setLayoutParams(layoutParams);

		// The adapter is built once; later binds swap in the new list with setmDatas and a full
		// refresh.
		if (recyclerCommonAdapter == null) {
			recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendUserItem.ItemsBean>(context, R.layout.item_recommend_user_vertical, item.getItems()) {
				@Override
				protected void convert(final RecyclerViewHolder holder, RecommendUserItem.ItemsBean itemsBean, final int i) {

					// Called with true each time a row is bound, including rebinds from
					// notifyItemChanged and notifyDataSetChanged.
					itemsBean.uploadUmengEvent(true);

					holder.setText(R.id.username, itemsBean.getUser_name());
					holder.loadView(R.id.head,itemsBean.getUser_head(),R.drawable.default_avatar,true);

					if (TextUtils.isEmpty(itemsBean.getCertPicUrl())) {
						holder.getView(R.id.head_tag).setVisibility(View.GONE);
					} else {
						holder.getView(R.id.head_tag).setVisibility(View.VISIBLE);
						holder.loadView(R.id.head_tag, itemsBean.getCertPicUrl(), R.color.image_def);
					}

					if (TextUtils.isEmpty(itemsBean.getUser_des())) {
						holder.setText(R.id.sign, TextUtils.isEmpty(itemsBean.getSign()) ? "暂无签名" : itemsBean.getSign());
					} else {
						holder.setText(R.id.sign, itemsBean.getUser_des());
					}


					// Follow state comes from areFans here, so setting that flag alone is enough
					// for a rebind to show the followed label; -1 is opaque white.
					holder.setText(R.id.attention, itemsBean.areFans ?  "已关注":"关注");
					holder.setTextColor(R.id.attention, itemsBean.areFans ? grey_light:-1);
					holder.setBackgroundRes(R.id.attention, itemsBean.areFans ? R.drawable.btn_rectangle_grey_border:R.drawable.btn_rectangle_link);

					holder.setOnClickListener(R.id.attention, attentionClick);
					// attentionClick reads this row index back from the button's tag.
					holder.setTag(R.id.attention, i);

					// Each icon view is hidden when its url is empty; the load call still runs
					// first with that url.
					FrescoResizeUtil.loadPic((SimpleDraweeView) holder.getView(R.id.level), itemsBean.getGroup_ico_src());
					holder.getView(R.id.level).setVisibility(TextUtils.isEmpty(itemsBean.getGroup_ico_src()) ? View.GONE: View.VISIBLE);

					FrescoResizeUtil.loadPic((SimpleDraweeView) holder.getView(R.id.medal), itemsBean.getMedal_pic_url());
					holder.getView(R.id.medal).setVisibility(TextUtils.isEmpty(itemsBean.getMedal_pic_url()) ? View.GONE: View.VISIBLE);
				}
			};
			mRecyclerview.setAdapter(recyclerCommonAdapter);
		} else {
			recyclerCommonAdapter.setmDatas(item.getItems());
			recyclerCommonAdapter.notifyDataSetChanged();
		}
		// Re-set on every bind so the click position indexes the current item's list.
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
	 * Shared by all rows; the tapped view must be a TextView with an Integer tag, and context must
	 * be an Activity for the cast below.
	 */
	private View.OnClickListener attentionClick = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (recyclerCommonAdapter == null) return;
			UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					final int position = (int) v.getTag();
					final TextView textView = (TextView) v;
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
								// Only areFans changes; notifyItemChanged then rebinds this row,
								// and convert turns the flag into the followed label, color and
								// border.
								getData().getItems().get(position).areFans = true;
								recyclerCommonAdapter.notifyItemChanged(position);
							}
						}
					});
				}
			});
		}
	};

	/**
	 * Sends a follow request for bean to url, adding remove_his only when isDelete is true, and
	 * returns early if the label already shows followed.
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
					attentionTextV.setText("已关注");
					attentionTextV.setBackgroundResource(R.drawable.btn_rectangle_grey);
					// The full refresh rebinds every row from areFans, so convert then sets this
					// button's background to the grey border drawable.
					recyclerCommonAdapter.notifyDataSetChanged();
				}
			}
		});
	}

}
