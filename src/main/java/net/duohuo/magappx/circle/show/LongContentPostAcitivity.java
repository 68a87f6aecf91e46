package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.adapter.LongContentAdapter;
import net.duohuo.magappx.circle.show.model.ContentAuthConfig;
import net.duohuo.magappx.circle.show.story.EditStoryFragment;
import net.duohuo.magappx.circle.show.story.SetRoleFragment;
import net.duohuo.magappx.circle.show.story.model.StoryItemModel;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.bean.CollectionManageBean;
import net.duohuo.magappx.common.base.MagBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布长文：标题、段落（文字/故事）编辑，预览页完成设置并发布。
 * 付费、权限、合集等设置在本次编辑中以静态字段与预览页、付费设置页共享。
 */
public class LongContentPostAcitivity extends MagBaseActivity {

    public static int read_para;
    public static int selectp;
    public static int oldPara;
    public static int oldWords;
    public static String price = "0";
    public static String price_type = "0";
    public static boolean syncUserhome;
    public static ContentAuthConfig contentAuthConfig = new ContentAuthConfig();
    public static CollectionCreateBean collectionCreateBean;
    public static CollectionManageBean collectionManageBean;

    SiteConfig siteConfig;
    @Extra
    String title;
    @Extra
    String contentId;
    @Extra
    String showStory;
    @Extra
    String predata;
    @Extra(def = "0")
    String disableSwitchCircle;
    @Extra(def = "false")
    String jumpTo;
    @Extra
    String topicTitle;
    @Extra
    String circleId;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    List<JSONObject> list = new ArrayList<>();
    LongContentAdapter adapter;
    EditText titleV;
    String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_content_post);
        setTitle(TextUtils.isEmpty(title) ? "发布长文" : title);
        read_para = 0;
        selectp = 0;
        oldPara = 0;
        oldWords = 0;
        price = "0";
        price_type = "0";
        syncUserhome = false;
        contentAuthConfig = new ContentAuthConfig();
        collectionCreateBean = null;
        collectionManageBean = null;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getNavigator().setActionText("预览", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPreview();
            }
        });
        Net.url(API.Show.articlePublishGet).param("circle_id", circleId).param("content_id", contentId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    initList(result);
                }
            }
        });
    }

    private void initList(Result result) {
        JSONObject data = result.getData();
        syncUserhome = SafeJsonUtil.getInteger(data, "show_sync_user_home") == 1;
        list.add(item(LongContentAdapter.TYPE_HEADER, data));
        JSONArray content = SafeJsonUtil.getJSONArray(data, "content");
        if (content == null && !TextUtils.isEmpty(predata)) {
            content = new JSONArray();
            JSONArray rich = SafeJsonUtil.getJSONArray(SafeJsonUtil.parseJSONObject(predata), "richContent");
            for (int i = 0; rich != null && i < rich.size(); i++) {
                JSONObject text = new JSONObject();
                text.put("type", "text");
                text.put("content", SafeJsonUtil.getString(rich.getJSONObject(i), "content"));
                content.add(text);
            }
        }
        for (int i = 0; content != null && i < content.size(); i++) {
            list.add(item("story".equals(SafeJsonUtil.getString(content.getJSONObject(i), "type")) ? LongContentAdapter.TYPE_STORY : LongContentAdapter.TYPE_NORMAL, content.getJSONObject(i)));
        }
        list.add(item(LongContentAdapter.TYPE_FOOTER, new JSONObject()));
        adapter = new LongContentAdapter(this, recyclerView, list, result, contentId);
        adapter.setOnClickCallbackListener(new LongContentAdapter.OnClickCallbackListener() {
            @Override
            public void getEditText(EditText editText) {
                titleV = editText;
                if (!TextUtils.isEmpty(topicTitle) && TextUtils.isEmpty(editText.getText())) {
                    editText.setText(topicTitle);
                }
            }

            @Override
            public void addView(View view, boolean isAddRight, int position) {
                JSONObject text = new JSONObject();
                text.put("type", "text");
                text.put("content", "");
                list.add(Math.min(position + 1, list.size() - 1), item(LongContentAdapter.TYPE_NORMAL, text));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void uploadPic(int pos) {
            }

            @Override
            public void removeView(int pos) {
                list.remove(pos);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickPic(boolean isVideo, int pos) {
            }

            @Override
            public void onSetCover(int pos) {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClcikText(int pos) {
                Intent intent = new Intent(getActivity(), LongContentEditTextActivity.class);
                intent.putExtra("circle_id", circleId);
                intent.putExtra("precontent", list.get(pos).toJSONString());
                intent.putExtra("position", pos);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onStoryClick(int position) {
                Bundle arguments = new Bundle();
                arguments.putInt(SetRoleFragment.Role_MODE, SetRoleFragment.ADD_MODE);
                SetRoleFragment fragment = new SetRoleFragment();
                fragment.setArguments(arguments);
                showStoryFragment(fragment);
            }

            @Override
            public void onClickType(String id) {
                typeId = id;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private static JSONObject item(int itemType, JSONObject data) {
        JSONObject item = data == null ? new JSONObject() : data;
        item.put("item_type", itemType);
        return item;
    }

    private void showStoryFragment(androidx.fragment.app.Fragment fragment) {
        findViewById(R.id.story_box).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().add(R.id.story_box, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * 设置角色后进入故事编辑
     */
    public void toEditStory() {
        showStoryFragment(new EditStoryFragment());
    }

    /**
     * 故事编辑完成，作为一个故事段落插入到末尾
     */
    public void setStroyContent(List<StoryItemModel> stories) {
        JSONObject story = new JSONObject();
        story.put("type", "story");
        story.put("story", JSON.toJSONString(stories));
        story.put("content_tips", stories.size() + "条对话");
        list.add(list.size() - 1, item(LongContentAdapter.TYPE_STORY, story));
        adapter.notifyDataSetChanged();
    }

    private void toPreview() {
        if (titleV == null || TextUtils.isEmpty(titleV.getText().toString().trim())) {
            showToast("请输入标题");
            return;
        }
        JSONArray content = new JSONArray();
        int para = 0;
        for (JSONObject item : list) {
            int itemType = SafeJsonUtil.getInteger(item, "item_type");
            if (itemType == LongContentAdapter.TYPE_NORMAL || itemType == LongContentAdapter.TYPE_STORY) {
                if ("text".equals(SafeJsonUtil.getString(item, "type")) && TextUtils.isEmpty(SafeJsonUtil.getString(item, "content"))) {
                    continue;
                }
                item.put("para", ++para);
                content.add(item);
            }
        }
        if (content.isEmpty()) {
            showToast("请输入内容");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("title", titleV.getText().toString().trim());
        data.put("content", content);
        data.put("content_id", contentId);
        data.put("circle_id", circleId);
        data.put("type_id", typeId);
        Intent intent = new Intent(getActivity(), PreViewActivity.class);
        intent.putExtra("data", data.toJSONString());
        intent.putExtra("all_para", para);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && position < list.size()) {
                JSONObject text = SafeJsonUtil.parseJSONObject(data.getStringExtra("text"));
                list.get(position).put("content", SafeJsonUtil.getString(text, "content"));
                list.get(position).put("atuser", SafeJsonUtil.getJSONArray(text, "atuser"));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
