/*
 * Shows one saved favorite in a list row and handles opening and deleting it. Each item uses one
 * of two layouts, a thumbnail layout or a text-only one, chosen by whether it has a picture. A
 * block naming another user is shown when the item has one. A tap opens the item's link. A long
 * press asks for confirmation, calls the cancel endpoint with the item's key, and on success
 * removes the row from the adapter's list and refreshes the list.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import net.duohuo.core.dataview.DataView;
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
import net.duohuo.magappx.main.user.model.UserCollectItem;

public class UserCollectDataView extends DataView<UserCollectItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.box2)
    View box2V;
    @BindView(R.id.title1)
    TextView title1V;
    @BindView(R.id.theme1)
    TextView theme1V;
    @BindView(R.id.theme2)
    TextView theme2V;
    @BindView(R.id.title2)
    TextView title2V;
    @BindView(butterknife.R.id.time)
    TextView timeV;
    @BindView(R.id.sparetimeone)
    TextView sparetimeOneV;
    @BindView(R.id.sparetimetwo)
    TextView sparetimeTwoV;
    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.collect_box)
    View collectBoxV;


    public UserCollectDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_collect_item, null));
        // Square thumbnail: a quarter of the screen width minus the margins
        int picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 4;
        // For example, a 1080 px wide screen at density 3 gives (1080 - 90) / 4 = 247 px, because
        // the integer division drops the half pixel.
        layoutPic(picV, picWidth, picWidth);
    }

    /**
     * The image's current layout params must be LinearLayout params, or the cast throws. The size
     * is set both on the params and through the image view's own setter.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        LinearLayout.LayoutParams pics1Params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        pics1Params.width = width;
        pics1Params.height = height;
        imageView.setWidthAndHeight(width, height);
        imageView.setLayoutParams(pics1Params);
    }

    @Override
    public void bindView(UserCollectItem dataItem) {
        // A null item returns early and leaves the row showing whatever was bound before.
        if (dataItem == null) {
            return;
        }
        // A target user id of 0 marks a plain favorite with no other user. Any other id shows the
        // user block with its time, name and avatar.
        boolean isMineCollect = dataItem.getToUserId() == 0;
        // Only null counts as no picture. An empty string still selects the thumbnail layout.
        boolean hasPic = dataItem.getPic() != null;
        box1V.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        box2V.setVisibility(hasPic ? View.GONE : View.VISIBLE);
        // The user block is looked up through the root view on every bind instead of being held in
        // a bound field.
        getRootView().findViewById(R.id.toUserLayout).setVisibility(isMineCollect ? View.GONE : View.VISIBLE);
        if (!isMineCollect) {
            timeV.setText(dataItem.getCreateTimeStr());
            userNameV.setText(dataItem.getName());
            headV.loadView(dataItem.getHead(), R.color.image_def, true);
        }
        if (hasPic) {
            picV.loadView(dataItem.getPic(), R.color.image_def);
            title1V.setText(dataItem.getTitle());
            theme1V.setText(dataItem.getCatName());
            // The spare time label appears only for plain favorites. This way the creation time
            // shows once, either in the user block or here.
            sparetimeOneV.setVisibility(isMineCollect ? View.VISIBLE : View.GONE);
            sparetimeOneV.setText(dataItem.getCreateTimeStr());
        } else {
            title2V.setText(dataItem.getTitle());
            theme2V.setText(dataItem.getCatName());
            sparetimeTwoV.setVisibility(isMineCollect ? View.VISIBLE : View.GONE);
            sparetimeTwoV.setText(dataItem.getCreateTimeStr());
        }
    }


    @OnClick(R.id.collect_box)
    public void collectBoxClick() {
        UserCollectItem collectItem = getData();
        if (collectItem == null) {
            return;
        }
        String link = collectItem.getLink();
        // A null or empty link makes the tap do nothing.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        UrlScheme.toUrl(context, link);
    }

    @OnLongClick(R.id.collect_box)
    public boolean collectBoxOnLongClick() {
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除这条收藏？", new DialogCallBack() {
            @Override
            public void onClick(int i) {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    Net collectNet = Net.url("https://app.site.example/mag/user/v1/User/cancelCollect");
                    // getData() is read when the user confirms, so the key belongs to whatever
                    // item the row shows at that moment.
                    collectNet.param("key", getData().getKey());
                    collectNet.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                Ioc.get(IDialog.class).showToastShort(getContext(), "删除成功");
                                // The row is removed from the adapter's backing list by its
                                // position, and then the whole list is refreshed. On failure
                                // nothing is shown and the row stays.
                                UserCollectDataView.this.getAdapter().getValues().remove(getPosition());
                                UserCollectDataView.this.getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });

        // Returning true consumes the long press, so the view does not also treat it as a
        // normal press.
        return true;
    }
}
