/*
 * Shows one group of faces from a JSON object as a five-column grid with a title row. setFaceData
 * stores the callback, builds a RecyclerView through createFaceBox and adds it so that it fills
 * this layout. The item list is a title row holding the group's "name", then one face per entry of
 * "list" labelled with its "mean", then an empty title row. A SpanSizeLookup makes title rows span
 * all five columns while each face takes a single column. Tapping a face passes that face's JSON
 * object, kept as the image view's tag, to the FaceSelectCallback.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;

public class CustomFaceLayout extends FrameLayout {
	/**
	 * The column count, used both by the grid manager and as the span of title rows.
	 */
	public static final int SPAN_COUNT = 5;
	
	public CustomFaceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		isInEditMode();
	}
	
	FaceSelectCallback faceSelectCallback;
	
	/**
	 * Each call adds another grid on top of any earlier one.
	 */
	public void setFaceData(JSONObject jo, FaceSelectCallback callback) {
		faceSelectCallback = callback;
		View recyclerView = createFaceBox(0, jo);
		addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	public View createFaceBox(int index, JSONObject resJo) {
		final RecyclerView recyclerView = new RecyclerView(getContext());
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);//第二个参数是列数
		recyclerView.setLayoutManager(gridLayoutManager);
		//设置适配器
		List<FaceItem> list = new ArrayList<>();
		// The type literals are 2 for TYPE_TITLE and 1 for TYPE_FACE.
		list.add(new FaceItem(2, SafeJsonUtil.getString(resJo, "name"), null));
		JSONArray ja = SafeJsonUtil.getJSONArray(resJo, "list");
		for (int i = 0; i < ja.size(); i++) {
			JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(ja, i);
			list.add(new FaceItem(1, SafeJsonUtil.getString(jo, "mean"), jo));
		}
		// The trailing empty title row adds a blank full-width line after the faces.
		list.add(new FaceItem(2, "", null));
		final RecyclerTitleAdapter adapter = new RecyclerTitleAdapter(list);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// For a header followed by seven faces, position 0 takes 5 spans and positions 1
				// to 7 take 1 span each, giving rows of five faces and then two.
				if (adapter.getItemViewType(position) == FaceItem.TYPE_FACE) {
					return 1;
				}
				return SPAN_COUNT;
			}
		});
		recyclerView.setAdapter(adapter);
		return recyclerView;
	}
	
	public class FaceItem {
		public static final int TYPE_FACE = 1;
		public static final int TYPE_TITLE = 2;
		private int type;
		private String name;
		private JSONObject faceJo;
		
		public FaceItem(int type, String name, JSONObject faceJo) {
			this.type = type;
			this.name = name;
			this.faceJo = faceJo;
		}
		
		public int getType() {
			return type;
		}
		
		public void setType(int type) {
			this.type = type;
		}
		
		public String getName() {
			return name;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public JSONObject getFaceJo() {
			return faceJo;
		}
		
		public void setFaceJo(JSONObject faceJo) {
			this.faceJo = faceJo;
		}
	}
	
	//RecyclerView的适配器
	private class RecyclerTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private List<FaceItem> mDatas;
		
		public RecyclerTitleAdapter(List<FaceItem> datas) {
			// A null list becomes an empty list; a non-null list is held as passed, not copied.
			if (datas == null) {
				mDatas = new ArrayList<>();
			} else {
				this.mDatas = datas;
			}
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// View type 1 gets the face cell; any other type gets the title layout.
			if (viewType == 1) {
				View view = LayoutInflater.from(getContext()).inflate(net.duohuo.magapp.R.layout.item_costom_face, parent, false);
				return new FaceViewHolder(view);
			} else {
				View view = LayoutInflater.from(getContext()).inflate(net.duohuo.magapp.R.layout.item_title, parent, false);
				return new TitleViewHolder(view);
			}
		}
		
		//将数据和控件绑定
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			if (getItemViewType(position) == 1) {
				FaceViewHolder faceViewHolder = (FaceViewHolder) holder;
				faceViewHolder.titleV.setText(mDatas.get(position).getName());
				// The face's JSON object is stored on the view so the click handler can read it
				// back without capturing the position.
				faceViewHolder.imageView.setTag(mDatas.get(position).getFaceJo());
				// Loads the face's "icon_tburl" image and uses the image_def colour as the
				// placeholder.
				faceViewHolder.imageView.loadView(SafeJsonUtil.getString(mDatas.get(position).getFaceJo(), "icon_tburl"), net.duohuo.magapp.R.color.image_def);
				
				faceViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (faceSelectCallback != null) {
							faceSelectCallback.onSelect((JSONObject) v.getTag());
						}
					}
				});
			} else {
				TitleViewHolder titleHolder = (TitleViewHolder) holder;
				titleHolder.titleV.setText(mDatas.get(position).getName());
			}
		}
		
		@Override
		public int getItemCount() {
			return mDatas.size();
		}
		
		@Override
		public int getItemViewType(int position) {
			return mDatas.get(position).getType();
		}
	}
	
	public static class FaceViewHolder extends RecyclerView.ViewHolder {
		FrescoImageView imageView;
		TextView titleV;
		
		public FaceViewHolder(View itemView) {
			super(itemView);
			imageView = itemView.findViewById(net.duohuo.core.R.id.image);
			titleV = itemView.findViewById(R.id.text);
			final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			if (layoutParams != null) {
				// Square cells: (display width − 96dp) / 5, so a 1080px screen at density 3.0
				// gives (1080 − 288) / 5 = 158px, because the division is integer.
				layoutParams.height = (IUtil.getDisplayWidth() - IUtil.dip2px(Ioc.getApplicationContext(), 48 * 2)) / 5;
				layoutParams.width = layoutParams.height;
				imageView.setLayoutParams(layoutParams);
			}
		}
	}
	
	public static class TitleViewHolder extends RecyclerView.ViewHolder {
		TextView titleV;
		
		public TitleViewHolder(View itemView) {
			super(itemView);
			titleV = itemView.findViewById(R.id.title);
		}
	}
	
	/**
	 * Receives the JSON object of the tapped face.
	 */
	public interface FaceSelectCallback {
		public void onSelect(JSONObject faceJo);
	}
}
