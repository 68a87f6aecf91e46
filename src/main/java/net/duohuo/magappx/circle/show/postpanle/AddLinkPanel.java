/*
 * Builds the post page's add-link panel, which offers two ways to produce a link object for
 * AddLinkCallback. Typing a URL and tapping add sends it to the turn-link endpoint and passes the
 * returned data on. Tapping select thread opens SelectThreadActivity through the static launcher,
 * and the host hands the result to onActivityResult, which builds a title/link object. Both routes
 * meet in addLink, which delivers the object and then calls onCancle. The launcher is static, so
 * it is shared by every panel instance and must be registered by the host before selecting works.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.SelectThreadActivity;

/**
 * 发布页添加链接：输入网址解析，或从我的内容中选择；结果为 title/link/cover
 */
public class AddLinkPanel implements IPanel {

    /**
     * 由发布页在 onCreate 中注册，选择帖子的结果经发布页交给当前面板
     */
    public static ActivityResultLauncher<Intent> activityResultLauncher;

    private View rootView;
    EditText contentV;
    AddLinkCallback callback;

    public AddLinkPanel(final Context context, AddLinkCallback callback) {
        this.callback = callback;
        rootView = LayoutInflater.from(context).inflate(R.layout.show_post_add_link_panel, null);
        // Looks up the input by an id from the core library's R, not the app's.
        contentV = rootView.findViewById(net.duohuo.core.R.id.content);
        rootView.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url = contentV.getText().toString().trim();
                // Whitespace is trimmed first, so input of only spaces sends no request.
                if (TextUtils.isEmpty(url)) return;
                Net.url(API.Show.appContentTurnLink).param("url", url).get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing is reported, and the panel stays open with the input
                        // unchanged.
                        if (result.success()) {
                            addLink(result.getData());
                        }
                    }
                });
            }
        });
        rootView.findViewById(R.id.select_thread).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no launcher is registered, the select button does nothing.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new Intent(context, SelectThreadActivity.class));
                }
            }
        });
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AddLinkPanel.this.callback != null) AddLinkPanel.this.callback.onCancle();
            }
        });
    }

    /**
     * Delivers the object and then calls onCancle, so a successful add also closes the panel. With
     * no callback set, the object is dropped.
     */
    private void addLink(JSONObject object) {
        if (callback != null) {
            callback.addLink(object);
            callback.onCancle();
        }
    }

    public void onActivityResult(ActivityResult result) {
        // A cancelled result or one without an Intent is ignored and leaves the panel open.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        // Only title and link are put here, so any other key the callback reads is absent on this
        // path.
        JSONObject object = new JSONObject();
        object.put("title", result.getData().getStringExtra("title"));
        object.put("link", result.getData().getStringExtra("link"));
        addLink(object);
    }

    @Override
    public View getView() {
        return rootView;
    }

    public interface AddLinkCallback {
        void addLink(JSONObject object);

        void onCancle();
    }
}
