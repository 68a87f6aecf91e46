/*
 * Manages a row of square photo and video tiles with an add button: the user picks or shoots
 * media, each item is compressed when needed and uploaded, and the results can be read back. Each
 * tile is an inflated rich_content_pic view tagged with its RichContent.Pic. The child order of
 * picBox is what getPics, isUploaded, getPicAids and the preview indices all read. Pickers are
 * started through the current activity, so the host must forward results to onActivityResult,
 * which routes album and camera output into compressPhoto and addImage, or into addVideo. Dragging
 * a tile shows a delete bar at the bottom of the window, and setValue and setEditValue rebuild
 * tiles from saved or server JSON.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.comp.picpick.EditPreviewWindow;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

import org.apache.commons.lang3.StringUtils;

import top.zibin.luban.OnCompressListener;

/**
 * The real content is the inflated pic_line layout, added as a child in the constructor;
 * ButterKnife binds picUpload and picBox from that layout, not from this view.
 */
public class PicUploadLine extends LinearLayout {

    public int iscamera = 1;
    @BindView(R.id.pic_upload)
    ImageView picUpload;
    @BindView(R.id.pic_box)
    DragLinearLayout picBox;
    /**
     * Path of a photo saved by the camera flow; set through setPicFilePath and read by addPicFile
     * when REQUEST_SAVE_CAMERA comes back.
     */
    String picFilePath;
    /**
     * "3" makes the add button open the album directly with iscamera; the value is also passed to
     * the recorder routes, isVideable and getFileUploader.
     */
    private String uploadType;//上传文件类型
    /**
     * Tile of the video last opened in VideoPicActivity; a code_video_delete result removes this
     * tile. It is not cleared after use.
     */
    private View deleteView;
    /**
     * Metadata (date, latitude, longitude) from the most recent successful compression; addImage
     * and uploadView copy it into the Pic, so the compress callbacks assign it just before calling
     * them.
     */
    JSONObject photoInfoObj;
    View.OnClickListener onUploadClickListener;//上传图片view添加点击事件
    /**
     * Root inflated from pic_line; getRootView returns it instead of the window root.
     */
    LinearLayout layout;
    Context context;
    /**
     * Delete bar inflated once, added to the window manager on each drag start and removed on each
     * drag end; the two calls must stay paired, because adding a view that is already attached to
     * a window throws.
     */
    ViewGroup deleteComp;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowLayoutParams;
    /**
     * Latest preview popup, kept so that results for request code 4168 can be forwarded to it.
     */
    private EditPreviewWindow mEditPreviewWindow;

    /**
     * Sizes the add button and picBox, wires the add button and installs drag handling on picBox.
     */
    public PicUploadLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pic_line, null);
        deleteComp = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_picupload_delete_comp, null);
        // Binds into layout rather than this, because the annotated views live in the inflated
        // child; this must run before picUpload and picBox are touched below.
        ButterKnife.bind(this, layout);
        addView(layout);

        // Tiles are 86/375 of the display width, for example 1080 * 86 / 375 = 247 after integer
        // division, so the button is 247 by 247 pixels and picBox is 247 tall.
        int dw = IUtil.getDisplayWidth() ;
        ViewGroup.LayoutParams upLoadLayoutParams = picUpload.getLayoutParams();
        upLoadLayoutParams.width = dw * 86/ 375;
        upLoadLayoutParams.height = upLoadLayoutParams.width;
        picUpload.setLayoutParams(upLoadLayoutParams);
        picUpload.setImageResource(R.drawable.add);

        ViewGroup.LayoutParams picBoxLayoutParams = picBox.getLayoutParams();
        picBoxLayoutParams.height = upLoadLayoutParams.width;
        picBox.setLayoutParams(picBoxLayoutParams);

        // Upload type "3" skips the camera or album sheet and opens the album at once; every other
        // type shows the sheet through onPickPic.
        picUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("3".equals(uploadType)) {
                    getPicFromPhoto();
                } else {
                    onPickPic(v);
                }
            }
        });

        picBox.setDragListener(new DragLinearLayout.DragListener() {


            @Override
            public void startDrag() {
                // Fresh params on each drag: translucent, full width, anchored to the bottom, and
                // neither focusable nor touchable, so touches still reach the drag in progress.
                mWindowLayoutParams = new WindowManager.LayoutParams();
                mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
                mWindowLayoutParams.gravity= Gravity.BOTTOM;
                mWindowLayoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
                mWindowLayoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
                mWindowLayoutParams.flags=
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                mWindowManager.addView(deleteComp, mWindowLayoutParams);
            }

            @Override
            public View needAddView(View childView) {
                return null;
            }

            @Override
            public void onDragging(MotionEvent event) {
                // Switches the bar to the active icon, the release hint and the other red once the
                // finger's raw Y passes the bottom 80 dp of the display. For example, a height of
                // 1920 with 80 dp equal to 240 px puts the threshold at 1680.
                ImageView garbage = (ImageView) deleteComp.findViewById(R.id.garbage);
                TextView des = (TextView) deleteComp.findViewById(R.id.des);
                View box = deleteComp.findViewById(R.id.box);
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
            public void endDrag(View deleteView) {
                // Uses the flag from the last onDragging call, then resets it so the next drag
                // starts outside the area; the bar leaves the window whether or not a tile was
                // removed.
                if (isEnterDeleteArea) {
                    picBox.removeView(deleteView);
                }
                isEnterDeleteArea = false;
                mWindowManager.removeView(deleteComp);

            }

            @Override
            public void needParentMove(int moveY) {

            }
        });
    }
    /**
     * 上传图片添加事件
     * @param listener
     */
    public void setOnUploadClickListener(View.OnClickListener listener) {
        this.onUploadClickListener = listener;
    }

    /**
     * 动态设置上传文件类型
     * @param type
     */
    public void setUploadType(String type) {
        this.uploadType = type;
    }

    /**
     * Whether the last drag move ended inside the delete area; onDragging writes it and endDrag
     * consumes it.
     */
    boolean isEnterDeleteArea = false;

    /**
     * Overrides View.getRootView to return the inflated content instead of the top of the view
     * hierarchy.
     */
    public ViewGroup getRootView() {
        return layout;
    }

    /**
     * Shows a two-item action sheet. Item1 is tagged "0" and leads to the camera or recorder, and
     * item2 is tagged "1" and leads to the album. The shooting item shows the advanced title and
     * description only when the site flag equals "1" and TabConfig reports isQiniu_video, which is
     * the same test getPicFromCamera uses. After a launch, the optional onUploadClickListener
     * receives the add button view.
     */
    public void onPickPic(final View v) {
        IUtil.hideSoftInput(v);
        final ActionSheet actionSheet = new ActionSheet(context);

        View item1 = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            ((TextView) item1.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView) item1.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        } else {
            ((TextView) item1.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView) item1.findViewById(R.id.des)).setVisibility(View.GONE);
        }

        View item2 = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) item2.findViewById(R.id.name)).setText(R.string.post_album);
        ((TextView) item2.findViewById(R.id.des)).setVisibility(View.GONE);

        item1.setOnClickListener(actionSheet);
        item1.setTag("0");
        item2.setTag("1");
        item2.setOnClickListener(actionSheet);

        actionSheet.addItemView(item1);
        actionSheet.addItemView(item2);

        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer action) {
                switch (action) {
                    case 0:
                        getPicFromCamera();
                        if (onUploadClickListener != null) {
                            onUploadClickListener.onClick(v);
                        }
                        break;
                    case 1:
                        getPicFromPhoto();
                        if (onUploadClickListener != null) {
                            onUploadClickListener.onClick(v);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Must be set before the REQUEST_SAVE_CAMERA result arrives, or addPicFile has no file to
     * compress.
     */
    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }


    /**
     * Chooses the senior short video route or plain video recording by the same test as the sheet
     * label, and starts it for RESULT_REQUEST_CAMERA, so its output is handled like album output.
     */
    public void getPicFromCamera() {
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            UrlSchemeProxy.seniorShortVideo(context).uploadType(uploadType).goForResult(RESULT_REQUEST_CAMERA);
        } else {
            UrlSchemeProxy.videoRecord(context).uploadType(uploadType).goForResult(RESULT_REQUEST_CAMERA);
        }
    }

    /**
     * Starts the album from the current activity rather than from context, so the result lands in
     * that activity and has to be forwarded here. Adds loaderVideo "1" when uploadType is
     * videable, and iscamera 1 for type "3".
     */
    public void getPicFromPhoto() {
        Intent intent = new Intent(Ioc.getCurrentActivity(),PicPickAlbumActivity.class);
        if(FileUploaderUtil.isVideable(uploadType)) {
            intent.putExtra("loaderVideo", "1");
        }
        if("3".equals(uploadType)){
            intent.putExtra("iscamera", 1);
        }
        Ioc.getCurrentActivity().startActivityForResult(intent, RESULT_REQUEST_ALBUM);
    }

    private void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

    /**
     * onActivityResult tells the flows apart only by these codes, so the host activity must not
     * reuse them for other requests.
     */
    public static final int RESULT_REQUEST_CAMERA = 4099;
    public static final int RESULT_REQUEST_ALBUM = 4098;
    public static final int REQUEST_SAVE_CAMERA = 4097;

    /**
     * Only resultCode -1, the OK result, is handled; a cancel or any other code does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {//ok
            case -1:
                // Depends on setPicFilePath having been called before the camera started; an empty
                // path shows a toast and adds no tile.
                if (requestCode == REQUEST_SAVE_CAMERA) {// Move to pic upload
                    if (StringUtils.isEmpty(picFilePath)) {
                        showToast("文件不存在");
                        return;
                    }
                    addPicFile();
                } else if (requestCode == RESULT_REQUEST_ALBUM||requestCode==RESULT_REQUEST_CAMERA) {
                    // mediatype 2: 视频
                    if(data!=null&&data.getIntExtra("mediatype",0)==2){
                        // For a video result, only the first entry of the result array becomes a
                        // tile.
                        JSONArray pics = JSONArray.parseArray(data.getStringExtra("result"));
                        this.addVideo(pics.getString(0),null);
                        return;
                    }
                    String result = data.getStringExtra("result");
                    try {
                        // Every other result is a JSON array of image paths, each compressed and
                        // added on its own; any exception here is swallowed, and tiles already
                        // started are kept.
                        JSONArray pics = JSONArray.parseArray(result);
                        for (int i = 0; i < pics.size(); i++) {
                            compressPhoto(pics.getString(i));
                        }
                    } catch (Exception e) {

                    }
                } else if (requestCode == IntentUtils.code_video_delete) {
                    // deleteView is set when a video tile is opened; nothing is removed if no tile
                    // was opened.
                    if (deleteView != null) {
                        picBox.removeView(deleteView);
                    }
                } else if(requestCode == 4168){
                    // Forwarded only after showPreviewWindow has created a preview window.
                    if(mEditPreviewWindow != null){
                        mEditPreviewWindow.onActivityResult(requestCode, resultCode, data);
                    }
                }
        }
    }
    /**
     * Reads the photo's metadata before compressing. On success it stores that metadata in
     * photoInfoObj and adds the compressed file as a new tile; on error nothing is added and no
     * message appears.
     */
    public void compressPhoto(String path){
        //获取图片相关信息
        final JSONObject info = PhotoUtil.getPhotoInfo(path);
        OperationHelper.compress(context, path, new OnCompressListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(File file) {
                photoInfoObj = info;
                addImage(file,null);
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 上传视频
     * @param path
     */
    private void addVideo(String path, View editText) {
        // Builds a local video tile. It grabs a frame as the thumbnail, saves it as a file for
        // thumbFile, marks the Pic as neither uploaded nor a picture, adds the tile and starts the
        // upload with uploadType. When editText is given, its keyboard is hidden before the video
        // opens.
        File videoFile = new File(path);
        Bitmap bitmap = PhotoUtil.getVideoAtTime(videoFile.getAbsolutePath());

        final ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        View item = vg.findViewById(R.id.item);
        int dw = IUtil.getDisplayWidth() ;
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        layoutParams.width = dw * 86/ 375;
        layoutParams.height = layoutParams.width;
        item.setLayoutParams(layoutParams);
        // The cover is shaped but keeps its layout visibility, whereas addImage makes it visible.
        ShapeUtil.shapeRect(vg.findViewById(R.id.setcover), IUtil.dip2px(getContext(), 7), "#80000000");
        ImageView imageView = (ImageView) vg.findViewById(R.id.pic);
        imageView.setImageBitmap(bitmap);
        vg.findViewById(R.id.video_complete).setVisibility(View.VISIBLE);
        final RichContent.Pic pic = new RichContent.Pic();
        // Success hides the loading indicator. Failure removes the tile on the activity's UI
        // thread, and the parent check makes that a no-op if the tile is already gone.
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                vg.findViewById(R.id.loading).setVisibility(View.GONE);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) vg.getParent();
                        if (parent != null) {
                            parent.removeView(vg);
                        }
                    }
                });
            }
        });
        // An empty path, from a missing frame or a failed save, leaves thumbFile unset.
        String bitmapFilePath = "";
        if (bitmap != null) {
            bitmapFilePath = ImageUtil.saveBitmapFile(bitmap);
        }
        if (!TextUtils.isEmpty(bitmapFilePath)) {
            pic.thumbFile = new File(bitmapFilePath);
        }
        pic.isUpload = false;
        pic.isPic = false;
        pic.videoFile = videoFile;
        vg.setTag(pic);
        pic.view = vg;
        picBox.addView(vg);

        // Removes the tile only when the confirmation dialog reports which == -1.
        vg.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中视频吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            picBox.removeView(vg);
                        }
                    }
                });
            }
        });

        vg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUploadClickListener != null) {
                    onUploadClickListener.onClick(v);
                }
                if(editText!=null){
                    IUtil.hideSoftInput(editText);
                }
                // Opens VideoPicActivity with deletion enabled and records this tile in
                // deleteView, so a code_video_delete result removes exactly this tile. The Pic is
                // read from the tapped view's tag at click time.
                Intent intent = new Intent(Ioc.getCurrentActivity(), VideoPicActivity.class);
                RichContent.Pic pic = (RichContent.Pic) v.getTag();
                deleteView = pic.view;
                intent.putExtra("url", pic.videoFile.getAbsolutePath());
                intent.putExtra("isDelete", "1");
                Ioc.getCurrentActivity().startActivityForResult(intent, IntentUtils.code_video_delete);
                Ioc.getCurrentActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);

            }
        });

        // The uploader is chosen from uploadType, and its progress comes back through the callback
        // set above.
        FileUploaderUtil.getFileUploader(uploadType, pic).uploadPic(pic);

    }

    /**
     * Decodes the file within 1000 by 1000 for display, copies photoInfoObj into the Pic when it
     * is non-empty, and uploads. When setValue calls this without a compression, it still copies
     * whatever metadata the last compression left.
     */
    private void addImage(File file,View editText) {
        Bitmap picMap = PhotoUtil.getLocalImage(file, 1000, 1000);
        final ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        View item = vg.findViewById(R.id.item);
        int dw = IUtil.getDisplayWidth() ;
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        layoutParams.width = dw * 86/ 375;
        layoutParams.height = layoutParams.width;
        item.setLayoutParams(layoutParams);
        View setcover = vg.findViewById(R.id.setcover);
        setcover.setVisibility(View.VISIBLE);
        ShapeUtil.shapeRect(setcover, IUtil.dip2px(getContext(), 7), "#80000000");
        ImageView imageView = (ImageView) vg.findViewById(R.id.pic);
        imageView.setImageBitmap(picMap);

        final RichContent.Pic pic = new RichContent.Pic();
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                vg.findViewById(R.id.loading).setVisibility(View.GONE);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) vg.getParent();
                        if (parent != null) {
                            parent.removeView(vg);
                        }
                    }
                });
            }
        });
        pic.isUpload = false;
        // Local absolute path; setValue reopens the file from url for items saved before their
        // upload finished.
        pic.url = file.getAbsolutePath();
        // 把图片地址信息传输的RichContent.Pic中
        if(photoInfoObj != null && photoInfoObj.size() > 0){
            pic.time_stamp = photoInfoObj.getString("date");
            pic.latitude = photoInfoObj.getString("latitude");
            pic.longitude = photoInfoObj.getString("longitude");
        }
        // getPics, isUploaded and getPicAids cast each child's tag back to RichContent.Pic, so
        // every tile added to picBox must carry one.
        vg.setTag(pic);
        pic.view = vg;
        picBox.addView(vg);

        vg.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中图片吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            picBox.removeView(vg);
                        }
                    }
                });
            }
        });

        // Local image tiles open the edit preview; unlike editAddImageFromValue, they do not call
        // onUploadClickListener first.
        vg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviewWindow(v);
            }
        });
        FileUploaderUtil.getFileUploader(uploadType, pic).uploadPic(pic);
    }


    /**
     * Compresses the camera photo at picFilePath, but first shows a toast and stops when picBox
     * already holds more than nine children, videos included. An exception thrown synchronously
     * shows the camera error toast.
     */
    public void addPicFile() {
        try {
            if (picBox.getChildCount() > 9) {
                showToast("最多上传9张图片");
                return;
            }
            compressPhoto(picFilePath);
        } catch (Exception e) {
            showToast("拍照出现异常");
        }
    }

    /**
     * Collects every tile's Pic in child order; EditPreviewWindow indexes into this list and
     * returns it in the same order on dismiss.
     */
    public List<RichContent.Pic> getPics() {
        List<RichContent.Pic> pics = new ArrayList<>();
        for (int i = 0; i < picBox.getChildCount(); i++) {
            ViewGroup childAt = (ViewGroup) picBox.getChildAt(i);
            RichContent.Pic pic = (RichContent.Pic) childAt.getTag();
            pics.add(pic);
        }
        return pics;
    }

    /**
     * True only when every tile's Pic has isUpload set; an empty box returns true.
     */
    public boolean isUploaded() {
        for (int i = 0; i < picBox.getChildCount(); i++) {
            ViewGroup childAt = (ViewGroup) picBox.getChildAt(i);
            RichContent.Pic pic = (RichContent.Pic) childAt.getTag();
            if (!pic.isUpload) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins each tile's aid with commas in child order, so aids 12 and 15 give "12,15"; an empty
     * box gives an empty string.
     */
    public String getPicAids() {
        StringBuilder builder = new StringBuilder("");

        for (int i = 0; i < picBox.getChildCount(); i++) {
            ViewGroup childAt = (ViewGroup) picBox.getChildAt(i);
            RichContent.Pic pic = (RichContent.Pic) childAt.getTag();
            if (i > 0) {
                builder.append(",");
            }
            builder.append(pic.aid);
        }
        return builder.toString();
    }

    /**
     * Restores tiles from saved JSON. Each object is parsed into a Pic, and videoFilePath and
     * thumbFilePath become Files. Uploaded items are shown again without a new upload. Items not
     * yet uploaded are rebuilt from their local file and uploaded again, and are skipped when that
     * file no longer exists.
     */
    public void setValue(JSONArray jsonArray, View editText) {
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject childObj = SafeJsonUtil.getJSONObjectFromArray(jsonArray, i);
            RichContent.Pic pic = JSON.parseObject(childObj.toJSONString(), RichContent.Pic.class);
            if(!TextUtils.isEmpty( SafeJsonUtil.getString(childObj, "videoFilePath") )){
                pic.videoFile = new File( SafeJsonUtil.getString(childObj, "videoFilePath"));
            }
            if(!TextUtils.isEmpty( SafeJsonUtil.getString(childObj, "thumbFilePath"))){
                pic.thumbFile = new File( SafeJsonUtil.getString(childObj, "thumbFilePath"));
            }
            if(SafeJsonUtil.getBoolean(childObj, "isPic")){
                if(SafeJsonUtil.getBoolean(childObj, "isUpload")){
                    this.addImageFromValue(pic, editText);
                }else{
                    File f = new File( SafeJsonUtil.getString(childObj, "url"));
                    if(f.exists()){
                        this.addImage(f, editText);
                    }
                }
            }else{
                if(SafeJsonUtil.getBoolean(childObj, "isUpload")){
                    this.addVideoFromValue(pic, editText);
                }else{
                	
                    File f = new File( SafeJsonUtil.getString(childObj, "videoFilePath"));
                    if(f.exists()){
                        this.addVideo(SafeJsonUtil.getString(childObj, "videoFilePath"), editText);
                    }
                }
            }

        }
    }

    /**
     * Builds tiles for editing from server data. A non-empty video_aid makes a video from pic_url,
     * pic_aid and video_url; otherwise the object becomes an image from aid, url, size and
     * emotion. Both kinds are marked uploaded, so they start no upload.
     */
    public void setEditValue(JSONArray jsonArray, View editText) {
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject childObj = SafeJsonUtil.getJSONObjectFromArray(jsonArray, i);
            String isVideo = SafeJsonUtil.getString(childObj, "video_aid");
            if(TextUtils.isEmpty(isVideo)){
                RichContent.Pic pic = new RichContent.Pic();
                pic.isPic = true;
                pic.aid = SafeJsonUtil.getString(childObj, "aid");
                pic.pic_url = SafeJsonUtil.getString(childObj, "url");
                pic.url = SafeJsonUtil.getString(childObj, "url");
                pic.height = SafeJsonUtil.getInteger(childObj, "pic_height");
                pic.width = SafeJsonUtil.getInteger(childObj, "pic_width");
                pic.isUpload = true;
                pic.isEmotion = SafeJsonUtil.getBoolean(childObj, "emotion");
                this.editAddImageFromValue(pic, editText);
            }else{
                RichContent.Pic pic = new RichContent.Pic();
                pic.isPic = false;
                pic.pic_url = SafeJsonUtil.getString(childObj, "pic_url");
                pic.height = SafeJsonUtil.getInteger(childObj, "pic_height");
                pic.width = SafeJsonUtil.getInteger(childObj, "pic_width");
                pic.thumbAid= SafeJsonUtil.getString(childObj, "pic_aid");
                pic.videoAid = isVideo;
                pic.video_url = SafeJsonUtil.getString(childObj, "video_url");
                pic.isUpload = true;
                this.editAddVideoFromValue(pic, editText);
            }

        }
    }

    /**
     * Remote image tile: hides the local ImageView, loads pic_url into the Fresco view and hides
     * the loading indicator, since nothing uploads. A tap calls onUploadClickListener and then
     * opens the preview.
     */
    public void editAddImageFromValue(RichContent.Pic pic, View editText){
        final ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        View item = vg.findViewById(R.id.item);
        int dw = IUtil.getDisplayWidth() ;
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        layoutParams.width = dw * 86/ 375;
        layoutParams.height = layoutParams.width;
        item.setLayoutParams(layoutParams);
        View setcover = vg.findViewById(R.id.setcover);
        setcover.setVisibility(View.VISIBLE);
        ShapeUtil.shapeRect(setcover, IUtil.dip2px(getContext(), 7), "#80000000");

        vg.findViewById(R.id.pic).setVisibility(View.GONE);
        FrescoImageView imageView = (FrescoImageView) vg.findViewById(R.id.pic1);
        imageView.setVisibility(View.VISIBLE);
        imageView.loadView(pic.pic_url, R.color.image_def);

        vg.setTag(pic);
        pic.view = vg;
        picBox.addView(vg);

        vg.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中图片吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            picBox.removeView(vg);
                        }
                    }
                });
            }
        });
        vg.findViewById(R.id.loading).setVisibility(View.GONE);

        vg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUploadClickListener != null) {
                    onUploadClickListener.onClick(v);
                }
                showPreviewWindow(v);
            }
        });
    }

    /**
     * Opens EditPreviewWindow over the activity's decor view with the current Pics and the tapped
     * tile's index. On dismiss, each returned Pic is matched to the picBox child at the same
     * position: editType 1 re-tags and re-uploads that tile, and 2 removes it.
     */
    public void showPreviewWindow(final View v){
        if(v != null){
            IUtil.hideSoftInput(v);
        }
        mEditPreviewWindow = new EditPreviewWindow(Ioc.getCurrentActivity(),getPics(), picBox.indexOfChild(v),true);
        mEditPreviewWindow.showAtLocation(Ioc.getCurrentActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
        mEditPreviewWindow.setOnPreviewDismiss(new EditPreviewWindow.OnPreviewDismiss() {
            @Override
            public void onDismiss(List<RichContent.Pic> pics) {
                // Views are collected first and removed after the loop, because removing inside it
                // would shift the child positions that i depends on.
                List<View> deleteList = new ArrayList<>();
                List<View> update = new ArrayList<>();
                for(int i = 0 ; i < pics.size() ; i++){
                    RichContent.Pic pic = pics.get(i);
                    if(pic.editType == 1){
                        View viewAt = picBox.getChildAt(i);
                        viewAt.setTag(pic);
                        update.add(viewAt);
                        // Clears the edit marker and the emotion flag so that a later preview does
                        // not repeat this edit.
                        pic.editType = 0;
                        pic.isEmotion = false;
                    }else if(pic.editType == 2){
                        deleteList.add(picBox.getChildAt(i));
                    }
                }
                for (View delete : deleteList) {
                    picBox.removeView(delete);
                    LogUtil.d("zexu", "delete");
                }

                // Updates run after the deletions but hold view references, so the shifted
                // positions do not affect them.
                for (View v : update) {
                    updateImage(v);
                    LogUtil.d("zexu", "update");
                }
            }
        });

    }

    /**
     * Re-uploads an edited image. It swaps the tile from the Fresco view to a bitmap decoded from
     * pic.url, shows loading, compresses, and hands the result to uploadView. Any exception is
     * swallowed, and the tile keeps whatever state it had reached.
     */
    private void updateImage(final View v){
        try{
            final RichContent.Pic pic = (RichContent.Pic) v.getTag();
            LogUtil.i("xsx", "pic: " + pic.url);

            Bitmap picMap = PhotoUtil.getLocalImage(new File(pic.url), 1000, 1000);

            v.findViewById(R.id.pic1).setVisibility(View.GONE);
            ImageView imageView = (ImageView) v.findViewById(R.id.pic);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(picMap);
            v.findViewById(R.id.loading).setVisibility(View.VISIBLE);

            //获取图片相关信息
            final JSONObject info = PhotoUtil.getPhotoInfo(pic.url);
            OperationHelper.compress(context, pic.url, new OnCompressListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onSuccess(File file) {
                    photoInfoObj = info;
                    uploadView(file, v, pic);
                }
                @Override
                public void onError(Throwable e) {
                }
            });

        } catch (Exception e){}
    }

    /**
     * Points the Pic at the compressed file, clears isUpload so isUploaded returns false until the
     * flag is set again, copies the metadata and uploads with the literal type "1" rather than
     * uploadType.
     */
    private void uploadView(File file, View v, RichContent.Pic pic){
        if(v == null || pic == null){
            return;
        }
        pic.url = file.getAbsolutePath();
        pic.isUpload = false;
        // 把图片地址信息传输的RichContent.Pic中
        if(photoInfoObj != null && photoInfoObj.size() > 0){
            pic.time_stamp = photoInfoObj.getString("date");
            pic.latitude = photoInfoObj.getString("latitude");
            pic.longitude = photoInfoObj.getString("longitude");
        }

        // The null check at the top guarantees v here; failure removes the tile on the UI thread.
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                v.findViewById(R.id.loading).setVisibility(View.GONE);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) v.getParent();
                        if (parent != null) {
                            parent.removeView(v);
                        }
                    }
                });
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }

    /**
     * Remote video tile: pic_url is the Fresco cover, and the cover overlay and loading indicator
     * are hidden. A tap opens VideoPicActivity with video_url and urlPic and records deleteView
     * for removal.
     */
    private void editAddVideoFromValue(RichContent.Pic pic, View editText){
        final ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        View item = vg.findViewById(R.id.item);
        int dw = IUtil.getDisplayWidth() ;
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        layoutParams.width = dw * 86/ 375;
        layoutParams.height = layoutParams.width;
        item.setLayoutParams(layoutParams);
        View setcover = vg.findViewById(R.id.setcover);
        ShapeUtil.shapeRect(setcover, IUtil.dip2px(getContext(), 7), "#80000000");
        setcover.setVisibility(View.GONE);

        vg.findViewById(R.id.pic).setVisibility(View.GONE);
        vg.findViewById(R.id.video_complete).setVisibility(View.VISIBLE);
        vg.findViewById(R.id.loading).setVisibility(View.GONE);
        FrescoImageView imageView = (FrescoImageView) vg.findViewById(R.id.pic1);
        imageView.setVisibility(View.VISIBLE);
        imageView.loadView(pic.pic_url, R.color.image_def);

        vg.setTag(pic);
        pic.view = vg;
        picBox.addView(vg);

        vg.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中视频吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            picBox.removeView(vg);
                        }
                    }
                });
            }
        });

        vg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUploadClickListener != null) {
                    onUploadClickListener.onClick(v);
                }
                if(editText!=null){
                    IUtil.hideSoftInput(editText);
                }
                Intent intent = new Intent(Ioc.getCurrentActivity(), VideoPicActivity.class);
                RichContent.Pic pic = (RichContent.Pic) v.getTag();
                deleteView = pic.view;
                intent.putExtra("url", pic.video_url);
                intent.putExtra("isDelete", "1");
                intent.putExtra("urlPic", pic.pic_url);
                Ioc.getCurrentActivity().startActivityForResult(intent, IntentUtils.code_video_delete);
                Ioc.getCurrentActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);

            }
        });

    }
    
    /**
     * Restores an uploaded image from saved state: decodes the local pic.url for display and
     * starts no upload, so loading is hidden at once.
     */
    private void addImageFromValue(RichContent.Pic pic ,View editText){
        Bitmap picMap = PhotoUtil.getLocalImage(new File(pic.url), 1000, 1000);

        final ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        View item = vg.findViewById(R.id.item);
        int dw = IUtil.getDisplayWidth() ;
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        layoutParams.width = dw * 86/ 375;
        layoutParams.height = layoutParams.width;
        item.setLayoutParams(layoutParams);
        View setcover = vg.findViewById(R.id.setcover);
        ShapeUtil.shapeRect(setcover, IUtil.dip2px(getContext(), 7), "#80000000");
        ImageView imageView = (ImageView) vg.findViewById(R.id.pic);
        imageView.setImageBitmap(picMap);

        vg.setTag(pic);
        pic.view = vg;
        picBox.addView(vg);
        vg.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中图片吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            picBox.removeView(vg);
                        }
                    }
                });
            }
        });
        vg.findViewById(R.id.loading).setVisibility(View.GONE);

        vg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviewWindow(v);
            }
        });
    }

    /**
     * Restores an uploaded video from saved state, with a thumbnail from the local file and no new
     * upload. pic.videoFile must be set, and setValue sets it only when videoFilePath is
     * non-empty.
     */
    private void addVideoFromValue(RichContent.Pic pic , View editText) {
        File videoFile = pic.videoFile;
        Bitmap bitmap = PhotoUtil.getVideoThumbnail(videoFile.getAbsolutePath());


        final ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        View item = vg.findViewById(R.id.item);
        int dw = IUtil.getDisplayWidth();
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        layoutParams.width = dw * 86 / 375;
        layoutParams.height = layoutParams.width;
        item.setLayoutParams(layoutParams);
        ShapeUtil.shapeRect(vg.findViewById(R.id.setcover), IUtil.dip2px(getContext(), 7), "#80000000");
        ImageView imageView = (ImageView) vg.findViewById(R.id.pic);
        imageView.setImageBitmap(bitmap);
        vg.findViewById(R.id.video_complete).setVisibility(View.VISIBLE);
        vg.findViewById(R.id.loading).setVisibility(View.GONE);
        vg.setTag(pic);
        pic.view = vg;
        picBox.addView(vg);
        vg.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中视频吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            picBox.removeView(vg);
                        }
                    }
                });
            }
        });
        vg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUploadClickListener != null) {
                    onUploadClickListener.onClick(v);
                }
                if(editText!=null){
                    IUtil.hideSoftInput(editText);
                }
                Intent intent = new Intent(Ioc.getCurrentActivity(), VideoPicActivity.class);
                RichContent.Pic pic = (RichContent.Pic) v.getTag();
                deleteView = pic.view;
                // Unlike the remote video tile, this passes the local file path and no urlPic.
                intent.putExtra("url", pic.videoFile.getAbsolutePath());
                intent.putExtra("isDelete", "1");
                Ioc.getCurrentActivity().startActivityForResult(intent, IntentUtils.code_video_delete);
                Ioc.getCurrentActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        });
    }

}
