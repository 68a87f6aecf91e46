/*
 * Shows the detail screen for a business circle entry and picks one of two layouts from the
 * launching intent. When a fid extra is present, it shows the thread box and loads one page from
 * the forum detail endpoint through a DataPageAdapter; this activity serves as that adapter's
 * builder and its load callback. Otherwise it builds a show header and a join bar and fetches the
 * circle view endpoint once. In both paths the response fills the header view and a
 * CircleJoinBottomView.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.LinearListView;

public class BusinessInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack{
	ShowInfoDataView showInfoDataView; //顶部案例信息
	@BindView(R.id.childs)
	LinearListView childsV;
	DataPageAdapter adapter;
	ThreadInfoTopView circleInfoTopView;
	String circleId;
	String fid;
	@BindView(R.id.child_title)
	TextView childTitle;
	Share share;
	@BindView(R.id.thread_box)
	View threadBoxV;
	@BindView(R.id.show_box)
	View showBoxV;
	int type = 0;
	@BindView(R.id.show_top)
	LinearLayout showTopV;
	CircleJoinBottomView joinBottomView;
	private boolean hasFid;
	@Extra
	String typeShare;//分享过来的类型
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_info);
		Intent intent = getIntent();
		// The share card arrives as a JSON string and is parsed into a Share, which is handed to
		// whichever header view gets built.
		share = JSON.parseObject(intent.getStringExtra("shareCardData"), Share.class);
		circleId = intent.getStringExtra("circle_id");
		fid = intent.getStringExtra("fid");
		// type_share must be a numeric string. Integer.parseInt throws NumberFormatException when
		// it is missing or not a number, which ends onCreate here.
		type = Integer.parseInt(intent.getStringExtra("type_share"));
		setDataNavi();
		// A null fid and an empty fid both count as absent. Box visibility is changed only in the
		// fid branch, so the show path relies on the layout's defaults.
		hasFid = !TextUtils.isEmpty(fid);
		if(hasFid) {
			threadBoxV.setVisibility(View.VISIBLE);
			showBoxV.setVisibility(View.GONE);
			setDataList();
		} else {
			setDataTop();
		}
	}

	private void setDataNavi() {
		getNavigator().setTitle("详情");
	}


	/**
	 * 案例详情
	 */
	private void setDataTop() {
		showInfoDataView = new ShowInfoDataView(this, type, share);
		showTopV.addView(showInfoDataView.getRootView());
		joinBottomView = new CircleJoinBottomView(this);
		showTopV.addView(joinBottomView.getRootView());

			Net.url("https://app.example/mag/circle/v1/show/circleView")
					.param("circle_id",circleId)
					.get(new Task<Result>() {
						@Override
						public void onResult(Result result) {
							// A failed result is ignored, leaving the header and the join bar
							// without data.
							if (result.success()) {
								ShowInfo show = JSON.parseObject(result.getData().toJSONString(),
										ShowInfo.class);
								show.setBusiness(true);
								// setDataTop is reached only when hasFid is false, so this
								// argument is always 4 here.
								joinBottomView.setData(new JoinInfo(show.isjoined(),
										circleId,hasFid ? 1 : 4));
								showInfoDataView.setData(show);
							}
						}
					});


	}

	/**
	 * 帖子列表
	 */
	private void setDataList() {
		circleInfoTopView = new ThreadInfoTopView(this, getRootView(), 2, share);
		joinBottomView = new CircleJoinBottomView(this, getRootView());
			adapter = new DataPageAdapter(getActivity(),
					"https://app.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
		adapter.param("fid", fid);
		adapter.param("circle_id",circleId);
		adapter.setDataBuilder(this);
		// The builder and the load callback are registered before next() starts the load, so the
		// first response passes through buildList and onLoadSuccess.
		adapter.singlePage();
		adapter.addOnLoadSuccessCallBack(this);
		adapter.next();
		childsV.setAdapter(adapter);
	}

	@Override
	public List buildList(Result result, int i) {
		// Only the children array of the response data becomes list rows; the page number i is not
		// used.
		return JSON.parseArray(result.getData().getJSONArray("children").toJSONString(), CircleSortItem.class);
	}

	@Override
	public void onLoadSuccess(Task task, int i) {
		// Acts only when i is 1. The same response is parsed a second time as a ThreadInfoModel
		// for the header and the join bar. The child title is shown only when buildList produced
		// rows. This is reached only through setDataList, so hasFid is true and the JoinInfo
		// argument is 1.
		if (i == 1) {
			childTitle.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
			ThreadInfoModel infoModel = JSON
					.parseObject(task.getResult().getData().toJSONString(), ThreadInfoModel.class);
			infoModel.setBusiness(true);

			joinBottomView.setData(new JoinInfo(infoModel.isjoined(),circleId,hasFid ? 1 : 4));

			circleInfoTopView.setData(infoModel);
		}
	}
}
