package net.duohuo.magappx.collection.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.R;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;

public class CollectionAddViewHolder extends DataPageRecycleAdapter.MagViewHolder<JSONObject> {


    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.pics)
    Group picgroup;

    @BindView(R.id.text)
    Group textgroup;

    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.content)
    TextView contentV;


    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.video)
    View videoTagV;
    @BindView(R.id.count)
    TextView countV;


    @BindView(R.id.label)
    ImageView labelV;

    private Context mContext;
    private boolean isAddCollection;

    public CollectionAddViewHolder(ViewGroup parent, boolean isAddCollection) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addorremove_collection, parent,false));
        mContext = parent.getContext();
        this.isAddCollection = isAddCollection;
    }


    @Override
    public void bindValue(JSONObject data, int i) {

        JSONArray picArrs=SafeJsonUtil.getJSONArray(data,"pics_arr");

         if(picArrs.size()==0){
             picgroup.setVisibility(View.GONE);
             textgroup.setVisibility(View.VISIBLE);
             titleV.setText(SafeJsonUtil.getString(data,"title"));
             contentV.setText(SafeJsonUtil.getString(data,"des"));
             videoTagV.setVisibility(View.GONE);
        }else{
             picgroup.setVisibility(View.VISIBLE);
             textgroup.setVisibility(View.GONE);
             String pic= SafeJsonUtil.getString(picArrs,"0.tburl");
             picV.loadView(pic,R.color.image_def);
             videoTagV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(data,"video_url"))?View.GONE:View.VISIBLE);
             countV.setText(""+picArrs.size());
         }

        int collectStatus= SafeJsonUtil.getInteger(data,"is_collect");
         if(isAddCollection){
             if(collectStatus==1){   //已经被添加  1
                 labelV.setImageResource(R.drawable.addthework_pickers_btn_select_d);
             }else if(collectStatus==-1){  //主动选择添加  -1
                 labelV.setImageResource(R.drawable.addthework_pickers_btn_select_n);
             }else{   //未添加 0
                 labelV.setImageResource(R.drawable.addthework_pickers_btn_select_f);
             }
             labelV.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if(collectStatus==1){
                         Ioc.get(IDialog.class).showToastLong(mContext, "该内容已经被添加");
                     }else if(collectStatus==-1){
                         data.put("is_collect",2);
                         getAdapter().notifyDataSetChanged();
                     }else{
                         data.put("is_collect",-1);
                         getAdapter().notifyDataSetChanged();
                     }
                 }
             });
         }else{
             if(collectStatus==1){  //已经在合集中  显示为添加状态  1
                 labelV.setImageResource(R.drawable.addthework_pickers_btn_select_n);
             }else{  //未在合集中
                 labelV.setImageResource(R.drawable.addthework_pickers_btn_select_f);
             }
             labelV.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if(collectStatus==1){
                         data.put("is_collect",2);
                         getAdapter().notifyDataSetChanged();
                     }else{
                         data.put("is_collect",1);
                         getAdapter().notifyDataSetChanged();
                     }
                 }
             });
         }
         layoutV.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 UrlScheme.toUrl(mContext,SafeJsonUtil.getString(data,"link"));
             }
         });

    }


}
