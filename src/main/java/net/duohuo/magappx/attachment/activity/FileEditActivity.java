/*
 * Lets the user review and extend a list of attached files, then hands the list back to the
 * caller. The starting list and an optional config arrive as JSON intent extras; the config's
 * max_num sets the cap, which defaults to 9. The list feeds an adapter whose notifyDataSetChanged
 * override keeps the add-button counter in step. Tapping the add box opens FileOperationActivity
 * with the current list, and its result is merged back into the adapter. finish() serialises the
 * adapter's values into the "result" extra of the launch intent as the OK result, whichever way
 * the screen is left.
 */
package net.duohuo.magappx.attachment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.attachment.dataview.FileEditDataView;
import net.duohuo.magappx.circle.show.model.FileItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class FileEditActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    @BindView((R.id.tv_add))
    TextView tvAddV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_edit);

        JSONObject attachConfigJo = SafeJsonUtil.parseJSONObject(getIntent().getStringExtra("attachConfigJo"));
        if (attachConfigJo != null) {
            // A missing or unparsable max_num falls back to 9; with no config at all, the field
            // initializer's 9 stays.
            limitSize = SafeJsonUtil.getInteger(attachConfigJo.getString("max_num"), 9);
        }

        setTitle("编辑文件");

        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        List<FileItem> list = SafeJsonUtil.parseList(getIntent().getStringExtra("result"), FileItem.class);

        if (list == null) {
            list = new ArrayList<>();
        }

        IconImageGet.instance().getDrawable(Ioc.get(SiteConfig.class).showAttachFFIcon);
        // Sets the initial counter: with 3 parsed items and a cap of 9 it reads 3/9. The adapter
        // override below refreshes it after that.
        tvAddV.setText("添加文件(" + list.size() + "/" + limitSize + ")");

        adapter = new IncludeEmptyAdapter(getActivity(), "", FileItem.class, FileEditDataView.class) {
            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                tvAddV.setText("添加文件(" + getValues().size() + "/" + limitSize + ")");
            }
        };
        adapter.set("EMPTY_KEY_HINT", "暂无相关文件");
        adapter.set("open_pay", SafeJsonUtil.getBoolean(attachConfigJo, "open_pay"));
        adapter.addAll(list);
        listView.setAdapter(adapter);
    }

    private int code_request_file = 100;

    private IncludeEmptyAdapter adapter;

    private int limitSize = 9;

    @OnClick(R.id.add_file_box)
    public void onClickAddFileBox() {
        // The cap is inclusive: with limitSize 9 and 9 files already held, the picker is not
        // opened and a toast is shown instead.
        if (adapter.getCount() >= limitSize) {
            showToast("最多只能上传" + limitSize + "个文件！");
            return;
        }
        Intent intent = new Intent(getActivity(), FileOperationActivity.class);
        intent.putExtra("attachConfigJo", getIntent().getStringExtra("attachConfigJo"));
        intent.putExtra("result", JSON.toJSONString(adapter.getValues()));
        startActivityForResult(intent, code_request_file);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == code_request_file) {
            String value = data.getStringExtra("result");
            List<FileItem> list = SafeJsonUtil.parseList(value, FileItem.class);
            // Drops held entries that equal returned items (by FileItem's equals) before
            // appending, so items sent back replace the ones held rather than duplicate them.
            adapter.getValues().removeAll(list);
            adapter.addAll(list);
        }
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, getIntent().putExtra("result", JSON.toJSONString(adapter.getValues())));
        super.finish();
    }
}
