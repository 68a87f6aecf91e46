/*
 * Manages one editable option row of a vote: a text field capped at 12 characters, a delete button
 * and an optional picture. Picking a picture goes through an action sheet to either a shooting
 * screen (request 4099) or a single-pick album (request 4098), and the result reaches this row
 * only when onActivityResult is called on it. A picked file is compressed, shown locally and
 * uploaded, with its upload state kept as a RichContent.Pic in the image view's tag. getText and
 * getPicAid report the option's text and picture state, and addOption restores a saved option when
 * editing.
 */
package net.duohuo.magappx.circle.vote.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;

import top.zibin.luban.OnCompressListener;

public class VoteOptionComp {

    @BindView(R.id.des)
    EditText desV;
    @BindView(R.id.delete)
    View delete;
    @BindView(R.id.select)
    View selectV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.loading)
    View loadingV;
    Context mContext;
    /**
     * Container holding the option rows; its child count decides whether this row may be deleted.
     */
    ViewGroup parent;
    View rootView;
    /**
     * List of rows shared with the caller, from which onDelete removes this row along with its
     * view.
     */
    List<VoteOptionComp> mlist;
    /*
                 * -1表示这张图片加载成功了，有要保存的图片，但是还没有上传
                 *  0表示没有图片
                 *  非-1 & 非0 表示图片已经上传了，aid就是这个值
                 *
                 */
    public static final String LOADING = "-1";
    public static final String NO_PIC = "0";
    /**
     * Metadata read from the original path in compressPhoto and copied into the upload record by
     * addImage; each new pick overwrites it.
     */
    JSONObject photoInfoObj;
    public VoteOptionComp(Context mContext, ViewGroup parent,List<VoteOptionComp> mlist) {
        this.mContext = mContext;
        this.parent = parent;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_vote_option_item, null);
        ButterKnife.bind(this,rootView);
        this.mlist = mlist;
        desV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 12 characters is cut back to the first 12 and the cursor is
                // moved to the end. The setText call fires this watcher again, but the shortened
                // text no longer exceeds the limit, so it does not loop.
                if(s.length() > 12) {
                    desV.setText(s.subSequence(0, 12));
                    desV.setSelection(desV.length());
                    Ioc.get(IDialog.class).showToastShort(mContext, "最多12个字符");
                }

            }
        });
    }
    /**
     * Expects option_text, and pic_path whenever a pic key exists; the pic value is used as the
     * already-uploaded aid, so no new upload starts.
     */
    public void addOption(JSONObject jsonObject) {
        desV.setText(SafeJsonUtil.getString(jsonObject, "option_text"));
        if(jsonObject.containsKey("pic")){
            addImageByEdit(new File(SafeJsonUtil.getString(jsonObject, "pic_path")),SafeJsonUtil.getString(jsonObject, "pic"));
        }
    }

    public View getView() {

        return rootView;
    }

    public void setHint(String hint) {
        desV.setHint(hint);
    }

    @OnClick(R.id.delete)
    public void onDelete(View view){
        // Removal is allowed only while the parent holds more than two children; after removal the
        // activity's add_option view is made visible again.
        if(parent.getChildCount() > 2){
            parent.removeView(getView());
            ((Activity)mContext).findViewById(R.id.add_option).setVisibility(View.VISIBLE);
            mlist.remove(this);
        }else {
            Ioc.get(IDialog.class).showToastShort(mContext,"最少两个选项");
        }
    }
    @OnClick(R.id.select)
    public void onSelectPic(View view){
        // A visible picture means this row already has one, so replace or remove is offered;
        // otherwise the picker opens directly.
        if(picV.getVisibility() == View.VISIBLE){
            showSelect();
        }else {
            showselectPic();
        }
    }

    private void showSelect() {
        ActionSheet sheet = new ActionSheet(mContext);
        sheet.setItems(new String[]{"更换图片", "删除图片"});
        sheet.show((Activity) mContext);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer data) {
                try {
                    // Index 0 means replace; any other index hides the picture and clears the tag,
                    // which makes getPicAid return NO_PIC.
                    if(data == 0) {
                        showselectPic();
                    } else {
                        picV.setVisibility(View.GONE);
                        loadingV.setVisibility(View.GONE);
                        picV.setTag(null);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Set in showselectPic to the row that most recently opened the picker.
     */
    public static VoteOptionComp currentVoteOptionComp;
    // 本地选择图片
    private void showselectPic() {
        ActionSheet sheet = new ActionSheet(mContext);
        // The sheet labels and the first action both depend on the same check: senior shooting
        // enabled in SiteConfig and Qiniu video enabled in TabConfig.
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()){
            sheet.setItems(new String[]{mContext.getString(R.string.post_shooting_advanced), mContext.getString(R.string.post_album)});
        } else {
            sheet.setItems(new String[]{mContext.getString(R.string.post_shooting), mContext.getString(R.string.post_album)});
        }
        sheet.show((Activity) mContext);
        currentVoteOptionComp = this;
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer data) {
                switch (data) {
                    case 0:
                        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()){
                            // Both shooting routes use upload type "3" and request 4099, so
                            // onActivityResult handles them the same way.
                            UrlSchemeProxy.seniorShortVideo(mContext).uploadType("3").goForResult(4099);
                        }else {
                            UrlSchemeProxy.videoRecord(mContext).uploadType("3").goForResult(4099);
                        }
                        break;
                    case 1:
                        getPicFromPhoto();
                        break;
                }
            }
        });

    }

    public void getPicFromPhoto() {
        Intent intent = new Intent(mContext, PicPickAlbumActivity.class);
        // The album is asked for a single picture; the result still arrives as a JSON array of
        // paths.
        intent.putExtra("single", true);
        ((Activity) mContext).startActivityForResult(intent, 4098);
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 4098: 相册选图, 4099: 拍摄
        if (requestCode == 4098
                || requestCode == 4099) {
            // The result extra is a JSON array of file paths, and each path is compressed and
            // added. A parse error is swallowed, which leaves the row unchanged.
            String json = data.getStringExtra("result");
            try {
                JSONArray r = JSONArray.parseArray(json);
                for (int i = 0; i < r.size(); i++) {
                    compressPhoto(r.getString(i));
                }
            } catch (Exception e){}
        }
    }
    public void compressPhoto(String path) {
        // Metadata is read from the original path before compression. Compression errors are
        // dropped silently, so the row keeps its previous state.
        photoInfoObj = PhotoUtil.getPhotoInfo(path);
        OperationHelper.compress(mContext,path, new OnCompressListener() {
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
     * Shows the local file with the loading indicator and tags it with a record whose isUpload is
     * false, so getPicAid reports LOADING until the tagged record becomes uploaded.
     */
    private void addImage(File file) {
        picV.setVisibility(View.VISIBLE);
        loadingV.setVisibility(View.VISIBLE);
        picV.loadLocalImage(file.getAbsolutePath(), R.color.image_def);
        RichContent.Pic richPic = new RichContent.Pic();
        richPic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {

            @Override
            public void sucess(RichContent.Pic pic) {
                loadingV.setVisibility(View.GONE);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                // Hiding is posted to the current activity's UI thread. The tag keeps the failed
                // record, but with picV gone getPicAid returns NO_PIC.
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        picV.setVisibility(View.GONE);
                        loadingV.setVisibility(View.GONE);
                    }
                });
            }
        });

        richPic.isUpload = false;
        richPic.url = file.getAbsolutePath();
        // Only a non-empty metadata object is copied, using its date, latitude and longitude keys.
        if (photoInfoObj != null && photoInfoObj.size() > 0){
            richPic.time_stamp=photoInfoObj.getString("date");
            richPic.latitude=photoInfoObj.getString("latitude");
            richPic.longitude=photoInfoObj.getString("longitude");
        }
        // getPicAid and getPicPath later read this tagged record.
        picV.setTag(richPic);
        richPic.view = picV;
        FileUploaderUtil.getFileUploader("3", richPic).uploadPic(richPic);

    }
    // 编辑时显示已上传的图片
    private void addImageByEdit(File file,String aid){
        // The record is marked uploaded with the given aid, so getPicAid returns that aid
        // directly, and neither an upload nor the loading indicator starts.
        picV.setVisibility(View.VISIBLE);
        picV.loadLocalImage(file.getAbsolutePath(), R.color.image_def);
        RichContent.Pic richPic = new RichContent.Pic();
        richPic.isUpload = true;
        richPic.url = file.getAbsolutePath();
        richPic.aid = aid;
        picV.setTag(richPic);
        richPic.view = picV;
    }

    public String getText() {
        return desV.getText().toString();
    }

    /**
     * Returns one of three states: the uploaded aid, LOADING ("-1") while the tagged record is not
     * yet uploaded, or NO_PIC ("0") when the picture is hidden or has no tag. For example, a
     * freshly picked image mid-upload gives "-1", and after removal through the sheet it gives
     * "0".
     */
    public String getPicAid() {
        if(picV.getVisibility() == View.VISIBLE){
            RichContent.Pic pic = (RichContent.Pic) picV.getTag();
            if (pic != null){
                return pic.isUpload ? pic.aid:LOADING;
            } else{
                return NO_PIC;
            }

        } else {
            return NO_PIC;
        }
    }

    /**
     * Requires a Pic record in picV's tag, which is present after addImage or addImageByEdit until
     * the picture is removed through the sheet.
     */
    public String getPicPath() {
        return ((RichContent.Pic) picV.getTag()).url;
    }
}
