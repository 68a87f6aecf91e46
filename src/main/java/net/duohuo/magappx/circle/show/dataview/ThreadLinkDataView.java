/*
 * Shows one content entry as a row with an optional picture and a title whose face links are
 * parsed. What a tap does depends on the host screen. Inside SelectThreadActivity it returns the
 * entry's title and link as the activity result and closes that screen. Anywhere else it opens the
 * link through UrlScheme. Both title and link are read from the bound JSON when the tap happens.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.SelectThreadActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * 我的审核内容一行：在选择帖子页点击返回 title/link，其他页面点击打开内容
 */
public class ThreadLinkDataView extends DataView<JSONObject> {

    FrescoImageView picV;
    TextView titleV;

    public ThreadLinkDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.thread_link_item, null);
        setView(view);
        picV = view.findViewById(R.id.pic);
        titleV = view.findViewById(R.id.title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = SafeJsonUtil.getString(getData(), "link");
                // The check uses the context the view was created with, so the same row class
                // works both as a picker and as a plain link.
                if (getContext() instanceof SelectThreadActivity) {
                    Activity activity = (Activity) getContext();
                    // RESULT_OK plus the title and link extras is all the picking screen receives
                    // back.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("title", SafeJsonUtil.getString(getData(), "title")).putExtra("link", link));
                    activity.finish();
                } else {
                    UrlScheme.toUrl(getContext(), link);
                }
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        titleV.setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(data, "title")));
        String pic = SafeJsonUtil.getString(data, "pic");
        // A null or empty pic hides the image view, and loadView is called in either case.
        picV.setVisibility(pic == null || pic.length() == 0 ? View.GONE : View.VISIBLE);
        picV.loadView(pic, R.color.image_def);
    }
}
