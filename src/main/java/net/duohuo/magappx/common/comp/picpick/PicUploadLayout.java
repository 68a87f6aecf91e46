/*
 * A picture-upload panel that shows picked images as cells in a draggable grid, compresses each
 * picked photo, starts its upload and reports the results for publishing. The pick button opens an
 * action sheet or the album activity on the host Activity, so the host must pass results to
 * onActivityResult, which sends each returned path through compressPhoto into addImage. Each
 * cell's layout carries a RichContent.Pic tag, and getPics, isUploadOk, getPicAids, getAllPics and
 * getRichContentToJo read the grid back through those tags. Dragging a cell shows a delete bar in
 * a separate window, and dropping the cell in the bottom 80dp removes it. The preview window can
 * mark cells as edited or deleted; on dismiss the edited ones are re-uploaded and the deleted ones
 * removed.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.DragGridLayout;
import net.duohuo.magappx.common.view.DragLinearLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.RoundImagaView;
import net.duohuo.magappx.common.view.VideoUploadView;

import top.zibin.luban.OnCompressListener;

/**
 * The constructor casts its context to Activity, so the view can only be inflated inside an
 * Activity; any other context throws ClassCastException.
 */
public class PicUploadLayout extends LinearLayout {
    /**
     * Date and location of the last photo compressed by compressPhoto; it is assigned only there
     * and never reset in this class.
     */
    JSONObject photoInfoObj;
    /**
     * When true, the pick button skips the action sheet and opens the album activity directly with
     * iscamera set to 1.
     */
    boolean isThreadComment;

    private List<Bitmap> bitmaps = new ArrayList<>();

    //列数
    private int columnCount = 5;
    //格子间距，包括左右的
    private final int gridSpace = IUtil.dip2px(Ioc.getApplicationContext(), 20);

    ImageView pickV;
    TextView textV;

    DragGridLayout fixedGridLayout;

    Activity mContext;
    private String uploadType;
    private VideoUploadView videoUploadView;

    /**
     * Bottom delete bar: inflated once, added to the window manager in startDrag and removed again
     * in endDrag.
     */
    ViewGroup deleteComp;
    /**
     * Set by onDragging and read in endDrag to decide whether the dragged cell is dropped into the
     * bin.
     */
    boolean isEnterDeleteArea = false;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowLayoutParams;
    private int itemWidth;

    public PicUploadLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the constructor stops here, so every later field stays unset and
        // the preview shows an empty layout.
        if (this.isInEditMode()) {
            return;
        }
        mContext = (Activity) context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PicUploadLayout);
        try {
            // Index 0 of the PicUploadLayout styleable, with 5 when the attribute is absent; a
            // value of 0 would make the width division below throw ArithmeticException.
            columnCount = array.getInt(0, 5);
        } finally {
            // Recycled in finally so the typed array is returned even if reading it fails.
            array.recycle();
        }
        videoUploadView = new VideoUploadView(context);
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_pic_upload, null);
        addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pickV = v.findViewById(R.id.pic_upload_pick_pic);
        textV = v.findViewById(R.id.text);
        textV.setVisibility(View.INVISIBLE);//隐藏文案，但是又控制了间距

        fixedGridLayout = v.findViewById(R.id.pic_upload_fixlayout);
        fixedGridLayout.setColumnCount(columnCount);

        deleteComp = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_picupload_delete_comp, null);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Each cell, the pick button included, is a square of this side; addEmotionImage and
        // addImageFromValue give new cells the same size.
        itemWidth = (IUtil.getDisplayWidth() - gridSpace) / columnCount;
        final int padding = IUtil.dip2px(context, 5);
        setPadding(padding, padding, padding, padding);

        // The pick button is resized to exactly one cell so it lines up with the picture cells.
        final ViewGroup.LayoutParams layoutParams = pickV.getLayoutParams();
        layoutParams.height = itemWidth;
        layoutParams.width = itemWidth;
        pickV.setLayoutParams(layoutParams);

        pickV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickPic(v);
            }
        });

        fixedGridLayout.setDragListener(new DragLinearLayout.DragListener() {
            @Override
            public void needParentMove(int y) {

            }

            @Override
            public void startDrag() {
                // The keyboard is hidden before the delete bar is attached at the bottom of the
                // screen.
                IUtil.hideSoftInput(PicUploadLayout.this);
                mWindowLayoutParams = new WindowManager.LayoutParams();
                mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
                mWindowLayoutParams.gravity = Gravity.BOTTOM;
                mWindowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mWindowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Not focusable and not touchable, so the bar never takes input focus and touches
                // keep reaching the grid while the drag goes on.
                mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                mWindowManager.addView(deleteComp, mWindowLayoutParams);
            }

            @Override
            public void onDragging(MotionEvent event) {
                ImageView garbage = deleteComp.findViewById(R.id.garbage);
                TextView des = deleteComp.findViewById(R.id.des);
                View box = deleteComp.findViewById(R.id.box);
                // The delete zone is the bottom 80dp of the display; with a height of 1920px and
                // density 3 the limit is 1920 - 240 = 1680, so a raw Y of 1700 enters the zone and
                // 1600 does not.
                if (event.getRawY() > IUtil.getDisplayHeight() - IUtil.dip2px(getContext(), 80)) {
                    isEnterDeleteArea = true;
                    garbage.setImageResource(R.drawable.icon_delete_f);
                    des.setText("松手即可删除");
                    box.setBackgroundColor(Color.parseColor("#D14E4C"));
                } else {
                    isEnterDeleteArea = false;
                    garbage.setImageResource(R.drawable.icon_delete_nor);
                    des.setText("拖到此处删除");
                    box.setBackgroundColor(Color.parseColor("#E85652"));
                }
            }

            @Override
            public void endDrag(View view) {
                // Only a drop inside the zone removes the cell; the flag is cleared afterwards so
                // the next drag starts outside the zone, and the bar is removed because startDrag
                // added it.
                if (isEnterDeleteArea) {
                    fixedGridLayout.removeView(view);
                    notifyCount();
                }
                isEnterDeleteArea = false;
                mWindowManager.removeView(deleteComp);
            }

            @Override
            public View needAddView(View touchView) {
                return null;
            }
        });
    }

    /**
     * The type is also passed to the file uploader in addEmotionImage and updateImage, and it
     * decides in getPicFromPhoto whether the album also loads videos.
     */
    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
        if(videoUploadView!=null){
            videoUploadView.setUploadType(uploadType);
        }
    }

    /**
     * Three routes: in thread-comment mode the album opens at once; once the grid holds more than
     * one child the album opens through getPicFromPhoto; otherwise an action sheet offers camera
     * or album.
     */
    public void onPickPic(View v) {
        if (isThreadComment) {
            Intent intent = new Intent(mContext, PicPickAlbumActivity.class);
            intent.putExtra("iscamera", 1);
            mContext.startActivityForResult(intent, 4098);
            return;
        }
        if (this.fixedGridLayout.getChildCount() > 1) {
            getPicFromPhoto();
            return;
        }
        IUtil.hideSoftInput(v);
        final ActionSheet sheet = new ActionSheet(mContext);

        View cameraItem = LayoutInflater.from(mContext).inflate(R.layout.action_sheet_item_select_pic, null);
        // Advanced shooting is offered only when the site flag equals "1" and TabConfig reports
        // Qiniu video; the same check is repeated in onAction so the label and the launched screen
        // agree.
        if("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()){
            ((TextView)cameraItem.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView)cameraItem.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        }else{
            ((TextView)cameraItem.findViewById(R.id.name)).setText(R.string.post_shooting);
            cameraItem.findViewById(R.id.des).setVisibility(GONE);
        }

        View albumItem = LayoutInflater.from(mContext).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView)albumItem.findViewById(R.id.name)).setText(R.string.post_album);
        albumItem.findViewById(R.id.des).setVisibility(GONE);

        cameraItem.setOnClickListener(sheet);
        // The tags mark the camera and album items; onAction below handles 0 as camera and 1 as
        // album.
        cameraItem.setTag("0");

        albumItem.setTag("1");
        albumItem.setOnClickListener(sheet);

        sheet.addItemView(cameraItem);
        sheet.addItemView(albumItem);
        sheet.show(mContext);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer object) {
                switch (object) {
                    case 0:
                        if("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()){
                            // Both recorders return with request code 4099, which onActivityResult
                            // handles together with album results.
                            UrlSchemeProxy.seniorShortVideo(mContext).uploadType(uploadType).goForResult(4099);
                        }else{
                            UrlSchemeProxy.videoRecord(mContext).uploadType(uploadType).goForResult(4099);
                        }
                        break;
                    case 1:
                        getPicFromPhoto();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Results come back with request code 4098; loaderVideo is added when the upload type allows
     * video, and iscamera when the grid already holds more than one child.
     */
    public void getPicFromPhoto() {
        Intent intent = new Intent(mContext, PicPickAlbumActivity.class);
        if(FileUploaderUtil.isVideable(uploadType)) {
            intent.putExtra("loaderVideo", "1");
        }

        if (this.fixedGridLayout.getChildCount() > 1) {
            intent.putExtra("iscamera", 1);
        }
        mContext.startActivityForResult(intent, 4098);
    }

    private void showToast(String message) {
        Ioc.get(IDialog.class).showToastShort(mContext, message);
    }

    /**
     * Results other than RESULT_OK are ignored; the host Activity has to forward its results here
     * because the picker activities are started on mContext.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4098://相册选择图片回调
            // Code 4098 falls through to this case; "result" is expected to be a JSON array of
            // file paths, and if parsing fails the exception is swallowed and no cell is added.
            case 4099: {
                String result = data.getStringExtra("result");
                bitmaps.clear();
                try {
                    JSONArray array = JSONArray.parseArray(result);
                    // Each returned path goes through compression on its own, so each one becomes
                    // its own cell.
                    for (int i = 0; i < array.size(); i++) {
                        String url = array.getString(i);
                        compressPhoto(url);
                    }
                } catch (Exception e) {

                }
            }
            break;
            case 4168://跳转到大图浏览回调
                // Code 4168 is forwarded only if a preview window has been opened, since
                // mUploadPreviewWindow is set in showPreviewWindow.
                if (null != mUploadPreviewWindow) {
                    mUploadPreviewWindow.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }


    /**
     * Each entry supplies a local path and an aid; a non-empty aid makes addEmotionImage treat the
     * picture as already uploaded, while an empty aid starts a new upload.
     */
    public void showOnSecondEdit(JSONArray editPics) {
        for (int i = 0; i < editPics.size(); i++) {
            JSONObject pic = SafeJsonUtil.getJSONObjectFromArray(editPics, i);
            addImage(new File(SafeJsonUtil.getString(pic, "path")), SafeJsonUtil.getString(pic, "aid"));
        }
    }

    public void compressPhoto(String url) {
        // Read before compression starts and stored in the field when the compressed file arrives,
        // because addEmotionImage copies date and location from this field.
        final JSONObject info = PhotoUtil.getPhotoInfo(url);

        // onStart and onError are empty, so a failed compression adds no cell and shows no
        // message.
        OperationHelper.compress(mContext, url, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                photoInfoObj = info;
                addImage(file, null);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 更新图片
     *
     * @param updateView
     */
    public void updateImage(final View updateView) {
        // Re-compresses the cell's current url, which the preview may have replaced, swaps the
        // thumbnail and uploads again; a failed upload removes the cell.
        final RichContent.Pic pic = (RichContent.Pic) updateView.getTag();
        View loading = updateView.findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);
        OperationHelper.compress(mContext, pic.url, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // While this flag is false, isUploadOk returns false for the whole grid.
                pic.isUpload = false;
                final ViewGroup layout = (ViewGroup) updateView;
                layout.setTag(pic);
                Bitmap bitmap = PhotoUtil.getLocalImage(file, 200, 200);
                // The thumbnail view is expected to be the first child of the cell layout.
                RoundImagaView pv = (RoundImagaView) layout.getChildAt(0);
                pv.setImageBitmap(bitmap);
                pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic pic) {
                        layout.findViewById(R.id.loading).setVisibility(View.GONE);
                    }

                    @Override
                    public void failed(RichContent.Pic pic) {
                        // The removal is posted to the current activity's UI thread because views
                        // may only be changed there.
                        Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup vp = (ViewGroup) layout.getParent();
                                if (vp != null) {
                                    vp.removeView(layout);
                                }
                            }
                        });
                    }
                });
                FileUploaderUtil.getFileUploader(uploadType,pic).uploadPic(pic);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 添加图片
     *
     * @param file
     */
    public void addImage(final File file, String emotionImgId) {
        // Adds an ordinary picture rather than an emotion; a non-null id marks it as already
        // uploaded.
        addEmotionImage(file, emotionImgId, false);
    }

    /**
     * 添加图片
     *
     * @param file
     */
    public void addEmotionImage(final File file, String emotionImgId, boolean isEmotion) {
        // The check counts every grid child, including the last child that new cells go before;
        // with 9 children the add goes ahead and makes 10, with 10 it is refused.
        if (this.fixedGridLayout.getChildCount() > 9) {
            showToast("最多上传9张图片");
            return;
        }

        // Decoded at cell size, unlike addImageFromValue, which decodes at 1000 by 1000.
        Bitmap bitmap = PhotoUtil.getLocalImage(file, itemWidth, itemWidth);

        final ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_content_pic, null);
        ViewGroup.LayoutParams addParams = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        layout.setLayoutParams(addParams);
        // Inserted just before the last child so that child stays at the end, then the listener
        // receives the new count.
        this.fixedGridLayout.addView(layout, fixedGridLayout.getChildCount() - 1);
        notifyCount();
        RoundImagaView pv = layout.findViewById(R.id.pic);
        pv.setRadius(IUtil.dip2px(mContext, 5));
        pv.setImageBitmap(bitmap);
        final View loading = layout.findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);

        TextView picTag = layout.findViewById(R.id.pic_tag);
        picTag.setVisibility(View.VISIBLE);
        ShapeUtil.shapeRect(picTag, IUtil.dip2px(getContext(), 7), "#80000000");

        // The Pic is the cell's model: stored as the layout's tag, it is what the getters read and
        // what the uploader reports on.
        RichContent.Pic pic = new RichContent.Pic();
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                loading.setVisibility(View.GONE);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup vp = (ViewGroup) layout.getParent();
                        if (vp != null) {
                            vp.removeView(layout);
                        }
                    }
                });
            }
        });

        pic.url = file.getAbsolutePath();
        // photoInfoObj holds the info of the last photo compressed by compressPhoto; pictures added
        // from other paths may reuse that leftover date and location if it is still set.
        if (null != photoInfoObj && photoInfoObj.size() > 0) {
            pic.time_stamp = photoInfoObj.getString("date");
            pic.latitude = photoInfoObj.getString("latitude");
            pic.longitude = photoInfoObj.getString("longitude");
        }
        layout.setTag(pic);
        pic.view = layout;
        // The image view's tag holds the local file path.
        pv.setTag(file.getAbsolutePath());
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviewWindow(v);
            }
        });
        pic.isEmotion = isEmotion;
        // With no id the picture is uploaded now; with an id it is treated as uploaded already:
        // the spinner is hidden, the aid stored and no upload is started.
        if (TextUtils.isEmpty(emotionImgId)) {
            // Inside this branch emotionImgId is empty, so the flag is set to false.
            pic.isUpload = !TextUtils.isEmpty(emotionImgId);
            FileUploaderUtil.getFileUploader(uploadType, pic).uploadPic(pic);
        } else {
            loading.setVisibility(View.GONE);
            pic.isUpload = true;
            pic.aid = emotionImgId;
        }
    }

    /**
     * 获取全部图片
     *
     * @return
     */
    public List<RichContent.Pic> getPics() {
        // Children with no tag are skipped; pic.view is refreshed so every returned model points
        // at its current cell, and list order follows grid order after drags.
        List<RichContent.Pic> urls = new ArrayList<>();
        for (int i = 0; i < fixedGridLayout.getChildCount(); i++) {
            View picView = fixedGridLayout.getChildAt(i);
            RichContent.Pic pic = (RichContent.Pic) picView.getTag();
            if (pic != null) {
                pic.view = picView;
                urls.add(pic);
            }
        }
        return urls;
    }

    /**
     * 获取富文本
     *
     * @param content
     * @return
     */
    public JSONObject getRichContentToJo(String content) {
        // Produces {"content": ..., "pic": [...]} with one object per picture in grid order;
        // missing video or thumbnail files become empty path strings, and setValue reads these
        // entries back.
        JSONObject richJo = new JSONObject();
        richJo.put("content", content);

        JSONArray picArray = new JSONArray();
        richJo.put("pic", picArray);
        List<RichContent.Pic> pics = getPics();
        for (int i = 0; i < pics.size(); i++) {
            JSONObject picObj = new JSONObject();
            RichContent.Pic pic = pics.get(i);
            picObj.put("isPic", pic.isPic);
            picObj.put("url", pic.url);
            picObj.put("isUpload", pic.isUpload);
            picObj.put("aid", pic.aid);
            picObj.put("width", pic.width);
            picObj.put("uploadkey", pic.uploadkey);
            picObj.put("height", pic.height);
            picObj.put("size", pic.size);
            picObj.put("key", pic.key);
            picObj.put("videoFilePath", null != pic.videoFile ? pic.videoFile.getAbsolutePath() : "");
            picObj.put("thumbFilePath", null != pic.thumbFile ? pic.thumbFile.getAbsolutePath() : "");
            picObj.put("videoAid", pic.videoAid);
            picObj.put("thumbAid", pic.thumbAid);
            picArray.add(picObj);
        }
        return richJo;
    }

    /**
     * 是否上传完成，用户判断是否可以发布内容
     *
     * @return
     */
    public boolean isUploadOk() {
        // An empty grid, or one whose children carry no Pic tag, counts as finished; one model
        // with isUpload false is enough to return false.
        for (int i = 0; i < this.fixedGridLayout.getChildCount(); i++) {
            Object tag = this.fixedGridLayout.getChildAt(i).getTag();
            if (null != tag && tag instanceof RichContent.Pic) {
                if (!((RichContent.Pic) tag).isUpload) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 返回上传图片的aids，用逗号分隔，用在发布主题aid组合
     *
     * @return
     */
    public String getPicAids() {
        // A comma is added only when an aid has already been appended; aids "12", "" and "34" on
        // children 0, 1 and 2 give "12,34".
        String aids = "";
        for (int i = 0; i < this.fixedGridLayout.getChildCount(); i++) {
            RichContent.Pic pic = (RichContent.Pic) this.fixedGridLayout.getChildAt(i).getTag();
            if (null != pic && !TextUtils.isEmpty(pic.aid)) {
                if (i > 0 && aids.length() > 0) {
                    aids += ",";
                }
                aids += pic.aid;
            }
        }
        return aids;
    }

    /**
     * 返回已上传图片的类型和aid列表
     *
     * @return
     */
    public JSONArray getAllPics() {
        // Pictures without an aid are left out; each remaining entry is typed "emotion" or "img"
        // from isEmotion.
        JSONArray pics = new JSONArray();
        for (int i = 0; i < this.fixedGridLayout.getChildCount(); i++) {
            RichContent.Pic pic = (RichContent.Pic) this.fixedGridLayout.getChildAt(i).getTag();
            if (null != pic && !TextUtils.isEmpty(pic.aid)) {
                JSONObject jo = new JSONObject();
                jo.put("type", pic.isEmotion ? "emotion" : "img");
                jo.put("aid", pic.aid);
                pics.add(jo);
            }
        }
        return pics;
    }

    /**
     * 设置发布内容,编辑的时候
     *
     * @param richArray
     */
    public void setValue(JSONArray richArray) {
        // Entries with isPic false are skipped; uploaded ones are restored from the stored model
        // without a new upload, the others are re-added from their url and uploaded again. An
        // entry missing isPic or isUpload throws when the Boolean is unboxed.
        for (int i = 0; i < richArray.size(); i++) {
            JSONObject rich = richArray.getJSONObject(i);
            RichContent.Pic pic = JSON.parseObject(rich.toJSONString(), RichContent.Pic.class);
            if (rich.getBoolean("isPic")) {
                if (rich.getBoolean("isUpload")) {
                    addImageFromValue(pic);
                } else {
                    addImage(new File(rich.getString("url")), null);
                }
            }
        }
    }

    /**
     * 把保存的数据转换为pic添加到视图中
     *
     * @param pic
     */
    private void addImageFromValue(RichContent.Pic pic) {
        // Same limit as addEmotionImage; here no spinner is shown, no upload callback is attached
        // and no photo date or location is applied.
        if (this.fixedGridLayout.getChildCount() > 9) {
            showToast("最多上传9张图片");
            return;
        }
        Bitmap bitmap = PhotoUtil.getLocalImage(new File(pic.url), 1000, 1000);
        final ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_content_pic, null);
        ViewGroup.LayoutParams addParams = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        layout.setLayoutParams(addParams);
        this.fixedGridLayout.addView(layout, fixedGridLayout.getChildCount() - 1);
        notifyCount();
        RoundImagaView pv = layout.findViewById(R.id.pic);
        pv.setRadius(IUtil.dip2px(mContext, 5));
        pv.setImageBitmap(bitmap);

        layout.setTag(pic);
        pic.view = layout;
        pv.setTag(pic.url);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviewWindow(v);
            }
        });
    }

    /**
     * Kept so that request 4168 can reach the open preview; replaced each time a preview is
     * opened.
     */
    private EditPreviewWindow mUploadPreviewWindow;

    /**
     * 大图浏览
     *
     * @param v
     */
    public void showPreviewWindow(View v) {
        // The tapped cell's grid index becomes the starting page, and list positions from getPics
        // are later used as grid child indexes.
        int index = this.fixedGridLayout.indexOfChild(v);
        mUploadPreviewWindow = new EditPreviewWindow(getContext(), getPics(), index, true);
        Activity activity = (Activity) getContext();
        mUploadPreviewWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        mUploadPreviewWindow.setOnPreviewDismiss(new EditPreviewWindow.OnPreviewDismiss() {
            @Override
            public void onDismiss(List<RichContent.Pic> pics) {
                // Cells to delete are collected first and removed after the loop, so getChildAt(i)
                // inside the loop still sees the original positions.
                List<View> deleteGridPic = new ArrayList<>(9);
                List<View> updateGridPic = new ArrayList<>(9);
                for (int i = 0; i < pics.size(); i++) {
                    RichContent.Pic pic = pics.get(i);
                    // editType 1 means edited: the new model replaces the tag, is reset, loses its
                    // emotion flag and is re-uploaded; editType 2 means deleted.
                    if (pic.editType == 1) {
                        View v = fixedGridLayout.getChildAt(i);
                        v.setTag(pic);
                        updateGridPic.add(v);
                        pic.editType = 0;
                        pic.isEmotion = false;
                    } else if (pic.editType == 2) {
                        deleteGridPic.add(fixedGridLayout.getChildAt(i));
                    }
                }
                for (View v : deleteGridPic) {
                    fixedGridLayout.removeView(v);
                    // The listener is told once per removed cell, so it sees each count on the way
                    // down.
                    notifyCount();
                }
                for (View v : updateGridPic) {
                    updateImage(v);
                }
            }
        });
    }

    OnChildrenCountChangeListener mListener;

    /**
     * Reports the full grid child count, including any child that is not a picture.
     */
    private void notifyCount() {
        if (mListener != null) {
            mListener.onChange(fixedGridLayout.getChildCount());
        }
    }


    public void setOnChildrenCountChangeListener(OnChildrenCountChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Always returns an empty string; picture data comes from getPics, getRichContentToJo,
     * getPicAids and getAllPics.
     */
    public String getData() {

        return "";
    }


    /**
     * Receives the grid child count after each added cell and after each removal through dragging
     * or the preview.
     */
    public interface OnChildrenCountChangeListener {
        void onChange(int count);
    }
}
