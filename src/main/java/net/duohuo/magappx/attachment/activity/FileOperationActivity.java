/*
 * Lists three file sources and opens FileMineActivity for the source that is tapped, passing this
 * screen's own extras along. The result comes back on this activity's own intent. The screen only
 * closes when FileMineActivity reports that the user confirmed.
 */
package net.duohuo.magappx.attachment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 选择附件来源（微信、QQ、本应用下载），在 FileMineActivity 里选文件，结果 "result" 原样返回
 */
public class FileOperationActivity extends MagBaseActivity {
    /**
     * The request code that ties FileMineActivity's reply to onActivityResult.
     */
    private static final int code_request_file = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        // Each pair holds the label shown on screen and the itemType value that FileMineActivity
        // receives.
        String[][] sources = {{"微信文件", "wx"}, {"QQ文件", "qq"}, {"本应用下载", "app"}};
        int padding = IUtil.dip2px(this, 16);
        for (final String[] source : sources) {
            TextView item = new TextView(this);
            item.setText(source[0]);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FileMineActivity.class);
                    // Forwards every extra of this screen's intent, including any "result" stored
                    // by an earlier pick, so a reopened list gets the last selection.
                    intent.putExtras(getIntent());
                    // FileMineActivity 标题自带"文件"
                    intent.putExtra("title", source[0].replace("文件", ""));
                    intent.putExtra("itemType", source[1]);
                    startActivityForResult(intent, code_request_file);
                }
            });
            box.addView(item);
        }
        setContentView(R.layout.activity_info_container);
        ((ViewGroup) findViewById(R.id.container)).addView(box);
        setTitle("选择文件");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == code_request_file && resultCode == RESULT_OK && data != null) {
            // 只有点了确定才带回并关闭，返回键回到来源列表
            getIntent().putExtra("result", data.getStringExtra("result"));
            if (data.getBooleanExtra("clickConfirm", false)) {
                // Hands back this screen's own intent, so the caller gets its original extras plus
                // "result".
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }
    }
}
