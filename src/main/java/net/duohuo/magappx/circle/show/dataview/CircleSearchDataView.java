/*
 * Shows one circle search result with its icon and name, and on tap hands the chosen circle back
 * to whoever asked. The receiver is a one-shot static callback if one is set, and otherwise an
 * activity result carrying circleId, fid and title. In both cases the host activity is finished,
 * so the context must be an Activity.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.CircleSearchItem;
import net.duohuo.magappx.common.util.PicSetUitl;

public class CircleSearchDataView extends DataView<CircleSearchItem> {

    /**
     * Static and shared by all rows; onClick clears it after one use, so the caller must set it
     * again for each selection.
     */
    public static CircleSelectCallback circleSelectCallback;

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.item)
    View itemV;

    public CircleSearchDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.circle_search_data_view, null));
    }

    @Override
    public void bindView(CircleSearchItem item) {
        picV.loadView(item.getIconTburl(), R.color.image_def);
        PicSetUitl.picWithRadius(picV);
        nameV.setText(item.getNameStr());
    }

    @OnClick(R.id.item)
    public void onClick() {
        // A url-type circle with no publish jump link cannot be chosen: its forbid tips are shown
        // and the screen stays open.
        if("url".equals(getData().getCircleType()) && TextUtils.isEmpty(getData().getPublishJumpLink())) {
            showToast(getData().getForbidPublishTips());
            return;
        }
        // Without a link the tap does nothing and the screen stays open.
        if(TextUtils.isEmpty(getData().getLink()))
            return;
        // The link's parameters supply circleId and fid, and missing ones become empty strings in
        // the result intent.
        Bundle bundle = UrlScheme.getParamMap(getData().getLink());
        if (circleSelectCallback != null) {
            bundle.putString("title", getData().getNameStr());
            circleSelectCallback.callback(bundle);
            circleSelectCallback = null;
        } else {
            Intent intent = new Intent();
            intent.putExtra("circleId", bundle.getString("circleId", ""));
            intent.putExtra("fid", bundle.getString("fid", ""));
            intent.putExtra("title", getData().getNameStr());
            ((Activity)getContext()).setResult(Activity.RESULT_OK, intent);
        }
        ((Activity) getContext()).finish();
    }

    public interface CircleSelectCallback {
        void callback(Bundle bundle);
    }
}
