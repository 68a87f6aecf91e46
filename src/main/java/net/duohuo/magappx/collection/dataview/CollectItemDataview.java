package net.duohuo.magappx.collection.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.collection.bean.CollectionItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class CollectItemDataview  extends DataView<CollectionItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.pay_tag)
    FrescoImageView payTagV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.count)
    TextView countV;
    int textMaxWidth;
    boolean isMyCreate=true;
    public CollectItemDataview(Context context) {
        super(context, R.layout.dataview_collect_list_item);
        ShapeUtil.shapeRect(countV,IUtil.dip2px(context,10),"#ffffff");
        textMaxWidth= IUtil.getDisplayWidth() - IUtil.dip2px(context,128);
    }

    @Override
    public void bindView(CollectionItem data) {

        picV.loadView(data.coverUrl,R.color.image_def);
        if (TextUtils.isEmpty(data.feeUrl)) {
            payTagV.setVisibility(View.GONE);
        } else {
            payTagV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(payTagV,data.feeUrl);
        }
        nameV.setText(data.getName());
        timeV.setText(data.getCreateTimeStr());
        desV.setText(data.getShowStatistic());
        desV.setMaxWidth(Integer.MAX_VALUE);
        if(get("isMyCreate")!=null){
            isMyCreate=Boolean.parseBoolean(get("isMyCreate").toString());
            if(isMyCreate){
                countV.setVisibility(View.GONE);
            }else{
                if(data.getUnReadCount()>0){
                    countV.setVisibility(View.VISIBLE);
                    int unReadWidth=TextFaceUtil.getTextWidth(countV.getPaint(),"更新"+data.getUnReadCount()+"篇")+IUtil.dip2px(getContext(),12);
                    desV.setMaxWidth(textMaxWidth-unReadWidth);
                    countV.setText("更新"+data.getUnReadCount()+"篇");
                }else{
                    countV.setVisibility(View.GONE);
                }
            }
        }else{
            countV.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.layout)
    public void toDetail(View v){
        UrlScheme.toUrl(getContext(),getData().getLink());
        if(!isMyCreate&& UserApi.checkLogin()){
            //清除本地未读数量标记
            TopicItemDataView.databaseWriteExecutor.execute(() ->OperationHelper.saveCollectPostCount(getData().getId()+"",getData().getCntCounts()));
            getData().setUnReadCount(0);
            countV.setVisibility(View.GONE);
        }
    }


}
