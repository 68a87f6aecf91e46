package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleUpdateCount;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * Row for one of the user's circles with flipping recent titles, an unread badge, and a long-press
 * menu to pin or quit.
 */
public class CircleUserDataView extends DataView<CircleItem> {

    @BindView(butterknife.R.id.icon) FrescoImageView iconV;
    @BindView(R.id.name) TextView nameV;
    @BindView(R.id.flipper) ViewFlipper fiipperV;
    @BindView(R.id.updatecount) TextView updatecountV;
    @BindView(R.id.item_view) View itemV;

    public CircleUserDataView(Context context) {
        super(context);
        setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_item_user, null));
    }

    @Override
    public void bindView(CircleItem circle) {
        // Rounded corners of 5dp, converted to pixels for the device density.
        iconV.asCircle(IUtil.dip2px(context, 5.0f));
        iconV.loadView(circle.getIconSmall(),R.color.image_def);
        nameV.setText(circle.getName());
        fiipperV.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        List<CircleItem.NewContent> contentList = circle.getList();
        if (contentList != null && contentList.size() > 0) {
            // Fills at most as many flipper children as there are titles; leftover children keep
            // their old text.
            for (int i = 0; i < fiipperV.getChildCount(); i++) {
                TextView textView = (TextView) fiipperV.getChildAt(i);
                // With 3 children and 1 title, only the first child is updated.
                if(i < contentList.size()){
                    textView.setText(TextFaceUtil.parseFaceLink(contentList.get(i).getTitle()));
                }
            }
            fiipperV.startFlipping();
        } else {
            // With no titles, only the current child shows the short description and flipping
            // stops.
            TextView textView = (TextView) fiipperV.getCurrentView();
            textView.setText(TextFaceUtil.parseFaceLink(circle.getSimpledes()));
            fiipperV.stopFlipping();
        }
        // Counts of zero or below hide the badge; above 99 it reads "99+".
        updatecountV.setVisibility(circle.getUpdateCount() <= 0L?View.GONE:View.VISIBLE);
        updatecountV.setText(circle.getUpdateCount() > 99?"99+":circle.getUpdateCount()+"");
    }

    @OnClick(R.id.item_view)
    public void onClick(){
        // A horizontal scroll offset means the row is swiped open, so the tap is ignored.
        if(getRootView().getScrollX() == 0){
            if(TextUtils.isEmpty(getData().getLink())){
                return;
            }
            DhDB dhDB = Ioc.get(DhDB.class);
            // Stores the total count as the last seen value so later updates count from here; a
            // missing record is created.
            CircleUpdateCount count = dhDB.queryFrist(CircleUpdateCount.class, "catid=?",getData().getId());
            if(count == null){
                count = new CircleUpdateCount();
                count.catid = getData().getId() + "";
            }
            count.count = getData().getTotalcount();
            dhDB.save(count);
            // Clears the badge locally at once, before the link opens.
            getData().setUpdateCount(0);
            UrlScheme.toUrl(context,getData().getLink());
            notifyChange();
        }
    }

    @OnLongClick(R.id.item_view)
    public boolean onLongClick(){
        final ActionSheet actionSheet = new ActionSheet(context);
        // Menu index 0 pins the circle and index 1 quits; onAction relies on this order.
        actionSheet.setItems(new String[]{"置顶","退出圈子"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer action) {
                switch (action){
                    case 0:
                        onTop();
                        break;
                    case 1:
                        onQuit();
                        break;
                }
            }
        });
        actionSheet.show((Activity) context);
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public void onTop(){
        Net config = Net.url("https://app.circle-site.example/mag/circle/v1/circle/toTopMyCircle");
        config.param("circle_id", getData().getId());
        config.showProgress(true);
        config.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The list reloads only on success so the pinned order comes from the server.
                if(result.success()){
                    ((DataPageAdapter) getAdapter()).refresh();
                }
            }
        });
    }

    public void onQuit(){
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {
            @Override
            public void onClick(int buttonId) {
                // -1 is the confirm button; any other choice leaves the circle joined.
                if (buttonId == -1) {
                    Net config = Net.url("https://app.circle-site.example/mag/circle/v1/show/circleCancleAttention");
                    config.param("circle_id", getData().getId());
                    config.post(new Task<Result>() {
                        @Override
                        public void onResult(Result rv) {
                            if(rv.success()){
                                ((DataPageAdapter) getAdapter()).refresh();
                            }
                            // The server message is shown whether quitting worked or not.
                            Ioc.get(IDialog.class).showToastShort(context,rv.msg());
                        }
                    });
                }

            }
        });
    }

}
