/*
 * Shows one saved post draft from the local database and lets the user reopen or delete it.
 * bindView parses the draft JSON to choose a display text: the draft title, or else the first
 * non-empty rich-content text. It also counts the local media files that still exist on disk and
 * uses the first of them as a preview, while the header line joins the formatted timestamp and the
 * draft title. A tap opens the editor activity chosen by forumType, passing the raw draft JSON and
 * its id. A long press asks for confirmation, deletes the row through DhDB and refreshes the
 * owning DbBeanAdapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.DraftBean;

public class DraftDataView extends DataView<DraftBean> {

    @BindView(R.id.infor)
    TextView inforV;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.contentlayout)
    View contentLayoutV;

    @BindView(R.id.pic_number)
    TextView picNumV;

    @BindView(R.id.piclayout)
    View piclayoutV;





    public DraftDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.item_draft_view,null);
        setView(view);
    }

    @Override
    public void bindView(DraftBean data) {
        // The timestamp is formatted as epoch milliseconds in the device's default locale and time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        inforV.setText(format.format(Long.valueOf(data.timestamp)) + "  " + data.title);
        // The stored draft is expected to be JSON with a "richContent" array; both the text
        // fallback and the media scan read that array.
        JSONObject json = JSON.parseObject(data.draft);
        JSONArray content = json.getJSONArray("richContent");
        String title = json.getString("title");
        if (TextUtils.isEmpty(title)) {
            // Fallback text is the first non-empty "content" in order. Entries with content "" and
            // "Hi" give "Hi".
            for (int i = 0;i < content.size();i++) {
                String text = content.getJSONObject(i).getString("content");
                if (!TextUtils.isEmpty(text)) {
                    title = text;
                    break;
                }
            }
        }
        String picPath = "";
        int picNum = 0;
        // Each rich-content entry may carry a "pic" array. Photos are checked by "url" and other
        // media by "thumbFilePath", and only files that still exist are counted. With three
        // entries whose first file was deleted, picNum is 2 and the preview is the second file's
        // path.
        for (int i = 0;i < content.size();i++) {
            JSONObject item = content.getJSONObject(i);
            JSONArray pics = SafeJsonUtil.getJSONArray(item,"pic");
            for (int j = 0;j < pics.size();j++) {
                JSONObject pic = pics.getJSONObject(j);
                boolean isPic = pic.getBoolean("isPic");
                if (isPic) {
                    if (new File(pic.getString("url")).exists()) {
                        picNum++;
                        if (TextUtils.isEmpty(picPath)) {
                            picPath = pic.getString("url");
                        }
                    }
                } else {
                    if (new File(pic.getString("thumbFilePath")).exists()) {
                        picNum++;
                        if (TextUtils.isEmpty(picPath)) {
                            picPath = pic.getString("thumbFilePath");
                        }
                    }
                }
            }
        }
        // Lets clickable spans produced by TextFaceUtil respond to taps.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());

        // When there is neither text nor an existing file, the whole content area is hidden.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(picPath)){
            contentLayoutV.setVisibility(View.GONE);
        }else {
            contentLayoutV.setVisibility(View.VISIBLE);
            // The count badge shows only when more than one file exists, as the count followed by
            // a fixed suffix.
            picNumV.setVisibility(picNum > 1 ? View.VISIBLE : View.GONE);
            picNumV.setText(picNum + "图");
            if (TextUtils.isEmpty(title)) {
                contentV.setVisibility(View.GONE);
            }else {
                contentV.setVisibility(View.VISIBLE);
                contentV.setText(TextFaceUtil.parseTopicDigestAndTop(title, null, 0, 0));
            }
            if (TextUtils.isEmpty(picPath)) {
                piclayoutV.setVisibility(View.GONE);
            }else {
                piclayoutV.setVisibility(View.VISIBLE);
                picV.loadLocalImage(picPath, R.color.grey_bg);
            }

        }
    }

    @OnClick(R.id.layout)
    public void onLayoutClick(View view) {
        // Only forumType 0, 1 and 2 open an editor, and any other value is ignored. The three
        // targets use different extra keys for the circle id and the title, and all three receive
        // the draft JSON, its id and the draft-box flag. The context must be an Activity, because
        // it is cast before starting.
        int type = getData().forumType;
        if (type == 1) {
            Intent intent = new Intent((Activity) getContext(), ShowPostActivity.class);
            intent.putExtra("circle_id", getData().circleId);
            intent.putExtra("circleTitle", getData().title);
            intent.putExtra("predata", getData().draft);
            intent.putExtra("draftid", getData().pkId);
            intent.putExtra("isFromDraftBox", true);
            ((Activity) getContext()).startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent((Activity) getContext(), LongContentPostAcitivity.class);
            intent.putExtra("circleId", getData().circleId);
            intent.putExtra("title", getData().title);
            intent.putExtra("predata", getData().draft);
            intent.putExtra("draftid", getData().pkId);
            intent.putExtra("isFromDraftBox", true);
            ((Activity) getContext()).startActivity(intent);
        } else if (type == 0) {
            Intent intent = new Intent((Activity) getContext(), ThreadPostActivity.class);
            intent.putExtra("fid", getData().fid);
            intent.putExtra("circleId", getData().circleId);
            intent.putExtra("name", getData().title);
            intent.putExtra("predata", getData().draft);
            intent.putExtra("draftid", getData().pkId);
            intent.putExtra("isFromDraftBox", true);
            ((Activity) getContext()).startActivity(intent);
        }
    }

    @OnLongClick(R.id.layout)
    public boolean onLayoutLongClick(View view) {
        // Returning true below consumes the long press, so no click fires after the dialog opens.
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除这条草稿？", new DialogCallBack() {
            @Override
            public void onClick(int flag) {
                // -1 is the positive (confirm) button
                if (flag == -1) {
                    // The row is deleted first, and then the adapter reloads, so the list no
                    // longer shows the deleted draft.
                    Ioc.get(DhDB.class).delete(getData());
                    ((DbBeanAdapter) getAdapter()).refresh();
                }
            }

        });
        return true;
    }
}
