/*
 * Shows one picture full screen, from either a local file or a remote address given in the intent
 * extras. initData opens a non-cancelable progress dialog and reads the extras. Then initLocalView
 * or initRemoteView acts, depending on isRemote, and whichever path sets an image dismisses the
 * dialog.
 */
package net.duohuo.magappx.chat.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.SavePhotoUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看图片
 */

public class PhotoViewActivity extends MagBaseActivity {
    @BindView(R.id.activity_photo_view)
    PhotoView activityPhotoView;
    private String path;
    private boolean isRemote;
    private String picName;
    private DialogFragment mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // initData must run first, because the other two read isRemote and path and dismiss
        // mDialog.
        initData();
        initLocalView();
        initRemoteView();
    }

    private void initRemoteView() {
        if (isRemote) {
            // The Handler is created in onCreate on the main thread, so handleMessage runs there
            // and may update the view.
            SavePhotoUtil.getHttpBitmap(path, picName, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    //拿到了bitmap
                    if(msg.what == 1){
                        // what 1 carries the downloaded Bitmap. It is saved under picName and
                        // shown from the saved file.
                        Bitmap bit = (Bitmap) msg.obj;
                        //将bitmap存到本地
                        String filePath = SavePhotoUtil.savePicture(bit, picName);
                        // If saving fails, the downloaded bitmap is shown directly.
                        if(filePath != null && !filePath.equals("")){
                            //显示
                            activityPhotoView.setImageURI(Uri.parse("file://"+filePath));
                            mDialog.dismiss();
                        } else {
                            activityPhotoView.setImageBitmap(bit);
                            mDialog.dismiss();
                        }
                    }
                    //既没加载到本地uri, 也没有从网上加载到bitmap
                    if(msg.what == 2){
                        // what 2 carries a fallback file path as a String, which is shown instead.
                        String errorFilePath = (String) msg.obj;
                        activityPhotoView.setImageURI(Uri.parse("file://"+errorFilePath));
                        mDialog.dismiss();
                    }
                    // Returning false lets the Handler's own handleMessage run as well.
                    return false;
                }
            }));
        }
    }

    private void initData() {
        mDialog = Ioc.get(IDialog.class).showProgress(this, "正在加载");
        mDialog.setCancelable(false);
        Intent intent = getIntent();
        isRemote = intent.getBooleanExtra("isRemote",false);
        path = intent.getStringExtra("uri");
        picName = intent.getStringExtra("picName");
    }

    private void initLocalView() {
        if (!isRemote) {
            activityPhotoView.setImageURI(Uri.parse("file://"+path));
            mDialog.dismiss();
        }
    }
}
