/*
 * Edits a long article as a list of JSON rows shown by LongContentAdapter: a header, paragraph
 * rows that hold text or a story, and a footer. onCreate resets the static fields and then loads
 * any saved article. toPreview packs the filled paragraphs into a content array and opens
 * PreViewActivity, and publish posts the article it returns along with the static settings.
 * Paragraph text is edited in LongContentEditTextActivity, and each paragraph's picture is picked,
 * compressed and uploaded. Every one of these flows comes back through onActivityResult.
 */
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
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.adapter.LongContentAdapter;
import net.duohuo.magappx.circle.show.model.ContentAuthConfig;
import net.duohuo.magappx.circle.show.story.EditStoryFragment;
import net.duohuo.magappx.circle.show.story.SetRoleFragment;
import net.duohuo.magappx.circle.show.story.model.StoryItemModel;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.bean.CollectionManageBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * 发布长文：标题、段落（文字/故事）编辑，预览页完成设置并发布。
 * 付费、权限、合集等设置在本次编辑中以静态字段与预览页、付费设置页共享。
 */
public class LongContentPostAcitivity extends MagBaseActivity {

    /**
     * These statics outlive the activity, so onCreate resets all ten of them; otherwise a new
     * article would inherit the previous one's price, paid paragraphs and collection.
     */
    public static int read_para;
    public static int selectp;
    public static int oldPara;
    public static int oldWords;
    /**
     * Kept as strings and sent unchanged in publish; "0" is the value onCreate resets them to.
     */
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
    /**
     * The declared defaults are strings, "0" and "false", and apply when the caller omits these
     * extras.
     */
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

    /**
     * Holds the header at index 0 and the footer at the last index, with paragraph rows between
     * them. The adapter shows this same list, so every change must be followed by a notify call.
     */
    List<JSONObject> list = new ArrayList<>();
    LongContentAdapter adapter;
    EditText titleV;
    /**
     * Set only by the adapter's onClickType callback. It stays null until a category is picked and
     * is sent as type_id in both the preview data and publish.
     */
    String typeId;
    /**
     * Remembers which row asked for a picture while the picker is open, because the picker's
     * result carries no position.
     */
    int picPosition;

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
        // With no saved content, each richContent entry of predata becomes a text paragraph that
        // keeps only that entry's content string.
        if (content.isEmpty() && !TextUtils.isEmpty(predata)) {
            content = new JSONArray();
            JSONArray rich = SafeJsonUtil.getJSONArray(SafeJsonUtil.parseJSONObject(predata), "richContent");
            for (int i = 0; rich != null && i < rich.size(); i++) {
                JSONObject text = new JSONObject();
                text.put("type", "text");
                text.put("content", SafeJsonUtil.getString(rich.getJSONObject(i), "content"));
                content.add(text);
            }
        }
        // 新文章从一个空段落开始：段落上才有添加图片、添加段落的按钮
        if (content.isEmpty()) {
            JSONObject text = new JSONObject();
            text.put("type", "text");
            text.put("content", "");
            content.add(text);
        }
        // A row typed story becomes a story card, and every other type becomes a normal paragraph.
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
                // Inserts right after the tapped row, capped at size-1 so the new paragraph always
                // lands before the footer. Tapping row 3 in a 6-row list inserts at 4.
                list.add(Math.min(position + 1, list.size() - 1), item(LongContentAdapter.TYPE_NORMAL, text));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void uploadPic(int pos) {
                picPosition = pos;
                // The picker's reply comes back under request code 4098, which onActivityResult
                // matches.
                startActivityForResult(new Intent(getActivity(), PicPickAlbumActivity.class).putExtra("single", true), 4098);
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
                IUtil.hideSoftInput(recyclerView);
            }

            @Override
            public void onClcikText(int pos) {
                Intent intent = new Intent(getActivity(), LongContentEditTextActivity.class);
                intent.putExtra("circle_id", circleId);
                // The row goes out as a JSON string together with its index. The editor must send
                // position back so onActivityResult can write the text into the same row.
                intent.putExtra("precontent", list.get(pos).toJSONString());
                intent.putExtra("position", pos);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onStoryClick(int position) {
                Bundle arguments = new Bundle();
                // Story creation starts with role setup in add mode, shown over the list in
                // story_box.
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
        // Tags the given object in place rather than copying it, so a row is the same object as
        // the JSON it came from. A null data gets a new empty object.
        JSONObject item = data == null ? new JSONObject() : data;
        item.put("item_type", itemType);
        // 段落卡片按 isShow 显示
        if (itemType == LongContentAdapter.TYPE_NORMAL || itemType == LongContentAdapter.TYPE_STORY) {
            item.put("isShow", true);
        }
        return item;
    }

    private void showStoryFragment(androidx.fragment.app.Fragment fragment) {
        findViewById(R.id.story_box).setVisibility(View.VISIBLE);
        // Each fragment is added on top and pushed onto the back stack, so Back removes the latest
        // one. commitAllowingStateLoss avoids a crash when this runs after the state is saved.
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
        // With 5 dialogue items the card tip reads "5条对话".
        story.put("content_tips", stories.size() + "条对话");
        // Inserts at size-1, which is the footer's index, so the story lands after the last
        // paragraph and the footer stays last.
        list.add(list.size() - 1, item(LongContentAdapter.TYPE_STORY, story));
        adapter.notifyDataSetChanged();
    }

    private void toPreview() {
        // titleV is set only once the adapter hands over the header's EditText, so previewing
        // before the list loads shows the title prompt.
        if (titleV == null || TextUtils.isEmpty(titleV.getText().toString().trim())) {
            showToast("请输入标题");
            return;
        }
        JSONArray content = new JSONArray();
        int para = 0;
        for (JSONObject item : list) {
            int itemType = SafeJsonUtil.getInteger(item, "item_type");
            if (itemType == LongContentAdapter.TYPE_NORMAL || itemType == LongContentAdapter.TYPE_STORY) {
                // upload is 1 while a picture is uploading and 2 once it is done; any other value
                // means there is no picture. A single upload still running blocks the whole
                // preview.
                if (SafeJsonUtil.getInteger(item, "upload") == 1) {
                    showToast("文件正在上传，请稍后再试！");
                    return;
                }
                boolean hasPic = SafeJsonUtil.getInteger(item, "upload") == 2;
                // A story row always counts as having text; a text row counts only when its
                // content is non-empty.
                boolean hasText = !"text".equals(SafeJsonUtil.getString(item, "type")) || !TextUtils.isEmpty(SafeJsonUtil.getString(item, "content"));
                if (!hasPic && !hasText) {
                    continue;
                }
                // Empty rows are skipped before para is counted. With paragraphs A, an empty one,
                // then B, A gets para 1 and B gets para 2.
                para++;
                // 段落的图片作为同一段的图片块放在文字前
                if (hasPic) {
                    JSONObject pic = new JSONObject();
                    pic.put("pic_aid", SafeJsonUtil.getString(item, "pic_aid"));
                    pic.put("url", SafeJsonUtil.getString(item, "loca_pic"));
                    JSONObject img = new JSONObject();
                    img.put("type", "img");
                    // The image block shares its paragraph's para, so a paragraph with both a
                    // picture and text yields two content entries with the same number.
                    img.put("para", para);
                    img.put("list", new JSONArray());
                    img.getJSONArray("list").add(pic);
                    content.add(img);
                }
                if (hasText) {
                    // The list row itself goes into content and gains a para field, so a later
                    // preview overwrites that value on the row.
                    item.put("para", para);
                    content.add(item);
                }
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
        // all_para is the count of kept paragraphs; for example, it is 3 when three of five rows
        // had a picture or text.
        intent.putExtra("all_para", para);
        // Request code 2: PreViewActivity's OK result carries the final article under result, and
        // onActivityResult passes it to publish.
        startActivityForResult(intent, 2);
    }

    /**
     * 图片压缩后经上传器上传(与发动态的图片相同); 段落的 upload: 1 上传中, 2 完成
     */
    private void addPic(final JSONObject item, String path) {
        OperationHelper.compress(getActivity(), path, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                RichContent.Pic pic = new RichContent.Pic();
                pic.url = file.getAbsolutePath();
                // The compressed file's local path is shown at once while the upload runs.
                item.put("loca_pic", pic.url);
                item.put("upload", 1);
                adapter.notifyDataSetChanged();
                pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic media) {
                        item.put("pic_aid", media.aid);
                        item.put("upload", 2);
                        // Refreshes through notifyList, which posts to the UI thread, so the
                        // callback's own thread does not matter.
                        notifyList();
                    }

                    @Override
                    public void failed(RichContent.Pic media) {
                        // A failed upload removes the local preview and resets upload to 0. The
                        // paragraph then counts as having no picture, and preview is no longer
                        // blocked.
                        item.remove("loca_pic");
                        item.put("upload", 0);
                        notifyList();
                    }
                });
                FileUploaderUtil.getFileUploader(FileUploaderUtil.ShowType, pic).uploadPic(pic);
            }

            @Override
            public void onError(Throwable e) {
                showToast("图片处理失败");
            }
        });
    }

    private void notifyList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 预览页确认后的文章(标题、内容、封面、摘要)连同本次编辑的设置发布
     */
    private void publish(JSONObject article) {
        Net net = Net.url(API.Show.articlePublish);
        // Copies each key of the article from the preview page as a request param before the
        // settings below are added.
        for (String key : article.keySet()) {
            net.param(key, article.get(key));
        }
        net.param("circle_id", circleId);
        net.param("content_id", contentId);
        net.param("type_id", typeId);
        net.param("read_para", read_para);
        net.param("price", price);
        net.param("price_type", price_type);
        net.param("can_copy", contentAuthConfig.getCanCopy());
        net.param("can_down", contentAuthConfig.getCanDown());
        net.param("is_origin", contentAuthConfig.getIsOrigin());
        net.param("can_origin_pic", contentAuthConfig.getCanOriginPic());
        // collect_id is sent only when a collection was created during this edit.
        if (collectionCreateBean != null) {
            net.param("collect_id", collectionCreateBean.id);
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // On success, opens the link from the reply and closes the editor. On failure
                    // nothing changes, so the user can publish again from preview.
                    UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(result.json(), "link"));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            // The position is bounds-checked because rows may have changed while the editor was
            // open. A missing position reads as -1 and is ignored.
            if (position >= 0 && position < list.size()) {
                JSONObject text = SafeJsonUtil.parseJSONObject(data.getStringExtra("text"));
                list.get(position).put("content", SafeJsonUtil.getString(text, "content"));
                // Both content and atuser are replaced, so mentions removed in the editor also
                // disappear from the row.
                list.get(position).put("atuser", SafeJsonUtil.getJSONArray(text, "atuser"));
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 4098 && resultCode == RESULT_OK && data != null) {
            JSONArray paths = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
            // Only the first path is used. A picPosition past the list end, left after rows were
            // removed, is ignored.
            if (paths != null && paths.size() > 0 && picPosition < list.size()) {
                addPic(list.get(picPosition), paths.getString(0));
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            publish(SafeJsonUtil.parseJSONObject(data.getStringExtra("result")));
        }
    }
}
