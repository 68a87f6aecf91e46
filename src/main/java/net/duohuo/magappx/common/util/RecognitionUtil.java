/*
 * Shows an action sheet for an image URL with a save option. It then searches the image for a QR
 * code in the background and, on success, adds a second option that opens the decoded text through
 * UrlScheme. Images come from a base64 data URL or through the Fresco pipeline. Saving passes a
 * download-permission check and a watermark-suffix rule, then a gallery write and a media scan.
 * The static base64Btp is shared state: the data-URL branch of save writes whatever bitmap decode
 * last stored there, so decode on a data URL must come first.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zxing.decoding.QRCodeDecoder;

import java.io.File;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.SiteUrlUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.view.ActionSheet;

public class RecognitionUtil {
    
    private static final Object FAILFROMQRCODE = "FAILFROMQRCODE";
    /**
     * Last bitmap decoded from a data URL by decode; save writes this one for data URLs instead of
     * re-reading its url argument.
     */
    private static Bitmap base64Btp;
    
    /**
     * 保存图片并检测图片中是否含有二维码，识别二维码相关代码
     * 特别注意URL如果为base64路径也能识别支持
     * */
    public static void decode(final Context context,final String url,final String content_id,final String author) {
        if (url == null) {
            return;
        }
        // Single-element arrays let the anonymous callbacks store values that the click handler
        // reads later, since captured locals must be final.
        final String[] qrResult = new String[]{""};
        final Bitmap[] cacheBitmap = new Bitmap[]{null};
        final ActionSheet sheet = new ActionSheet(context);
        sheet.setItems("保存图片", true);
        // Item 0 is the save entry. Item 1 exists only after a QR result was stored, so choosing
        // it always has a non-empty qrResult[0].
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer data) {
                if(1 == data) {//识别二维码
                    UrlScheme.toUrl(context, qrResult[0]);
                }else if (data == 0) {
                    //保存图片
                    if (!TextUtils.isEmpty(content_id)) {
                        // With a content_id the server decides. A failed request does nothing, a
                        // false can_down shows the close_download_tip toast, and can_origin_pic
                        // goes on to the watermark rule.
                        OperationHelper.checkCopyOrDownload(content_id, new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    if (SafeJsonUtil.getBoolean(result.getData(), "can_down")) {
                                        save(context, getWaterMarkPicUrl(url, SafeJsonUtil.getBoolean(result.getData(), "can_origin_pic"), author));
                                    } else {
                                        Ioc.get(IDialog.class).showToastShort(context, context.getString(R.string.close_download_tip));
                                    }
                                }
                            }
                        });
                    } else {
                        // Without a content_id, as from the two-argument decode, the image is
                        // saved unchecked with canOriginPic false.
                        save(context, getWaterMarkPicUrl(url, false, author));
                    }
                }
            }
        });
        // The sheet appears with only the save item before decoding starts. This cast is outside
        // the try, so a non-Activity context throws ClassCastException to the caller.
        sheet.show((Activity) context);
        try {
            if (url.startsWith("data:image/png") || url.startsWith("data:image/jpeg")) {
                // Both prefixes are stripped in turn, so either type leaves just the payload, e.g.
                // "data:image/png;base64,AAA" becomes "AAA".
                cacheBitmap[0] = ImageUtil.base64ToBitmap(url.replaceFirst("data:image/png;base64,", "").replaceFirst("data:image/jpeg;base64,", ""));
                base64Btp =  cacheBitmap[0];
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode(base64Btp);
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        super.onPostExecute(s);
                        // The item-count check stops a second item being added to a sheet that
                        // already changed. An empty result leaves only the save item.
                        if (sheet != null && !TextUtils.isEmpty(s) && sheet.getItemCount() == 1) {
                            qrResult[0] = s;
                            sheet.setItems("识别图中二维码");
                            sheet.update();
                        }
                    }
                }.execute();
            } else {
                // Any other url is fetched as a decoded image through the Fresco pipeline.
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(url))
                        .setProgressiveRenderingEnabled(true)
                        .build();

                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
                // CallerThreadExecutor delivers the bitmap on the pipeline thread. A copy is
                // handed to decoding, and a recycled bitmap is skipped.
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                         @Override
                                         public void onNewResultImpl(final Bitmap bitmap) {
                                             if (bitmap == null || bitmap.isRecycled()) {
                                                 return;
                                             }
                                             // copy returns null when the conversion fails, and
                                             // then no QR scan is attempted.
                                             final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                                             if (copy == null) {
                                                 return;
                                             }
                                             cacheBitmap[0] = copy;
                                             new AsyncTask<Void, Void, String>() {
                                                 @Override
                                                 protected String doInBackground(Void... params) {
                                                     return QRCodeDecoder.syncDecodeQRCode(copy);
                                                 }

                                                 @Override
                                                 protected void onPostExecute(String s) {
                                                     super.onPostExecute(s);
                                                     if (sheet != null && !TextUtils.isEmpty(s) && sheet.getItemCount() == 1) {
                                                         qrResult[0] = s;
                                                         sheet.setItems("识别图中二维码");
                                                         sheet.update();
                                                     }
                                                 }
                                             }.execute();
                                         }

                                         // A failed fetch, like any exception caught below, leaves
                                         // the sheet with only the save item.
                                         @Override
                                         public void onFailureImpl(DataSource dataSource) {
                                         }
                                     }
                        ,
                        CallerThreadExecutor.getInstance());

            }
        } catch (Exception e) {
        }
    }
    
    public static void decode(final Context context,final String url) {
        // Empty content_id and author mean saving skips the download check and uses canOriginPic
        // false.
        decode(context, url, "", "");
    }
    
    /**
     * 这个保存无文件校验等操作
     * */
    private static void save(final Context context,final String url) {
        try {
            // An empty url returns at once; an exception while starting the save only prints a
            // stack trace.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The data URL is not decoded again. base64Btp is written to the gallery on a
            // background thread, and the toast appears only when a file comes back.
            if (url.startsWith("data:image/png") || url.startsWith("data:image/jpeg")) {
                new AsyncTask<Void, Void, File>(){

                    @Override
                    protected File doInBackground(Void... params) {
                        return ImageUtil.saveImageToGallery(context, base64Btp);
                    }

                    @Override
                    protected void onPostExecute(File file) {
                        super.onPostExecute(file);
                        if (file != null) {
                            scanSystemFile(context,file);
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            } else {
                // Other urls download to the path FileUtil.getPictureFile picks for the url; the
                // callback then scans that path and shows the toast.
                final File file = FileUtil.getPictureFile(url);
                Net.url(url).download(file.getAbsolutePath(), new Task<File>() {
                    @Override
                    public void onResult(File result) {
                        scanSystemFile(context, file);
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    public static void scanSystemFile(Context context, File file){
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + "", context.getResources().getString(R.string.app_name));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 水印图处理
     * */
    private static String getWaterMarkPicUrl(String url, boolean canOriginPic, String author) {
        final SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        String result = url;
        // The url comes back unchanged when it already has a query string, when picWatermark is
        // "-1", when the storage type is neither 1 nor 2, or when it names a video frame snapshot.
        if (!url.contains("?")) {
            if (!"-1".equals(siteConfig.picWatermark)) {
                int type = SiteUrlUtil.getRemoteStorageType(url, siteConfig.qiniuUrl, siteConfig.ossUrl);
                if ((type == 2 || type == 1) && !url.contains("vframe/png/offset") && !url.contains("x-oss-process=video/snapshot")) {
                    // The .gif test ignores case and matches anywhere in the url. GIFs get the
                    // remove-watermark suffix and others a suffix from type, canOriginPic and
                    // author; for example, type 1 turns "a.jpg" into "a.jpg?" followed by
                    // getSuffixUrl(1, canOriginPic, author).
                    if (url.toLowerCase().contains(".gif")) {
                        result = url + "?" + siteConfig.getRemoveWatermarkSuffixUrl(type);
                    } else {
                        result = url + "?" + siteConfig.getSuffixUrl(type, canOriginPic, author);
                    }
                }
            }
        }
        return result;
    }
}
