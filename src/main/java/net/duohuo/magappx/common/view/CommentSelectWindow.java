/*
 * A bottom popup that lets the user jump to a page by tapping its number in a grid of pages 1 to
 * pageNum, or by pressing buttons for the first or last page. The constructor inflates the layout,
 * wires the clicks and fills the grid from GridAdapter, which highlights the cell whose position
 * equals currentPageNum minus one. Each choice reports a 1-based page number through
 * OnSelectCallback.select and then dismisses the window. show(Activity) anchors the window at the
 * bottom of the activity's decor view and slides its inner layout up while fading it in.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class CommentSelectWindow extends PopupWindow implements View.OnClickListener {
	
	/**
	 * Total number of pages, which is also the value reported by the last-page button.
	 */
	int pageNum = 0;
	Activity mContext;
	
	OnSelectCallback mCallback;
	
	/**
	 * The currently highlighted page, 1-based; it is updated when a grid cell is tapped.
	 */
	int currentPageNum;
	
	public CommentSelectWindow(Activity context, int currentPageNum, int pageNum, OnSelectCallback mCallback) {
		super(LayoutInflater.from(context).inflate(R.layout.common_comment_select_view, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		mContext = context;
		this.mCallback = mCallback;
		this.currentPageNum = currentPageNum;
		this.pageNum = pageNum;
		
		setFocusable(true);
		// A non-null background together with focus lets the back key and outside touches dismiss
		// the popup on older platform versions.
		setBackgroundDrawable(new BitmapDrawable());
		
		getContentView().findViewById(com.haodanku.sdk.R.id.top).setOnClickListener(this);
		getContentView().findViewById(R.id.first).setOnClickListener(this);
		getContentView().findViewById(R.id.last).setOnClickListener(this);
		
		gridV = getContentView().findViewById(R.id.grid);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridV.getLayoutParams();
		// The grid height is fixed at 200dp, four times 50dp; at density 3.0 that is 150px × 4 =
		// 600px, whatever the page count.
		layoutParams.height = IUtil.dip2px(mContext, 50) * 4;
		gridV.setLayoutParams(layoutParams);
		
		GridAdapter adapter = new GridAdapter(context, this.pageNum);
		gridV.setAdapter(adapter);
		
		gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// page numbers are 1-based, grid positions 0-based
				CommentSelectWindow.this.currentPageNum = position + 1;
				// Redraws the grid so the highlight moves to the tapped cell before the window
				// closes.
				adapter.notifyDataSetChanged();
				if (mCallback != null) {
					mCallback.select(position + 1);
				}
				dismiss();
			}
		});
	}
	
	GridView gridV;
	
	public void show(Activity activity) {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		// Only the inner layout is animated: it rises from 150dp below its place and goes from
		// transparent to opaque, both over 200ms, while the popup itself is already shown.
		View view = getContentView().findViewById(com.haodanku.sdk.R.id.layout);
		ObjectAnimator.ofFloat(view, "translationY", IUtil.dip2px(mContext, 150), 0f).setDuration(200).start();
		ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(200).start();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	/**
	 * One cell per page, so the grid is empty when pageNum is 0.
	 */
	class GridAdapter extends BaseAdapter {
		LayoutInflater inflater;
		
		int pageNum;
		
		Activity mActivity;
		
		public GridAdapter(Activity activity, int pageNum) {
			inflater = LayoutInflater.from(activity);
			this.pageNum = pageNum;
			mActivity = activity;
		}
		
		@Override
		public int getCount() {
			return pageNum;
		}
		
		@Override
		public Object getItem(int position) {
			// The item and its id are both the 0-based position, and the label is derived from it.
			return position;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Rows are reused, so both the background and the text colour are set on every bind to
			// clear a previous highlight.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_common_comment_select, null);
				viewHolder = new ViewHolder();
				viewHolder.numV = convertView.findViewById(R.id.num);
				viewHolder.bgV = convertView.findViewById(R.id.bg);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			// With currentPageNum 3, only position 2, which is labelled "3", gets the focused
			// background and the blue text.
			viewHolder.bgV.setBackgroundResource(position == currentPageNum - 1 ? R.drawable.bg_common_comment_select_item_f: R.drawable.bg_common_comment_select_item_n);
			viewHolder.numV.setText("" + (position + 1));
			viewHolder.numV.setTextColor(position == currentPageNum - 1 ? Color.parseColor("#004AFF"): mActivity.getResources().getColor(R.color.grey_dark));
			
			return convertView;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The top area closes the window without reporting any page.
			case com.haodanku.sdk.R.id.top:
				dismiss();
				break;
			case R.id.first:
				if (mCallback != null) {
					mCallback.select(1);
				}
				dismiss();
				break;
			case R.id.last:
				if (mCallback != null) {
					// Reports pageNum as the last page, which is 0 if the window was built with no
					// pages.
					mCallback.select(pageNum);
				}
				dismiss();
				break;
		}
	}
	
	public static class ViewHolder {
		public View bgV;
		public TextView numV;
	}
	
	/**
	 * Receives the chosen page, 1-based.
	 */
	public interface OnSelectCallback {
		void select(int select);
	}
}
