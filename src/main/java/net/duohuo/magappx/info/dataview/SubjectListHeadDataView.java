/*
 * Shows the header of a subject list: a full-width picture and a collapsible summary. The
 * constructor sizes the picture to the screen width, bindView loads the picture and the summary
 * text, and a posted check shows the expand arrow when the text runs past four lines. moreClick
 * toggles between four lines and the full text.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class SubjectListHeadDataView extends DataView<JSONObject> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.more)
    ImageView moreV;


    @BindColor(R.color.grey_dark)
    int grey_dark;

    public SubjectListHeadDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context); //实例化填充器
//头文件
        setView(inflater.inflate(R.layout.item_subjectlist_headview, null));
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        params.width = IUtil.getDisplayWidth();
        // The picture keeps a 640:280 ratio to the screen width. For example, a 1080 px width
        // gives a height of 1080 * 280 / 640 = 472.
        params.height = params.width
                * 280 / 640;
        picV.setWidthAndHeight(params.width, params.height);
        picV.setLayoutParams(params);
    }


    @Override
    public void bindView(JSONObject data) {

        picV.loadView(data.getString("pic_url"), R.color.image_def);

        // With an empty summary the method returns after loading the picture, so desV and moreV
        // keep whatever they showed before.
        if (TextUtils.isEmpty(data.getString("des"))) {
            return;
        }

        SpannableString str = new SpannableString("摘 要 | " + data.getString("des"));
        // Colours the first five characters, the prefix label and its separator, in grey_dark; the
        // rest of the summary keeps the view's own colour.
        str.setSpan(new ForegroundColorSpan(grey_dark), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        desV.setText(str);
        // The line count is only known after layout, so the check is posted to run once desV has
        // measured the new text.
        desV.post(new Runnable() {
            @Override
            public void run() {
                if (desV.getLineCount() > 4) {
                    moreV.setVisibility(View.VISIBLE);
                } else {
                    moreV.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Tracks whether the summary is expanded; it starts collapsed and is not reset when new data
     * is bound.
     */
    private boolean isAll = false;

    @OnClick(R.id.more)
    public void moreClick() {
        isAll = !isAll;
        // Expanded mode allows up to 100 lines, and collapsed mode goes back to four, the same
        // limit that decides whether the arrow is shown.
        desV.setMaxLines(isAll ? 100 : 4);
        moreV.setImageResource(isAll ? R.drawable.arrow_small_up : R.drawable.arrow_small_down);
    }


}
