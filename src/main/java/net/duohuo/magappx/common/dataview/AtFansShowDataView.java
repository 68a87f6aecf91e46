/*
 * Renders one @-mention candidate row, with an avatar and a name drawn by a nested
 * UserNameDataView, and on tap hands the chosen user back to the launching Activity as its result.
 * The constructor inflates the row layout, passes it to setView, and then builds the name view on
 * the same root. The click handler writes "atName" and "atUerId" extras into the Activity's own
 * intent, finishes it, and then rewrites a cached JSON list of recently picked users, capped at
 * five entries.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.util.CacheUtils;

public class AtFansShowDataView extends DataView<AtFansData> {

	@BindView(R.id.friend_fans_avatar)
	SimpleDraweeView friendFansAvatar;
	@BindView(R.id.fans_item)
	LinearLayout fansItem;
	
	UserNameDataView userNameDataView;
	public AtFansShowDataView(Context context) {
		super(context);
		View rootView = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
		this.setView(rootView);
		userNameDataView = new UserNameDataView(context, rootView);
	}

	@OnClick(R.id.fans_item)
	void onClick(){
		// The handler does nothing unless the context is an Activity and data has been bound,
		// because the result travels back through that Activity.
		if(context instanceof Activity && getData()!=null){
			//返回选中的@用户
			//处理点击后存入缓存
			Activity activity = (Activity) context;
			activity.getIntent().putExtra("atName", getData().getName());
			// The id is sent as a string by concatenating it with "".
			activity.getIntent().putExtra("atUerId", getData().getUserId()+"");
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			// finish() does not stop this method, so the cache update below still runs after the
			// Activity is told to close.
			activity.finish();
			List<AtFansData> list = new ArrayList<AtFansData>();
			// With an empty cache, the user is appended to a fresh list. Otherwise the parsed list
			// gets the user at index 0, unless contains() already finds an equal entry.
			String value = CacheUtils.getString(context, CacheUtils.addAtUsers);
			if(!TextUtils.isEmpty(value)){
				 list = SafeJsonUtil.parseList(value, AtFansData.class);
				 if(list!=null){
					 if(!list.contains(getData())){
						 list.add(0, getData());
					 }
				 }
			}else{
				list.add(getData());
			}
			// Only index 5 is removed, which trims a list of six back to five. For example, with
			// A..E cached, picking F gives F,A,B,C,D,E, and E is dropped.
			if(list.size()>5){
				list.remove(5);
			}
			
			CacheUtils.putString(context, CacheUtils.addAtUsers, JSON.toJSONString(list));
		}
	}
	@Override
	public void bindView(AtFansData data) {
		friendFansAvatar.setImageURI(getData().getHead());
		userNameDataView.setData(data);
	}
	
}
