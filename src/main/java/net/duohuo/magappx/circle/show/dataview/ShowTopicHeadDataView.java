/*
 * Fills a topic header card with name, icon, info text, cover picture, description and creation
 * time, and lets one toggle collapse or expand the cover and description. bindView sets the
 * content and works out the collapsed state from the isShowDes field and two cached strings, then
 * calls openState to apply it. openClick flips the field, saves it under the same cache key and
 * calls openState again. The cache keys are fixed strings with no topic id in them.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ShowTopicHeadDataView extends DataView<Topic> {


    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.info)
    TextView infoV;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.des)
    TextView desV;


    @BindView(R.id.open)
    TextView openV;

    @BindView(R.id.create_time)
    TextView createTimeV;


    /**
     * Starts true, so the section is expanded until a cached value says otherwise; it keeps its
     * last value between bindView calls when the cache holds nothing.
     */
    private boolean isShowDes = true;
    private boolean isEmptyPic;
    private boolean isEmptyDes;

    private static final String MODIFYTIME = "modify_time";//最后一次修改资料的时间

    private static final String OPEN = "open_des";//是否展开介绍

    public ShowTopicHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_topic_head, null));
    }

    @Override
    public void bindView(Topic data) {
        nameV.setText(TextFaceUtil.parseNoticeLink(data.getName()));
        nameV.setTextColor(getContext().getResources().getColor(R.color.grey_dark));
        iconV.loadView(data.getIconSmail(),R.color.image_def);

        infoV.setText(data.getInfo());

        picV.loadView(data.getCoverPic(),R.color.image_def);
        picV.asCircle(IUtil.dip2px(context,5));
        //长宽都大于0才能进
        if(data.getCoverPicWidth() > 0 & data.getCoverPicHeight() > 0){
            int fixheight = (IUtil.getDisplayWidth() - IUtil.dip2px(context,20))* data.getCoverPicHeight() /data.getCoverPicWidth();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picV.getLayoutParams();
            lp.height = fixheight;
            picV.setLayoutParams(lp);
        }
        desV.setText(data.getDes());

        createTimeV.setText(data.getCreateTimeStr());


        String modifytime = data.getModifyTime();
        String cacheTime = CacheUtils.getString(context,MODIFYTIME);
        String cacheOpen = CacheUtils.getString(context,OPEN);

        if (!TextUtils.isEmpty(cacheOpen)){
            isShowDes = Boolean.parseBoolean(cacheOpen);
        }
        // When a cached modify time exists and differs from the topic's, the new time is stored
        // and the flag reset to "true", so changed details open expanded; the flag is then reread
        // either way.
        if (!TextUtils.isEmpty(cacheTime)){
            if (!modifytime.equals(cacheTime)){
                CacheUtils.putString(context,MODIFYTIME,modifytime);
                CacheUtils.putString(context,OPEN,"true");

            }
            String cacheOpen1 = CacheUtils.getString(context, OPEN);
            isShowDes = Boolean.parseBoolean(cacheOpen1);
        }
        isEmptyPic = TextUtils.isEmpty(data.getCoverPic());
        isEmptyDes = TextUtils.isEmpty(data.getDes());
        // The toggle is hidden only when there is neither a cover nor a description to show or
        // hide.
        openV.setVisibility(isEmptyDes && isEmptyPic ? View.GONE : View.VISIBLE);

        openState();


    }
    @OnClick(R.id.open)
    public void openClick(){
        isShowDes = !isShowDes;
        CacheUtils.putString(context,OPEN,isShowDes +"");
        openState();
    }
    /**
     * Each part shows only when expanded and non-empty, and collapsing hides both; the label
     * switches between the hide and expand texts.
     */
    public void openState(){
        picV.setVisibility(isShowDes ? isEmptyPic ? View.GONE : View.VISIBLE : View.GONE);
        desV.setVisibility(isShowDes ? isEmptyDes ? View.GONE : View.VISIBLE : View.GONE);
        openV.setText(isShowDes ? "隐藏介绍" : "展开介绍");
    }
}
