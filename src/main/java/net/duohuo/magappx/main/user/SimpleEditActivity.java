/*
 * Shows one text field filled from the intent extras "title", "hint", "content" and "minlines",
 * with the picture box hidden. The "完成" action runs save, which either hands the text straight
 * back to the caller or first posts it to the "url" extra and hands it back only once the server
 * reports success. done is the only path that sets a result and finishes, so a failed post leaves
 * the page open with the typed text kept.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

/**
 * Edits one text. With a "url" the text is posted under "contentKey" together with the
 * "commonJsonStr" fields; the text comes back as "content".
 */
public class SimpleEditActivity extends MagBaseActivity {
    EditText contentV;
    View picBoxV;
    PicUploadLayout picUploadLayoutV;
    View videoLayoutV;
    VideoUploadView videoThumbnailV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_edit_activity);
        Intent it = getIntent();
        setTitle(it.getStringExtra("title"));
        contentV.setHint(it.getStringExtra("hint"));
        contentV.setText(it.getStringExtra("content"));
        contentV.setMinLines(it.getIntExtra("minlines", 1));
        // Moves the cursor to the end of the prefilled text, so typing continues after it.
        contentV.setSelection(contentV.length());
        picBoxV.setVisibility(View.GONE);
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public void videoLayoutClick() {
    }

    private void save() {
        final String content = contentV.getText().toString();
        // Whitespace-only text counts as empty here, though the untrimmed text is what gets sent.
        // The check is skipped only when "textEmptyAble" is the string "true"; a boolean extra of
        // that name is not read.
        if (TextUtils.isEmpty(content.trim()) && !"true".equals(getIntent().getStringExtra("textEmptyAble"))) {
            showToast("请输入内容");
            return;
        }
        String url = getIntent().getStringExtra("url");
        // With no url the edit stays local: the text goes back to the caller and nothing is sent.
        if (TextUtils.isEmpty(url)) {
            done(content);
            return;
        }
        Net net = Net.url(url);
        // When the extra parses to an object, each of its keys becomes a request parameter
        // alongside the text.
        JSONObject common = SafeJsonUtil.parseJSONObject(getIntent().getStringExtra("commonJsonStr"));
        if (common != null) {
            for (String key : common.keySet()) {
                net.param(key, common.get(key));
            }
        }
        String contentKey = getIntent().getStringExtra("contentKey");
        // If "contentKey" is missing or empty, the text is sent under "content".
        net.param(TextUtils.isEmpty(contentKey) ? "content" : contentKey, content);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed result shows nothing here and keeps the page open.
                if (result.success()) {
                    done(content);
                }
            }
        });
    }

    private void done(String content) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("content", content));
        finish();
    }
}
