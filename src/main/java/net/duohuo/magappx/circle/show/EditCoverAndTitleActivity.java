/*
 * Lets the user edit a post's title, summary, cover style and cover images, then either saves them
 * to the server or hands them back to the calling screen. When contentId is set, the current
 * values come from the preview detail request, and saving calls the edit request and then shows a
 * share popup. Otherwise the values come from the config_data JSON, and saving returns a JSON
 * result through setResult. Image tiles live in piclayout, and bitmapList holds each tile's URL or
 * path at the same index, which setCoversByClick relies on. selectViews holds the chosen tiles in
 * cover order, cover_type and coverLimit follow the style picked in coverStyleClick, and every
 * change of selection ends in setCoversByClick to redraw the three cover slots.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.SharePostPopWindow;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent.Pic;

import top.zibin.luban.OnCompressListener;

public class EditCoverAndTitleActivity extends MagBaseActivity {

    //封面样式 0:无封面；1：单图；2：三图；3：视频
    int cover_type;
    /**
     * Image source for each tile, either an http URL or a local path, kept at the same index as
     * its tile in piclayout. addImage(File) inserts at the front of both, and the other addImage
     * methods append to both, so lookups through indexOfChild stay aligned.
     */
    List<String> bitmapList = new ArrayList<>();
    /**
     * Tiles picked as covers, in slot order; the first three fill the cover slots and their Pic
     * tags give the aids sent on save. The 16 is only the starting capacity.
     */
    List<ViewGroup> selectViews = new ArrayList<>(16);
    //当前样式最多可选的封面数
    int coverLimit = 0;
    /**
     * JSON holding the current title, summary, cover type, covers and pictures; it is read only
     * when contentId is empty.
     */
    @Extra
    String config_data;
    /**
     * When non-empty, values are loaded from and saved to the server for this content instead of
     * going through config_data.
     */
    @Extra
    String contentId;

    @BindView(R.id.post_title)
    EditText titleV;
    @BindView(R.id.summary)
    EditText summaryV;
    @BindView(R.id.titlecount)
    TextView titleCountV;
    @BindView(R.id.summarycount)
    TextView summarycountV;
    @BindViews({R.id.nopic, R.id.onepic, R.id.threepic, R.id.videopic,})
    LinearLayout[] picStyleLayouts;
    @BindViews({R.id.cover_one, R.id.cover_two, R.id.cover_three})
    FrescoImageView[] covers;
    @BindViews({R.id.cover_one_layout, R.id.cover_two_layout, R.id.cover_three_layout})
    ViewGroup[] coverparents;
    @BindView(R.id.play)
    View playV;
    @BindView(R.id.coverdes)
    View coverdesV;
    @BindView(R.id.coverlayout)
    View coverlayoutV;
    @BindView(R.id.cover_pool)
    View coverpoolV;
    @BindView(R.id.piclayout)
    LinearLayout piclayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window shrinks when the soft keyboard opens instead of being covered by it, so the
        // title and summary fields stay reachable while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_edit_cover_and_title);
        findViewById(R.id.blank_for_statue).setVisibility(View.GONE);
        setTitle("编辑封面/标题");

        // Three square cover slots share the width left after 60 dp of margins; on a 1080 px
        // screen where 60 dp is 180 px, each slot is (1080 - 180) / 3 = 300 px wide and high.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 60)) / 3;
        for (int i = 0; i < coverparents.length; i++) {
            ViewGroup.LayoutParams layoutParams = coverparents[i].getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            coverparents[i].setLayoutParams(layoutParams);
        }

        titleV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming with setText fires afterTextChanged again with exactly 40 characters,
                // so that nested call updates the counter; setSelection then puts the cursor after
                // the last kept character.
                if (s.length() > 40) {
                    titleV.setText(s.subSequence(0, 40));
                    titleV.setSelection(titleV.length());
                    Ioc.get(IDialog.class).showToastShort(EditCoverAndTitleActivity.this
                            .getActivity(), "最多40个字符");
                }
                // Counter shows the current length against the limit, e.g. "12/40".
                titleCountV.setText(titleV.length() + "/40");
            }
        });
        summaryV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming as the title with an 85-character cap; pasting 100 characters
                // keeps the first 85 and shows "85/85".
                if (s.length() > 85) {
                    summaryV.setText(s.subSequence(0, 85));
                    summaryV.setSelection(summaryV.length());
                    Ioc.get(IDialog.class).showToastShort(EditCoverAndTitleActivity.this
                            .getActivity(), "最多85个字符");
                }
                summarycountV.setText(summaryV.length() + "/85");
            }
        });

        // Server mode: the form is filled only after the preview request succeeds; on failure the
        // fields stay empty.
        if (!TextUtils.isEmpty(contentId)) {
            Net net = Net.url(API.Show.previewDetail);
            net.param("content_id", this.contentId);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        JSONObject data = result.getData();
                        LogUtil.i("zmh", data.toJSONString());
                        boolean has_video = SafeJsonUtil.getBoolean(data, "has_video");
                        if (!has_video) {
                            //禁止用户选择视频模式
                            picStyleLayouts[3].setClickable(false);
                            ((TextView) picStyleLayouts[3].getChildAt(0)).setTextColor(ContextCompat
                                    .getColor(getActivity(), R.color.grey_light));
                        }
                        // Title is cut to at most 40 characters to match the field limit; a
                        // 50-character title keeps characters 0 to 39.
                        String title = SafeJsonUtil.getString(data, "title").substring(0,
                                SafeJsonUtil.getString(data, "title").length() <= 40 ? SafeJsonUtil.getString(data, "title")
                                        .length() : 40);
                        titleV.setText(title);
                        // The server sends the summary under "des"; it is cut to 85 characters
                        // like the field.
                        String summary = SafeJsonUtil.getString(data, "des").substring(0,
                                SafeJsonUtil.getString(data, "des").length() <= 85 ? SafeJsonUtil.getString(data, "des")
                                        .length() : 85);
                        summaryV.setText(summary);
                        //首先添加封面 封面的id
                        JSONArray coverArr = SafeJsonUtil.getJSONArray(data, "cover_arr");
                        //然后添加图片id
                        JSONArray pics_arr = SafeJsonUtil.getJSONArray(data, "pics_arr");
                        Map<String, Integer> coverPositionMap = new HashMap<>();
                        Map<String, Integer> picsAidMap = new HashMap<>();

                        // The style is applied while piclayout is still empty, so selectCover
                        // clears selectViews and preselects nothing; the covers chosen below come
                        // from cover_arr instead. The cover_type value indexes the tabs in the
                        // order no cover, one picture, three pictures, video.
                        coverStyleClick(picStyleLayouts[SafeJsonUtil.getInteger(data, "cover_type")]);
                        //占位，保证按封面位置写入时下标有效
                        selectViews.add(null);
                        selectViews.add(null);
                        selectViews.add(null);
                        // Set of picture aids (the stored 0 is never read), used to tell covers
                        // that are also pictures apart from covers that exist only as covers.
                        for (int i = 0; i < pics_arr.size(); i++) {
                            JSONObject obj = SafeJsonUtil.getJSONObjectFromArray(pics_arr, i);
                            picsAidMap.put(SafeJsonUtil.getString(obj, "aid"), 0);
                        }
                        int index = 0;
                        //添加封面
                        for (int i = 0; i < coverArr.size(); i++) {
                            JSONObject selectCover = SafeJsonUtil.getJSONObjectFromArray(coverArr, i);
                            String aid = SafeJsonUtil.getString(selectCover, "aid");
                            if (picsAidMap.containsKey(aid)) {
                                coverPositionMap.put(SafeJsonUtil.getString(selectCover, "aid"), i);
                            } else {
                                addImage(SafeJsonUtil.getString(selectCover, "url"),
                                        SafeJsonUtil.getString(selectCover, "aid"));
                                ViewGroup childAt = (ViewGroup) piclayout.getChildAt(piclayout.getChildCount() - 1);
                                selectViews.set(index, childAt);
                            }
                            index++;
                        }
                        //添加全部图片
                        for (int i = 0; i < pics_arr.size(); i++) {
                            JSONObject picsJsonObject = SafeJsonUtil.getJSONObjectFromArray(pics_arr, i);
                            String aid = SafeJsonUtil.getString(picsJsonObject, "aid");
                            if (coverPositionMap.containsKey(aid)) {
                                addImage(SafeJsonUtil.getString(picsJsonObject, "url"), aid);
                                ViewGroup childAt = (ViewGroup) piclayout.getChildAt(piclayout.getChildCount() - 1);
                                selectViews.set(coverPositionMap.get(aid), childAt);
                            } else {
                                addImage(SafeJsonUtil.getString(picsJsonObject, "url"), aid);
                            }
                        }
                        //去掉最初的3个null
                        selectViews.remove(null);
                        selectViews.remove(null);
                        selectViews.remove(null);
                        // Redraws the slots and tile markers for the restored selection.
                        setCoversByClick();
                    }
                }
            });
        } else {
            // Local mode repeats the restore steps of the server branch. Here the video flag is
            // "hasVideo", the summary key is "summary", and the title and summary are filled after
            // the covers.
            JSONObject jsonObject = SafeJsonUtil.parseJSONObject(config_data);
            boolean has_video = SafeJsonUtil.getBoolean(jsonObject, "hasVideo");
            if (!has_video) {
                //禁止用户选择视频模式
                picStyleLayouts[3].setClickable(false);
                ((TextView) picStyleLayouts[3].getChildAt(0)).setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.grey_light));
            }
            //首先添加封面 封面的id
            JSONArray coverArr = SafeJsonUtil.getJSONArray(jsonObject, "cover_arr");
            //然后添加图片id
            JSONArray pics_arr = SafeJsonUtil.getJSONArray(jsonObject, "pics_arr");
            Map<String, Integer> coverPositionMap = new HashMap<>();
            Map<String, Integer> picsAidMap = new HashMap<>();

            coverStyleClick(picStyleLayouts[SafeJsonUtil.getInteger(jsonObject, "cover_type")]);
            //占位，保证按封面位置写入时下标有效
            selectViews.add(null);
            selectViews.add(null);
            selectViews.add(null);
            for (int i = 0; i < pics_arr.size(); i++) {
                JSONObject obj = SafeJsonUtil.getJSONObjectFromArray(pics_arr, i);
                picsAidMap.put(SafeJsonUtil.getString(obj, "aid"), 0);
            }
            int index = 0;
            //添加封面
            for (int i = 0; i < coverArr.size(); i++) {
                JSONObject selectCover = SafeJsonUtil.getJSONObjectFromArray(coverArr, i);
                String aid = SafeJsonUtil.getString(selectCover, "aid");
                if (picsAidMap.containsKey(aid)) {
                    coverPositionMap.put(SafeJsonUtil.getString(selectCover, "aid"), i);
                } else {
                    addImage(SafeJsonUtil.getString(selectCover, "url"),
                            SafeJsonUtil.getString(selectCover, "aid"));
                    ViewGroup childAt = (ViewGroup) piclayout.getChildAt(piclayout.getChildCount() - 1);
                    selectViews.set(index, childAt);
                }
                index++;
            }
            //添加全部图片
            for (int i = 0; i < pics_arr.size(); i++) {
                JSONObject picsJsonObject = SafeJsonUtil.getJSONObjectFromArray(pics_arr, i);
                String aid = SafeJsonUtil.getString(picsJsonObject, "aid");
                if (coverPositionMap.containsKey(aid)) {
                    addImage(SafeJsonUtil.getString(picsJsonObject, "url"), aid);
                    ViewGroup childAt = (ViewGroup) piclayout.getChildAt(piclayout.getChildCount() - 1);
                    selectViews.set(coverPositionMap.get(aid), childAt);
                } else {
                    addImage(SafeJsonUtil.getString(picsJsonObject, "url"), aid);
                }
            }
            //去掉最初的3个null
            selectViews.remove(null);
            selectViews.remove(null);
            selectViews.remove(null);
            setCoversByClick();
            String title = SafeJsonUtil.getString(jsonObject, "title").substring(0,
                    SafeJsonUtil.getString(jsonObject, "title").length() <= 40 ? SafeJsonUtil.getString(jsonObject, "title")
                            .length() : 40);
            titleV.setText(title);
            String summary = SafeJsonUtil.getString(jsonObject, "summary").substring(0,
                    SafeJsonUtil.getString(jsonObject, "summary").length() <= 85 ? SafeJsonUtil.getString(jsonObject, "summary")
                            .length() : 85);
            summaryV.setText(summary);
        }

        // The save button checks the selection, collects the aids, then branches on contentId the
        // same way onCreate does.
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                JSONObject jsonObject = new JSONObject();
                // One-picture and video styles need one cover and the three-picture style needs
                // three; the no-cover style passes with an empty selection because selectCover
                // cleared it.
                if ((cover_type == 1 || cover_type == 3) && selectViews.size() < 1) {
                    showToast("请选择一张封面");
                    return;
                }
                if (cover_type == 2 && selectViews.size() < 3) {
                    showToast("三图模式必须有3张封面");
                    return;
                }
                JSONArray coverArr = new JSONArray();
                // Each selected tile must have finished uploading so that its aid is known. The
                // aids are joined in slot order, e.g. 11, 12, 13 gives "11,12,13", and coverArr
                // gets the matching url and aid pairs.
                for (int i = 0; i < selectViews.size(); i++) {
                    Pic tag = (Pic) selectViews.get(i).getTag();
                    if (!tag.isUpload) {
                        showToast("图片上传中，请稍候");
                        return;
                    }
                    stringBuilder.append(tag.aid);
                    if (i < selectViews.size() - 1) {
                        stringBuilder.append(",");
                    }
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("url", tag.url);
                    jsonObj.put("aid", tag.aid);
                    coverArr.add(jsonObj);
                }

                // Server save sends the title, the summary as "des", the aid list and the style;
                // the share popup opens only on success.
                if (!TextUtils.isEmpty(contentId)) {
                    Net net = Net.url(API.Show.editTextContent);
                    net.param("content_id", contentId);
                    net.param("title", titleV.getText().toString());
                    net.param("pics", stringBuilder.toString());
                    net.param("cover_type", cover_type);
                    net.param("des", summaryV.getText().toString());
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(final Result result) {
                            if (result.success()) {
                                // The share data in the response builds a share popup; when it is
                                // dismissed, in any way, the "link" from the same response is
                                // opened and this screen finishes.
                                JSONObject jsonObject = result.json().getJSONObject("sharedata");
                                Share share = SafeJsonUtil.parseBean(jsonObject, Share.class);
                                ShareConfig config = ShareConfig.newBuilder(getActivity())
                                        .appendPlatItems(ShareConfig.platsExcludeLetter)
                                        .setShare(share)
                                        .setType(1)
                                        .setTypeValue(SafeJsonUtil.getString(jsonObject, "type_value"))
                                        .build();
                                SharePostPopWindow window = new SharePostPopWindow(getActivity(), config);
                                window.show(getActivity());
                                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        UrlScheme.toUrl(getActivity(), JSON.parseObject(result.plain()).getString("link"));
                                        getActivity().finish();
                                    }
                                });

                            }
                        }
                    });
                } else {
                    // Local save returns the edited values as a JSON string under the "result"
                    // extra. Unlike the server request, the summary key here is "summary", and
                    // cover_arr carries a url and an aid for each cover.
                    Intent intent = new Intent();
                    jsonObject.put("pics", stringBuilder.toString());
                    jsonObject.put("summary", summaryV.getText().toString());
                    jsonObject.put("title", titleV.getText().toString());
                    jsonObject.put("cover_arr", coverArr);
                    jsonObject.put("cover_type", cover_type);
                    intent.putExtra("result", jsonObject.toJSONString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Opens the album picker; its answer comes back in onActivityResult under request code 0x1002.
     */
    @OnClick({R.id.select_pic})
    public void toSelectPic() {
        Intent pic = new Intent(Ioc.getCurrentActivity(), PicPickAlbumActivity.class);
        startActivityForResult(pic, 0x1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picker returns a JSON array of file paths, and each one is compressed and then added
        // as a tile. An exception while parsing is caught and ignored, so nothing is added.
        if (requestCode == 0x1002) {
            String resultStr = data.getStringExtra("result");
            try {
                JSONArray obj = JSONArray.parseArray(resultStr);
                for (int i = 0; i < obj.size(); i++) {
                    String path = obj.getString(i);
                    compressPhoto(path);
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Compresses the photo through OperationHelper; only a successful compression creates a tile,
     * while start and error events do nothing.
     */
    public void compressPhoto(String path) {
        OperationHelper.compress(getActivity(), path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                addImage(file);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Builds a tile for a newly picked local photo and starts its upload. The tile goes to the
     * front of piclayout and its path to the front of bitmapList so the indices keep matching. Its
     * Pic starts with isUpload false, which blocks saving while the tile is selected, and the
     * loading mark stays until the upload callback reports success.
     */
    private void addImage(File file) {
        // Decoded within a 1000 by 1000 bound and shown directly as a bitmap.
        Bitmap localImage = PhotoUtil.getLocalImage(file, 1000, 1000);
        bitmapList.add(0, file.getAbsolutePath());
        ViewGroup picLayout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_longcontent_pre_cover, null);
        picLayout.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        FrescoImageView image = picLayout.findViewById(R.id.pic);
        image.setImageBitmap(localImage);
        final Pic pic = new Pic();
        pic.setMediaUploadCallback(new Pic.MediaUploadCallback() {
            @Override
            public void sucess(Pic mPic) {
                picLayout.findViewById(R.id.loading).setVisibility(View.GONE);
            }

            @Override
            public void failed(Pic pic) {
                // On failure the tile is removed on the UI thread. Its bitmapList entry is removed
                // at the tile's index before the view itself, keeping both lists aligned, and the
                // cover slots are redrawn only if the tile was a selected cover.
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup view = (ViewGroup) picLayout.getParent();
                        bitmapList.remove(view.indexOfChild(picLayout));
                        if (view != null) {
                            view.removeView(picLayout);
                        }
                        if (selectViews.remove(picLayout)) {
                            setCoversByClick();
                        }
                    }
                });
            }
        });
        pic.isUpload = false;
        pic.url = file.getAbsolutePath();
        picLayout.setOnClickListener(picSelectClick);
        picLayout.setTag(pic);
        pic.view = picLayout;
        piclayout.addView(picLayout, 0);
        //上传封面
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }

    /**
     * Tile for a local file that already has an aid: appended at the end and marked as uploaded,
     * so it can be saved right away.
     */
    private void addImage(File file, String aid) {
        PhotoUtil.getLocalImage(file, 200, 200);
        bitmapList.add(file.getAbsolutePath());
        ViewGroup picLayout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_longcontent_pre_cover, null);
        picLayout.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        FrescoImageView image = picLayout.findViewById(R.id.pic);
        image.loadLocalImage(file.getAbsolutePath(), R.color.image_def);
        final Pic mPic = new Pic();
        picLayout.findViewById(R.id.loading).setVisibility(View.GONE);
        mPic.isUpload = true;
        mPic.aid = aid;
        mPic.url = file.getAbsolutePath();
        picLayout.setOnClickListener(picSelectClick);
        picLayout.setTag(mPic);
        mPic.view = picLayout;
        piclayout.addView(picLayout);
    }

    /**
     * Tile for an image that already has an aid, used when restoring the form. It is appended at
     * the end of both piclayout and bitmapList and marked as uploaded. URLs starting with "http"
     * load from the network, and anything else loads as a local path.
     */
    private void addImage(String url, String aid) {
        bitmapList.add(url);
        ViewGroup picLayout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_longcontent_pre_cover, null);
        picLayout.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        FrescoImageView image = picLayout.findViewById(R.id.pic);
        if (url.startsWith("http")) {
            image.loadView(url, R.color.image_def);
        } else {
            image.loadLocalImage(url, R.color.image_def);
        }
        final Pic mPic = new Pic();
        picLayout.findViewById(R.id.loading).setVisibility(View.GONE);
        mPic.isUpload = true;
        mPic.aid = aid;
        mPic.url = url;
        picLayout.setOnClickListener(picSelectClick);
        picLayout.setTag(mPic);
        mPic.view = picLayout;
        piclayout.addView(picLayout);
    }

    /**
     * Tile click handler. In three-picture mode a click toggles the tile in or out of selectViews,
     * and adding is refused once coverLimit tiles are chosen; with 3 chosen, 3 > 2 shows the
     * toast. Every other style keeps a single cover, so the click replaces the selection.
     */
    View.OnClickListener picSelectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cover_type == 2) {
                if (selectViews.contains(v)) {
                    selectViews.remove(v);
                    setCoversByClick();
                } else {
                    if (selectViews.size() > coverLimit - 1) {
                        showToast("此模式最多" + coverLimit + "封面，请取消一张");
                    } else {
                        selectViews.add((ViewGroup) v);
                        setCoversByClick();
                    }
                }
            } else {
                selectViews.clear();
                selectViews.add((ViewGroup) v);
                setCoversByClick();
            }
        }
    };

    /**
     * Redraws the cover slots from selectViews. Markers on all tiles (children 1 and 3) are hidden
     * first. Slot i then shows the image of the i-th selected tile, found in bitmapList at that
     * tile's index in piclayout, and slots without a selection become invisible.
     */
    private void setCoversByClick() {
        for (int i = 0; i < piclayout.getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) piclayout.getChildAt(i);
            viewGroup.getChildAt(1).setVisibility(View.GONE);
            viewGroup.getChildAt(3).setVisibility(View.GONE);
        }

        for (int i = 0; i < covers.length; i++) {
            if (selectViews.size() > i) {
                coverparents[i].setVisibility(View.VISIBLE);
                ViewGroup viewGroup = selectViews.get(i);
                if (bitmapList.get(piclayout.indexOfChild(viewGroup)).startsWith("http")) {
                    covers[i].loadView(bitmapList.get(piclayout.indexOfChild(viewGroup)), R.color.image_def);
                } else {
                    covers[i].loadLocalImage(bitmapList.get(piclayout.indexOfChild(viewGroup)), R.color.image_def);
                }
                // Three-picture mode shows child 1, the numbered marker, while other styles show
                // child 3; the number is set either way, e.g. the second selected tile gets "2".
                viewGroup.getChildAt(cover_type == 2 ? 1 : 3).setVisibility(View.VISIBLE);
                ((TextView) viewGroup.getChildAt(1)).setText("" + (i + 1));
            } else {
                coverparents[i].setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Style tab click, also called from onCreate with the saved cover_type. Child 1 of each tab is
     * its selection mark, and only the clicked tab keeps it visible; the tab's position 0 to 3
     * becomes cover_type.
     */
    @OnClick({R.id.nopic, R.id.onepic, R.id.threepic, R.id.videopic})
    public void coverStyleClick(View v) {
        for (int i = 0; i < picStyleLayouts.length; i++) {
            picStyleLayouts[i].getChildAt(1).setVisibility(View.GONE);
        }
        ((ViewGroup) v).getChildAt(1).setVisibility(View.VISIBLE);
        if (v == picStyleLayouts[0]) {
            cover_type = 0;
            selectCover(0);
        }
        if (v == picStyleLayouts[1]) {
            cover_type = 1;
            selectCover(1);
        } else if (v == picStyleLayouts[2]) {
            cover_type = 2;
            selectCover(2);
        } else if (v == picStyleLayouts[3]) {
            cover_type = 3;
            selectCover(3);
        }
    }

    /**
     * Resets the selection for a new style and preselects tiles from the front of piclayout. The
     * no-cover style hides the cover description, slots and tile pool and sets coverLimit to 0.
     * One-picture and video styles select the first tile, and three-picture mode selects up to the
     * first three. bitmapList.size() is used as the tile count because both lists stay the same
     * length.
     */
    private void selectCover(int type) {
        for (int i = 0; i < piclayout.getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) piclayout.getChildAt(i);
            viewGroup.getChildAt(1).setVisibility(View.GONE);
        }
        selectViews.clear();
        playV.setVisibility(View.GONE);
        if (type == 0) {
            coverdesV.setVisibility(View.GONE);
            coverlayoutV.setVisibility(View.GONE);
            coverpoolV.setVisibility(View.GONE);
            coverLimit = 0;
        } else {
            coverdesV.setVisibility(View.VISIBLE);
            coverlayoutV.setVisibility(View.VISIBLE);
            coverpoolV.setVisibility(View.VISIBLE);
        }
        coverparents[0].setVisibility(View.INVISIBLE);
        coverparents[1].setVisibility(View.INVISIBLE);
        coverparents[2].setVisibility(View.INVISIBLE);
        if (type == 1) {
            coverLimit = 1;
            if (bitmapList.size() > 0) {
                coverparents[0].setVisibility(View.VISIBLE);
                ViewGroup viewGroup = (ViewGroup) piclayout.getChildAt(0);
                selectViews.add(viewGroup);
                setCoversByClick();
            }
        } else if (type == 2) {
            coverLimit = 3;
            // With only two tiles, selectViews gets both and the third slot stays invisible, so
            // saving is refused until a third cover is chosen.
            for (int i = 0; i < 3; i++) {
                if (bitmapList.size() > i) {
                    ViewGroup viewGroup = (ViewGroup) piclayout.getChildAt(i);
                    selectViews.add(viewGroup);
                } else {
                    coverparents[i].setVisibility(View.INVISIBLE);
                }
            }
            setCoversByClick();
        } else if (type == 3) {
            coverLimit = 1;
            // The video style shows the play view over the cover area and allows one cover.
            playV.setVisibility(View.VISIBLE);
            if (bitmapList.size() > 0) {
                ViewGroup viewGroup = (ViewGroup) piclayout.getChildAt(0);
                selectViews.add(viewGroup);
                setCoversByClick();
            }
        }
    }

}
