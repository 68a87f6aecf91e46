/*
 * Opens the single-image picker for the host activity, in camera or album mode, and handles the
 * picked path in onActivityResult. The local file is shown at once, then uploaded, and the
 * returned network URL is written to the user's profile. The host must forward its own
 * onActivityResult data here, and the view's context must be an Activity. The success listener is
 * called only after both the upload and the profile update succeed.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

/**
 * An image of the user's own profile that can be replaced: the picked picture is shown, uploaded
 * and saved as the avatar (request codes 4097/4098) or as the home background.
 */
public class PicView extends FrescoImageView {
    private UploadSuccess uploadSuccess;

    public interface UploadSuccess {
        void onPicSuccess();
    }

    public PicView(Context context) {
        super(context);
    }

    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUploadSuccess(UploadSuccess uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    public void getPicfromCamera(int requestCode) {
        pick(requestCode, 1);
    }

    public void getPicFromPhoto(int requestCode) {
        pick(requestCode, 0);
    }

    /**
     * camera is passed as the iscamera extra: 1 from getPicfromCamera and 0 from getPicFromPhoto.
     */
    private void pick(int requestCode, int camera) {
        ((Activity) getContext()).startActivityForResult(new Intent(getContext(), PicPickAlbumActivity.class)
                .putExtra("single", true).putExtra("iscamera", camera), requestCode);
    }

    public void onActivityResult(int requestCode, Intent data) {
        JSONArray result = data == null ? null : SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
        // If the picker is cancelled, data is null or the list is empty, and the method returns
        // with nothing changed.
        if (result == null || result.isEmpty()) {
            return;
        }
        // Example: requestCode 4097 or 4098 updates the "head" field, while any other code, such
        // as 4099, updates "headpic".
        final String field = requestCode == 4097 || requestCode == 4098 ? "head" : "headpic";
        RichContent.Pic media = new RichContent.Pic();
        media.url = result.getString(0);
        media.isUpload = false;
        // The local file is shown before the upload starts, so the picked image appears without
        // waiting for the network.
        loadView("file://" + media.url, 0);
        media.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic item) {
                // If pic_url is not an http or https URL, the profile is not updated and the
                // listener is not called.
                if (URLUtil.isNetworkUrl(item.pic_url)) {
                    OperationHelper.updateUser(field, item.pic_url, new Task<Result>() {
                        @Override
                        public void onResult(Result r) {
                            if (r.success() && uploadSuccess != null) {
                                uploadSuccess.onPicSuccess();
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(RichContent.Pic item) {
            }
        });
        FileUploaderUtil.getFileUploader("1", media).uploadPic(media);
    }
}
