/*
 * Shows a web preview of an article and lets the user adjust its cover and title before publishing
 * it. onCreate starts two things together: it loads the preview page and fetches the saved article
 * settings, which fill title, summary, cover type, the cover arrays and picAids. The cover editor
 * is opened with those values and writes its changes back through onActivityResult. Publishing
 * sends the current values, then shows a share popup whose dismissal opens the returned link and
 * closes the screen.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.SharePostPopWindow;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;

public class PcArticlePreview extends BaseWebActivity {
    @Extra(def = "")
    String contentId;
    @BindView(R.id.webView)
    MagBizWebView webView;

    @BindView(R.id.mode)
    TextView modeV;

    /**
     * Both start as empty arrays and are replaced by the fetch; cover_arr is also replaced by the
     * cover editor's result.
     */
    JSONArray pics_arr = new JSONArray();
    JSONArray cover_arr = new JSONArray();
    JSONObject jo;
    String title;// 标题
    String content_desc;// 简述
    int cover_type;// 封面
    /**
     * Comma-separated attachment ids sent as "pics" on publish. The field stays null until the
     * fetch or the editor sets it, and a fetched cover type 0 leaves it unset.
     */
    String picAids;
    boolean has_video = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_article_preview);
        setTitle("预览");

        // Publishing sends whatever title, summary, cover type and pic ids are held at tap time,
        // so tapping before the initial fetch returns does nothing.
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jo == null) return;
                Net net = Net.url(API.Show.articlePublish);
                net.param("content_id", contentId)
                        .param("title", title)
                        .param("pics", picAids)
                        .param("cover_type", cover_type)
                        .param("des", content_desc).get(new Task<Result>() {
                    @Override
                    public void onResult(final Result result) {
                        if (result.success()) {
                            // The share fields come from "sharedata" of the parsed JSON, while the
                            // link opened on dismiss is read from the top level of the raw
                            // response text.
                            JSONObject sharedData = result.json().getJSONObject("sharedata");
                            Share share = SafeJsonUtil.parseBean(sharedData, Share.class);
                            ShareConfig config = ShareConfig.newBuilder(getActivity()).appendPlatItems(ShareConfig.platsExcludeLetter).setShare(share).setType(1).setTypeValue(SafeJsonUtil.getString(sharedData, "type_value")).build();
                            SharePostPopWindow popWindow = new SharePostPopWindow(getActivity(), config);
                            popWindow.show(getActivity());
                            // The listener is set after show(), and the screen moves on to the
                            // published link only once the popup is dismissed.
                            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    UrlScheme.toUrl(getActivity(), JSON.parseObject(result.plain()).getString("link"));
                                    getActivity().finish();
                                }
                            });
                        }
                    }
                });
            }
        });

        Net net = Net.url(API.Show.articlePublishGet);
        net.param("content_id", contentId)
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing is stored, so jo and title stay null and both publish
                        // and cover editing do nothing.
                        if (result.success()) {
                            jo = result.getData();
                            title = SafeJsonUtil.getString(jo, "title");
                            pics_arr = SafeJsonUtil.getJSONArray(jo, "pics_arr");
                            cover_arr = SafeJsonUtil.getJSONArray(jo, "cover_arr");
                            cover_type = SafeJsonUtil.getInteger(jo, "cover_type");
                            content_desc = SafeJsonUtil.getString(jo, "des");
                            has_video = SafeJsonUtil.getBoolean(jo, "has_video");
                            // Types 1 and 3 take a single id, read from cover_arr with the key
                            // path "0.pic_aid".
                            if (cover_type == 3 || cover_type == 1) {
                                picAids = SafeJsonUtil.getString(cover_arr, "0.pic_aid");
                            } else if (cover_type == 2) {
                                // Type 2 joins the "aid" of up to the first three cover entries
                                // with commas, with no comma after the last one taken. With four
                                // entries: i=0 adds a0 and a comma, i=1 adds a1 and a comma, and
                                // i=2 adds a2 and skips the comma because i == 2, giving
                                // "a0,a1,a2". With two entries, i=1 equals size - 1, giving
                                // "a0,a1".
                                StringBuilder imgAid = new StringBuilder();
                                for (int i = 0; i < 3; i++) {
                                    if (cover_arr.size() > i) {
                                        imgAid.append(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(cover_arr, i), "aid"));
                                        if (i == 2 || i == cover_arr.size() - 1) {
                                            continue;
                                        }
                                        imgAid.append(",");
                                    }
                                }
                                picAids = imgAid.toString();
                            }
                        }
                    }
                });
        WebObj obj = new WebObj(this, this);
        addWebObj(obj);
        // contentId is appended to the query as is, and the page may finish loading before or
        // after the settings fetch returns.
        loadUrl(API.Show.articlePublishPreview + "?content_id=" + contentId);
    }

    /**
     * Title is cut to 40 characters. It does nothing if the initial fetch has not yet set the title.
     */
    @OnClick(R.id.set_cover)
    public void toSetCover(View view) {
        if (title == null) return;
        // The editor receives everything as one JSON string under "config_data"; pics_arr goes in
        // as the pre-cover choices and cover_arr as the current cover.
        Intent intent = new Intent(getActivity(), EditCoverAndTitleActivity.class);
        JSONObject data = new JSONObject();
        data.put("title", title.substring(0, title.length() > 40 ? 40 : title.length()));
        data.put("summary", content_desc);
        data.put("hasVideo", has_video);
        data.put("cover_arr", cover_arr);
        data.put("preCoverArray", pics_arr);
        data.put("cover_type", cover_type);
        intent.putExtra("config_data", data.toJSONString());
        startActivityForResult(intent, 0x1044);
    }

    /**
     * The request code is not checked: any RESULT_OK return is read as the editor's JSON under
     * "result". It replaces picAids, summary, title, cover type and cover_arr, while pics_arr and
     * has_video keep their fetched values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            JSONObject result = SafeJsonUtil.parseJSONObject(intent.getStringExtra("result"));
            picAids = SafeJsonUtil.getString(result, "pics");
            content_desc = SafeJsonUtil.getString(result, "summary");
            title = SafeJsonUtil.getString(result, "title");
            cover_type = SafeJsonUtil.getInteger(result, "cover_type");
            cover_arr = SafeJsonUtil.getJSONArray(result, "cover_arr");
            // Only types 0 to 3 have a label (no image, single image, three images, video); any
            // other value leaves the previous text in place.
            if (cover_type == 0) { //无图模式
                modeV.setText("无图模式");
            } else if (cover_type == 1) { //单图模式
                modeV.setText("单图模式");
            } else if (cover_type == 2) { //三图模式
                modeV.setText("三图模式");
            } else if (cover_type == 3) { //视频模式
                modeV.setText("视频模式");
            }
        }
    }
}
