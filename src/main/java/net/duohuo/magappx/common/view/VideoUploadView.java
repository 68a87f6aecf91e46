/*
 * Manages a single-video tile: it inflates a layout with a thumbnail, a progress bar, a done mark
 * and a set-cover button, and keeps the one video entry being edited in mpic. A picked video comes
 * back through onActivityResult. displayVideo then grabs a frame as the thumbnail and starts the
 * upload. A picked cover goes to uploadCover, which uploads the image and copies its aid and file
 * onto the current mpic. getRichContentToJo and setValue turn mpic into JSON and back, and
 * checkUploadVideoOk reports whether the upload has finished. The host activity must forward its
 * onActivityResult here, and uploadType is handed to FileUploaderUtil on every upload, so set it
 * before picking.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.video.videoedit.VideoCoverActivity;

public class VideoUploadView extends LinearLayout {

    private Context mContext;

    public VideoUploadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * At the default of 5 the tile keeps a fixed 60dp size; any other value from the XML attribute
     * switches initView to width-based sizing.
     */
    private int columnCount = 5;

    /**
     * Horizontal space taken off the display width before it is divided among the columns.
     */
    private final int gridSpace = IUtil.dip2px(Ioc.getApplicationContext(), 20);

    public VideoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Index 0 is the first attribute of the VideoUploadView styleable; the array is recycled
        // in finally even if reading fails.
        TypedArray a = mContext.obtainStyledAttributes(attrs,
                R.styleable.VideoUploadView);
        try {
            columnCount = a.getInt(0, 5);
        } finally {
            a.recycle();
        }
        // Runs after columnCount is read because initView sizes the tile from it; the one-argument
        // constructor always uses 5.
        initView();
    }

    FileUploader fileUploader;

    View view;

    FrescoImageView pickV;

    ProgressBar videoProgressBar;

    ImageView videoCompleteV;

    View setCoverV;

    private String uploadType;

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    private void initView() {
        fileUploader = Ioc.get(FileUploader.class);
        view = LayoutInflater.from(mContext).inflate(
                R.layout.view_video_upload, null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        pickV = view.findViewById(R.id.pic);
        videoProgressBar = view.findViewById(R.id.loading);
        videoCompleteV = view.findViewById(R.id.video_complete);
        setCoverV = view.findViewById(R.id.set_cover);
        videoCompleteV.setVisibility(View.GONE);
        showSetCover();
        // Example: a 1080px display, gridSpace of 60px (20dp at 3x density) and columnCount 4 give
        // (1080 - 60) / 4 = 255px square tiles.
        int dis = IUtil.dip2px(mContext, 60);
        if (columnCount != 5) {
            dis = (IUtil.getDisplayWidth() - gridSpace) / columnCount;
        }
        ViewGroup.LayoutParams layoutParams2 = pickV.getLayoutParams();
        layoutParams2.width = dis;
        layoutParams2.height = dis;
        pickV.setLayoutParams(layoutParams2);
        pickV.asCircle(IUtil.dip2px(mContext, 5));
    }


    /**
     * The single video entry; it stays null until a video is picked, restored or set, and every
     * getter and serializer reads it.
     */
    RichContent.Pic mpic;

    /**
     * When a local video file exists, the cover screen gets its path and duration so a frame can
     * be chosen from it; otherwise it is flagged to offer the album only.
     */
    public void showSetCover() {
        setCoverV.setVisibility(View.VISIBLE);
        setCoverV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoCoverActivity.class);
                if (mpic != null && mpic.videoFile != null) {
                    intent.putExtra("duration", duration);
                    intent.putExtra("key_video_editer_path", mpic.videoFile.getAbsolutePath());
                } else {
                    intent.putExtra("onlayAlbum", "onlayAlbum");
                }
                ((Activity) mContext).startActivityForResult(intent,
                        4153);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Request 4153 is the cover result, and any other request
        // code is treated as a video pick.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 4153) {
            uploadCover(new File(data.getStringExtra("coverpath")));
        } else {
            // The pick result is a JSON array of paths, and only the first is used; an empty or
            // unparsable array leaves the current video in place.
            JSONArray paths = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
            duration = data.getStringExtra("duration");
            if (paths != null && paths.size() > 0) {
                File videoFile = new File(paths.getString(0));
                displayVideo(videoFile);
            }
        }
    }

    /**
     * Duration string from the last video pick, passed on to the cover screen.
     */
    String duration;

    //二次编辑的时候展示视频
    public void showOnSecondEdit(String videoThumbUrl, String videoAid, String videoUrl, String aid) {
        // Rebuilds mpic as already uploaded from server ids, so checkUploadVideoOk passes without
        // a new upload; with no videoFile, set cover then goes to the album.
        mpic = new RichContent.Pic();
        mpic.isUpload = true;
        mpic.isPic = false;
        mpic.view = view;
        mpic.thumbAid = aid;
        mpic.videoAid = videoAid;
        videoProgressBar.setVisibility(View.GONE);
        videoCompleteV.setVisibility(View.VISIBLE);
        pickV.loadView(videoUrl, R.color.image_def);
    }


    //上传封面
    public void uploadCover(final File file) {
        // The local cover is shown at once, before its upload finishes.
        pickV.loadLocalImage(file.getAbsolutePath(), R.color.image_def);
        // Uses a separate Pic for the cover upload, so the video entry in mpic is not replaced;
        // only the resulting aid is copied over.
        RichContent.Pic pic = new RichContent.Pic();
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                videoProgressBar.setVisibility(View.GONE);
                videoCompleteV.setVisibility(View.VISIBLE);
                // getPic is read when the callback fires, so the cover attaches to whichever video
                // is current then; with no video, the cover aid is dropped.
                RichContent.Pic current = getPic();
                if (current != null) {
                    current.thumbAid = pic.aid;
                    current.thumbFile = file;
                }
            }

            @Override
            public void failed(RichContent.Pic pic) {

            }
        });
        pic.isPic = true;
        pic.isUpload = false;
        pic.url = file.getAbsolutePath();
        videoProgressBar.setVisibility(View.VISIBLE);
        videoCompleteV.setVisibility(View.GONE);
        FileUploader fileUploader = FileUploaderUtil.getFileUploader(uploadType, pic);
        fileUploader.uploadPic(pic);
    }

    public void setPic(RichContent.Pic mpic) {
        this.mpic = mpic;
    }

    /**
     * If no frame can be grabbed, fristPath stays empty, the tile image is unchanged and thumbFile
     * is left unset.
     */
    public void displayVideo(File file) {
        Bitmap bitmap = PhotoUtil.getVideoAtTime(file.getAbsolutePath());
        String fristPath = "";
        if (bitmap != null) {
            fristPath = ImageUtil.saveBitmapFile(bitmap);
            pickV.loadLocalImage(fristPath, R.color.image_def);
        }
        mpic = new RichContent.Pic();
        mpic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                videoProgressBar.setVisibility(View.GONE);
                videoCompleteV.setVisibility(View.VISIBLE);
            }

            @Override
            public void failed(RichContent.Pic pic) {

            }
        });
        if (!TextUtils.isEmpty(fristPath)) {
            mpic.thumbFile = new File(fristPath);
        }
        // checkUploadVideoOk returns false while isUpload stays false on this new entry.
        mpic.isUpload = false;
        mpic.isPic = false;
        mpic.videoFile = file;
        mpic.view = view;
        videoProgressBar.setVisibility(View.VISIBLE);
        videoCompleteV.setVisibility(View.GONE);
        FileUploader fileUploader = FileUploaderUtil.getFileUploader(uploadType, mpic);
        fileUploader.uploadPic(mpic);
    }


    public String getValues() {
        return "";
    }

    /**
     * Having no video counts as ready, so a video is optional; otherwise readiness follows the
     * entry's isUpload flag.
     */
    public boolean checkUploadVideoOk() {
        if (mpic == null) {
            return true;
        } else {
            return mpic.isUpload;
        }
    }

    public RichContent.Pic getPic() {
        return mpic;
    }

    /**
     * Wraps mpic as {"content": ..., "pic": [ {...} ]}; onePic is dereferenced directly, so call
     * this only once a video entry exists.
     */
    public JSONObject getRichContentToJo(String content) {
        JSONObject richContentJo = new JSONObject();
        richContentJo.put("content", content);
        JSONArray picsJa = new JSONArray();
        richContentJo.put("pic", picsJa);
        JSONObject pic = new JSONObject();
        RichContent.Pic onePic = getPic();
        pic.put("isPic", onePic.isPic);
        pic.put("url", onePic.url);
        pic.put("isUpload", onePic.isUpload);
        pic.put("aid", onePic.aid);
        pic.put("width", onePic.width);
        pic.put("uploadkey", onePic.uploadkey);
        pic.put("height", onePic.height);
        pic.put("size", onePic.size);
        pic.put("key", onePic.key);
        // Files are stored as absolute path strings, or "" when absent; setValue turns these back
        // into File objects.
        pic.put("videoFilePath", (onePic.videoFile != null ? onePic.videoFile
                .getAbsolutePath() : ""));
        pic.put("thumbFilePath", (onePic.thumbFile != null ? onePic.thumbFile
                .getAbsolutePath() : ""));
        pic.put("videoAid", onePic.videoAid);
        pic.put("thumbAid", onePic.thumbAid);
        picsJa.add(pic);
        return richContentJo;
    }

    public void setValue(JSONArray picJA) {
        // Acts only on an array of exactly one entry, and entries with isPic true are ignored. An
        // uploaded video is restored without uploading again, while one not yet uploaded is
        // uploaded again from videoFilePath.
        if (picJA.size() == 1) {
            for (int i = 0; i < picJA.size(); i++) {
                JSONObject pic = picJA.getJSONObject(i);
                RichContent.Pic pic1 = JSON.parseObject(pic.toJSONString(), RichContent.Pic.class);
                pic1.videoFile = new File(pic.getString("videoFilePath"));
                pic1.thumbFile = new File(pic.getString("thumbFilePath"));
                if (!pic.getBoolean("isPic")) {
                    if (pic.getBoolean("isUpload")) {
                        addVideoFromValue(pic1);
                    } else {
                        displayVideo(new File(pic.getString("videoFilePath")));
                    }
                }
            }
        }
    }

    /**
     * Adopts the restored entry and shows a 5dp-rounded thumbnail taken from its local video file;
     * the progress and done indicators are not changed.
     */
    private void addVideoFromValue(RichContent.Pic pic) {
        mpic = pic;
        Bitmap bitmap = PhotoUtil.getVideoThumbnail(pic.videoFile.getAbsolutePath());
        if (bitmap != null) {
            pickV.setImageBitmap(PhotoUtil.getBimapRound(bitmap, IUtil.dip2px(mContext, 5)));
        }
        pic.view = view;
    }
}
