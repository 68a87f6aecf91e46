/*
 * Shows member recommendations as a horizontally scrolling RecyclerView of profile cards. The
 * constructor inflates a shared recycler layout, wraps its top-blank, title/more and bottom-blank
 * areas, and sets a horizontal layout manager. The first bindView with items creates the adapter,
 * whose convert sizes and styles each card and fills its member-group icons. Later binds swap the
 * adapter's data and refresh it, and every bind installs an item click that opens the tapped
 * item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.MeetRecommendItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;

public class MeetRecommendDataView extends DataView<MeetRecommendItem>{
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindColor(R.color.grey_light)
    int grey_light;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    /**
     * Created lazily on the first bind that has items, then reused for all later binds.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;


    public MeetRecommendDataView(Context context) {
        super(context);
        View rootView  = LayoutInflater.from(context).inflate(R.layout.common_recyclerview,null);
        setView(rootView);
        topBlankDataView  = new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));
        titleMoreDataView  = new TitleMoreDataView(context,rootView.findViewById(R.id.title_more_box));
        bottomBlankDataView  = new BottomBlankDataView(context,rootView.findViewById(R.id.bottom_blank));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void bindView(MeetRecommendItem item) {
        topBlankDataView.setData(item.getTop_blank());
        // The bottom blank is set to "2" only when an outer adapter exists and its wrap layout id
        // is 0; otherwise it is left as it was.
        if(getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData( "2");
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(),
                item.isMore_show(), item.isTitle_show(), false));
        // With null or empty items the method returns before touching the adapter, so any list
        // bound earlier stays on screen unchanged.
        if(item.getItems()==null ||item.getItems().isEmpty()){
            return;
        }
        if(recyclerCommonAdapter == null){
            recyclerCommonAdapter = new RecyclerCommonAdapter<MeetRecommendItem.ItemsBean>(context,R.layout.meet_recommend_item,item.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, MeetRecommendItem.ItemsBean s,int i) {
                    ViewGroup pic_box = holder.getView(R.id.pic_box);
                    LinearLayout ll_memberGroup= holder.getView(R.id.ll_member_group);
                    View view=holder.getView(R.id.bottom_box);
                    View onlineDotV=holder.getView(R.id.view);
                    View hot_box=holder.getView(R.id.hot_box);

                    TextView nameV=holder.getView(R.id.name);
                    TextView textHot=holder.getView(R.id.text_hot);
                    TextView ageV=holder.getView(R.id.age);
                    TextView heightV=holder.getView(R.id.height);
                    TextView distanceV=holder.getView(R.id.distance);

                    // The card is 134/375 of the display width, with a 134:179 aspect ratio. On a
                    // 1080px display the width is 1080 * 134 / 375 = 385 and the height is 385 *
                    // 179 / 134 = 514, both truncated.
                    int width = IUtil.getDisplayWidth() * 134 / 375;
                    ViewGroup.LayoutParams params = pic_box.getLayoutParams();
                    params.width = width;
                    params.height = width * 179 / 134;
                    pic_box.setLayoutParams(params);
                    // The member-group icons arrive as a JSON array string of image URLs, parsed
                    // through SafeJsonUtil.
                    JSONArray jsonArray=SafeJsonUtil.parseJSONArray(s.getMemberGroupIcon());
                    ShapeUtil.shapeOval(onlineDotV, MajiaApplication.assemblyRadius,"#42BD56");
                    ShapeUtil.shapeRect(hot_box, IUtil.dip2px(context,15),"#66000000");
                    ShapeUtil.shapeRect(pic_box, MajiaApplication.assemblyRadius);
                    ShapeUtil.shapeRectShadow(view,"#b3000000","#00000000",MajiaApplication.assemblyRadius, GradientDrawable.Orientation.BOTTOM_TOP);
                    onlineDotV.setVisibility(s.getIs_online()==1?View.VISIBLE:View.GONE);
                    FrescoImageView pic_fsv = holder.getView(R.id.pic);
                    pic_fsv.setWidthAndHeight(params.width,params.height);
                    pic_fsv.loadView(s.getPicUrl(),R.color.image_def);
                    PicSetUitl.assemblyPicWithRadius(pic_fsv);
                    heightV.setText(s.getHeight());
                    nameV.setText(s.getNickname());
                    distanceV.setText(s.getDistance());
                    ageV.setText(s.getBirthdayAge());
                    textHot.setText(s.getBe_liked_num());
                    if (jsonArray!=null&&jsonArray.size()>0){
                        ll_memberGroup.setVisibility(View.VISIBLE);
                        // Icon views are reused by index when a child already exists. Otherwise a
                        // new view is appended that is 13dp tall with a 5dp left margin. Empty
                        // URLs are skipped.
                        for (int j = 0; j < jsonArray.size(); j++) {
                            String text = jsonArray.getString(j);
                            if(!TextUtils.isEmpty(text)){
                                if(j<ll_memberGroup.getChildCount()){
                                    SimpleDraweeView imageView=(SimpleDraweeView)ll_memberGroup.getChildAt(j);
                                    imageView.setVisibility(View.VISIBLE);
                                    FrescoResizeUtil.loadPic(imageView, text);
                                }else {
                                    SimpleDraweeView imageView=new SimpleDraweeView(mContext);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, IUtil.dip2px(mContext,13));
                                    params2.leftMargin=IUtil.dip2px(mContext,5);
                                    FrescoResizeUtil.loadPic(imageView, text);
                                    ll_memberGroup.addView(imageView,params2);
                                }
                            }
                        }
                        // Children past the array length are hidden. With 3 existing icon views
                        // and 1 URL, children 1 and 2 are set to GONE.
                        for (int j = jsonArray.size(); j < ll_memberGroup.getChildCount(); j++) {
                            ll_memberGroup.getChildAt(j).setVisibility(View.GONE);
                        }

                    }else {
                        ll_memberGroup.setVisibility(View.GONE);
                    }

                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        }else {
               // Later binds replace the adapter's list and redraw everything.
               recyclerCommonAdapter.setmDatas(item.getItems());
               recyclerCommonAdapter.notifyDataSetChanged();
           }
        // The listener is reinstalled on every bind and captures this bind's item, so positions
        // are looked up in the latest list. Any exception, such as a position out of range, is
        // swallowed and no navigation happens.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    UrlScheme.toUrl(context, item.getItems().get(position).getLink());
                }catch (Exception e){}
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
