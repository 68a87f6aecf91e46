/*
 * Takes one picture from the camera or from the in-app album, shows it in an ImageView and uploads
 * it, reporting the outcome to UploadCallback. getPicFromCamera and getPicFromPhoto only start the
 * activities, so the host activity must forward its onActivityResult here. picTemp links the
 * camera request to its result.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;

import java.io.File;

import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

/**
 * 选一张图片(拍照或相册),显示并上传
 */
public class ChatPicUpLoad {
    /**
     * Request codes that let onActivityResult tell the camera result from the album result.
     */
    private static final int code_image_came = 0x2001;
    private static final int code_image_pick = 0x2002;
    Activity activity;
    UploadCallback uploadCallback;
    String picTemp;

    public interface UploadCallback {
        void onSucess(RichContent.Pic pic);

        void onFail();
    }

    public ChatPicUpLoad(Activity activity) {
        this.activity = activity;
    }

    public void setUploadCallBack(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void getPicFromCamera() {
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        dir.mkdirs();
        // A fixed file name, so each camera shot overwrites the one before.
        File photoFile = new File(dir, "group_icon.jpg");
        picTemp = photoFile.getAbsolutePath();
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile needs a provider declared with the package name plus ".fileprovider"
        // authority, and throws otherwise.
        i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile));
        // Lets the camera app write to that URI.
        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(i, code_image_came);
    }

    public void getPicFromPhoto() {
        Intent i = new Intent(activity, PicPickAlbumActivity.class);
        // The album allows only one choice.
        i.putExtra("limit", 1);
        activity.startActivityForResult(i, code_image_pick);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, ImageView picV) {
        String path = null;
        if (requestCode == code_image_came) {
            // Camera results use the path saved in picTemp when the camera was started.
            path = picTemp;
        } else if (requestCode == code_image_pick && data != null) {
            try {
                // The album returns a JSON array of paths under "result"; the first path is taken,
                // and missing or bad JSON leaves path null.
                path = JSON.parseArray(data.getStringExtra("result")).getString(0);
            } catch (Exception e) {
            }
        }
        // With no path, nothing is shown or uploaded.
        if (path == null) return;
        picV.setImageURI(Uri.fromFile(new File(path)));
        RichContent.Pic pic = new RichContent.Pic();
        pic.url = path;
        pic.isPic = true;
        // Marks the pic as an image at the local path that has not been uploaded yet.
        pic.isUpload = false;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                if (uploadCallback != null) uploadCallback.onSucess(pic);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                if (uploadCallback != null) uploadCallback.onFail();
            }
        });
        // The upload starts at once, and the callbacks set above forward its outcome.
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }
}
