/*
 * Shares a Share item through the Umeng social SDK, or saves its bitmap to the gallery, depending
 * on the MAG_SHARE value passed to sharePlat. The helper registers itself as the SDK listener.
 * onStart shows a progress dialog on MagBaseActivity hosts, and every outcome hides it. Only
 * onResult reports success, first to OperationHelper and then to the optional ShareCallBack, which
 * must be set with setShareCallBack before the share completes.
 */
package net.duohuo.magappx.common.helper;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import net.duohuo.core.util.ImageUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.util.RecognitionUtil;

public class ShareHelper implements ShareInterface, UMShareListener {

    private Activity mContext;
    private Share share;

    public ShareHelper(Activity context, Share share){
        this.mContext = context;
        this.share = share;
    }

    /**
     * Stays null unless setShareCallBack is called; onResult checks for null before using it.
     */
    private ShareCallBack shareCallBack;

    @Override
    public void sharePlat(MAG_SHARE share) {
            // MAG_SHARE values outside these six cases do nothing.
            switch (share){
                case WEIXIN:
                    umengShare(SHARE_MEDIA.WEIXIN);
                    break;
                case WEIXIN_CIRCLE:
                    umengShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case QQ:
                    umengShare(SHARE_MEDIA.QQ);
                    break;
                case QZONE:
                    umengShare(SHARE_MEDIA.QZONE);
                    break;
                case SINA:
                    umengShare(SHARE_MEDIA.SINA);
                    break;
                case SAVE_PIC:
                    savePic();
                    break;
            }
    }

    private void savePic() {
        // The save runs off the main thread, and onPostExecute runs back on it to scan the file
        // and show the toast. A null file means the save failed, and the user sees nothing.
        new AsyncTask<Void, Void, File>(){
            @Override
            protected File doInBackground(Void... params) {
                return  ImageUtil.saveImageToGallery(mContext, share.mBitmap);
            }

            @Override
            protected void onPostExecute(File file) {
                if(file!=null){
                    RecognitionUtil.scanSystemFile(mContext,file);
                    Toast.makeText(mContext,"保存成功",Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    //分享
    public void umengShare(SHARE_MEDIA share_media) {
        // Any exception thrown while building or starting the share is caught and ignored below.
        try {
            // Image source order: the in-memory bitmap first, then imageurl only for picture
            // shares (type 1), then pic, and finally the app icon, so image is always set.
            UMImage image;
            if(share.mBitmap!=null){  //bitmap不为null
                image = new UMImage(mContext, share.mBitmap);
            }else if(!TextUtils.isEmpty(share.imageurl) && share.type == 1){
                image = new UMImage(mContext, share.imageurl);
            }else if(!TextUtils.isEmpty(share.pic)){
                image = new UMImage(mContext, share.pic);
            }else{
                image = new UMImage(mContext, R.drawable.icon_256x256);
            }
            // Type 1 shares the image itself, using it as its own thumbnail; any other type shares
            // share.url as a web link with the image as its thumbnail.
            if(share.type==1){  //分享图片
                image.setThumb(image); //缩略图
                new ShareAction(mContext).withMedia(image) // 分享图片
                        .setPlatform(share_media) //传入平台
                        .setCallback(this)//回调监听器
                        .share();
            }else{
                UMWeb web = new UMWeb(share.url);  //网页
                web.setThumb(image);
                if(TextUtils.isEmpty(share.description)){
                    // The default text is written back onto the Share object, so later shares of
                    // the same item reuse it.
                    share.description = "点击查看详情";
                }
                web.setDescription(share.description);
                web.setTitle(share.title);
                new ShareAction(mContext).withMedia(web) // 分享网页
                        .setPlatform(share_media)
                        .setCallback(this)//回调监听器
                        .share();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).showProgress("分享中");
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
        }catch (Exception e){

        }
        // Reports the share with the item's title and url before notifying the caller's callback.
        OperationHelper.shareSuccessCallback(this.share.title, this.share.url, 0, "");
        if (this.shareCallBack != null) {
            this.shareCallBack.onSucess();
        }
    }

    /**
     * Errors and cancels hide the progress shown in onStart but do not call shareCallBack.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (mContext instanceof MagBaseActivity) {
            ((MagBaseActivity) mContext).hideProgress();
        }
    }
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (mContext instanceof MagBaseActivity) {
            ((MagBaseActivity) mContext).hideProgress();
        }
    }


    /**
     * Implemented by callers that need to react to a completed share; only onResult invokes it.
     */
    public interface ShareCallBack {
        void onSucess();
    }

    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }
}
