/*
 * Shows a PicNoticeBean as a header, a picture scaled to the available width, and a ViewFlipper
 * that rolls through the notice titles. When the context is a MagBaseActivity, a RollingObserver
 * follows its lifecycle, stopping the flipper on pause and restarting it on resume. bindView
 * reuses item views that earlier binds inflated. A tap on the picture opens pic_link, and a tap on
 * a notice opens that item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.PicNoticeBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.ShapeUtil;

public class PicNoticeCombinationDataview extends DataView<PicNoticeBean> {

    TitleMoreDataView titleMoreDataView;
    @BindView(R.id.pic)
    FrescoImageView picV;
    int width;
    @BindView(R.id.adline)
    ViewFlipper adline;
    /**
     * A cache of item views indexed by position. It grows to the largest item count bound so far
     * and is never trimmed.
     */
    List<View> itemViews = new ArrayList<>();

    public PicNoticeCombinationDataview(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.pic_notice_compose_view,null));
        titleMoreDataView = new TitleMoreDataView(context,getRootView().findViewById(R.id.title_more_box));
        width = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(),48f);
        RollingObserver rollingObserver = new RollingObserver();
        // Only a MagBaseActivity context gets the observer; with any other context, flipping does
        // not follow pause and resume.
        if(context instanceof MagBaseActivity) {
            ((MagBaseActivity) context).getLifecycle().addObserver(rollingObserver);
        }
        adline.setInAnimation(AnimationUtils.loadAnimation(context,R.anim.push_up_in));
        adline.setOutAnimation(AnimationUtils.loadAnimation(context,R.anim.push_up_out));
        ShapeUtil.shapeRect(adline,IUtil.dip2px(getContext(),8F),ContextCompat.getColor(getContext(), R.color.grey_bg));
    }

    public class RollingObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Resume restarts flipping only for three or more items, while bindView starts it for
            // two or more.
            if(getData() != null && getData().getItems() != null && getData().getItems().size() > 2){
                adline.startFlipping();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            adline.stopFlipping();
        }
    }

    @Override
    public void bindView(PicNoticeBean bean) {
        titleMoreDataView.setData(new TitleMoreItem(bean.getTitle(),bean.getMore_link(),bean.getGuide_jump_des(),bean.isMore_show(),bean.isTitle_show(),false));
        picV.loadView(bean.getPic(), R.color.image_def);
        int h =IUtil.dip2px(getContext(),80f);
        try {
            // The same scaling as the image list: h = width / sw * sh, or 80dp when sw does not
            // parse.
            h = (int)(width/Float.parseFloat(""+bean.getSw()) * bean.getSh());
        }catch (Exception e){ }
        picV.getLayoutParams().height = h;

        final int size = bean.getItems().size();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        adline.removeAllViews();
        for(int index =0;index<size;index++) {
            PicNoticeBean.Items items = bean.getItems().get(index);
            View itemView = null;
            // Views are reused by position. A bind with 3 items inflates 3; a later bind with 2
            // reuses the first two and leaves the third cached.
            if (itemViews.size() > index) {
                itemView = itemViews.get(index);
            } else {
                itemView = inflater.inflate(R.layout.item_pic_notice_combination_view, null);
                itemViews.add(itemView);
            }
            TextView title = itemView.findViewById(net.duohuo.core.R.id.content);
            title.setText(items.getTitle());
            // The listener is replaced on every bind, so a reused view opens the current item's
            // link and not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(),items.getLink());
                }
            });
            // The flipper is cleared before this loop, so reused views have no parent when added.
            adline.addView(itemView);
        }

        // With one item or none there is nothing to rotate, so flipping is not started here.
        if (size > 1) {
            adline.startFlipping();
        }
    }


    /**
     * Wired by the view binding. It reads the bound data at tap time, so it follows the latest
     * bindView.
     */
    @OnClick({R.id.pic})
    public void picClick(){
        UrlScheme.toUrl(getContext(),getData().getPic_link());
    }
}
