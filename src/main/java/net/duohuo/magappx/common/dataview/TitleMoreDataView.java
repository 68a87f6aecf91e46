/*
 * Binds a TitleMoreItem to a header row. bindView sets the title and shows or hides the row and
 * its more view from the item's flags, and resetVisible swaps the more text and arrow for the
 * follow view. A tap on the more view goes to moreClick, which opens the item's more link through
 * UrlScheme.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class TitleMoreDataView extends DataView<TitleMoreItem> {
	@BindView(R.id.title_more_box)
	View titleMoreBox;
	@BindView(butterknife.R.id.title)
	TextView titleV;
	@BindView(R.id.more)
	View moreV;
	@BindView(R.id.title_line_first)
	View titleLineFirstV;


	@BindView(R.id.more_follow)
	View followV;

	@BindView(R.id.more_text)
	TextView textV;

	@BindView(R.id.more_arrow)
	View arrrowV;


	public TitleMoreDataView(Context context, View view) {
		super(context, view);
	}

	@Override
	public void bindView(final TitleMoreItem data) {
		if (data != null) {
			String title = data.getTitle();

			titleMoreBox.setVisibility(data.isTitleShow() ? View.VISIBLE : View.GONE);
			moreV.setVisibility(data.isMoreShow() ? View.VISIBLE : View.GONE);
			titleV.setText(title);
			// Only a non-empty more title sets the fixed label; otherwise textV keeps whatever
			// text it already had.
			if(!TextUtils.isEmpty(data.getMoreTitle())){
				textV.setText("全部");
			}
			resetVisible(data.isFollow());
		} else {
			titleMoreBox.setVisibility(View.GONE);
		}
	}

	/**
	 * With isFollow true the text becomes INVISIBLE and keeps its space, the arrow is removed and
	 * the follow view is shown; false gives the reverse.
	 */
	private void resetVisible(boolean isFollow) {
		textV.setVisibility(isFollow ? View.INVISIBLE : View.VISIBLE);
		arrrowV.setVisibility(isFollow ? View.GONE : View.VISIBLE);
		followV.setVisibility(isFollow ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.more)
	public void moreClick(View v) {
		String link = getData().getMoreLink();
		UrlScheme.toUrl(context,link);
	}
}
