/*
 * Renders one header row of a topic search list from an IconName. A null item shows only a section
 * title and hides the item row. A non-null item shows the "related topics" title and a
 * create-topic row with a fixed add icon, the item's name and a link-coloured hint. Once the
 * companion binding class has filled the view fields, clicks on item_view reach onClick, which
 * passes the bound item and its position to the shared item-click listener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.common.dataview.model.IconName;

public class SearchTopicHeadDataView extends DataView<IconName>{

	@BindView(R.id.icon)
	FrescoImageView iconV;
	
	@BindView(net.duohuo.magapp.R.id.name)
	TextView nameV;
	

	@BindView(R.id.info)
	TextView infoV;
	
	@BindView(R.id.title)
	TextView titleV;

	@BindView(net.duohuo.magapp.R.id.item_view)
	View itemV;

	public SearchTopicHeadDataView(Context context) {
		super(context);
		// The layout is inflated with a null parent, so its root gets no parent layout params at
		// this point.
		View itemView = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_search_topic_head,null);
		setView(itemView);
	}

	@Override
	public void bindView(IconName data) {
		
		// A null item selects the title-only variant. For example, bindView(null) hides item_view
		// and shows the "circle hot topics" title, while bindView(x) shows the "related topics"
		// title plus the create row.
		boolean createTitle = data == null;

		itemV.setVisibility(createTitle ? View.GONE : View.VISIBLE);

		
		titleV.setText(createTitle ? "圈子热门话题" : "相关话题");
		

		// This must return before the lines below, because they dereference data.
		if(createTitle){
			return;
		}

		iconV.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + net.duohuo.magapp.R.drawable.topic_icon_add), net.duohuo.magapp.R.color.image_def);
		nameV.setText(data.getName());
		infoV.setText("点击创建新话题");
		infoV.setTextColor(context.getResources().getColor(net.duohuo.magapp.R.color.text_link));

	}

	@OnClick(net.duohuo.magapp.R.id.item_view)
	public void onClick() {
		// The listener is called only when an item is bound, so it never receives a null item.
		if(onItemClickListener!=null){
			if(getData()!=null){
				onItemClickListener.onItemClick(getData(),getPosition());
			}
		}
	}

	private OnItemClick onItemClick;

	public void setOnItemClick(OnItemClick onItemClick) {
		this.onItemClick = onItemClick;
	}

	public interface OnItemClick{
		void onItemClickListener(Object o);
	}
}
