/*
 * Provides photo and video file helpers: decoding with a power-of-two sample size to limit memory,
 * detecting GIFs by header bytes or url suffix (FileUtil uses this to name cached pictures), and
 * video thumbnails and first frames. It also reads EXIF time and location into a JSONObject,
 * compresses to JPEG at a chosen quality, and masks a bitmap to rounded corners.
 */
package net.duohuo.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PhotoUtil {

    /**
     * 按不小于 width*height 的最大采样率解码
     */
    public static Bitmap getLocalImage(File file, int width, int height) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and does not allocate pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the sample while the next halving still meets both targets. For example,
        // 4000x3000 with a 1000x1000 target: 2000x1500 fits, so the sample is 2; 1000x750 fails on
        // height, so decoding stays at 2 and gives about 2000x1500.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static boolean isGifFile(File file) {
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(file)) {
            // A GIF file starts with the ASCII bytes "GIF". A file shorter than three bytes, or
            // one that cannot be read, gives false.
            return in.read(head) == 3 && "GIF".equals(new String(head, "US-ASCII"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * ".gif" 或 ".jpg"
     */
    public static String getPicSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return ".jpg";
        }
        boolean gif = url.split("[?#]")[0].toLowerCase().endsWith(".gif") || (!url.startsWith("http") && isGifFile(new File(url)));
        return gif ? ".gif" : ".jpg";
    }

    public static Bitmap getVideoThumbnail(String path) {
        // Uses MINI_KIND thumbnails; ThumbnailUtils returns null when the video cannot be read.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * 视频第一帧
     */
    public static Bitmap getVideoAtTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Time 0 asks for the frame at the start; with the default option, the nearest sync
            // frame is returned.
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            return null;
        } finally {
            // release is in finally, so the native retriever is freed even when setDataSource
            // throws; errors from release itself are ignored.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 照片的拍摄时间（date）与经纬度（latitude、longitude），没有则不放
     */
    public static JSONObject getPhotoInfo(String path) {
        JSONObject jo = new JSONObject();
        try {
            ExifInterface exif = new ExifInterface(path);
            String date = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (date != null) {
                jo.put("date", date);
            }
            float[] latLng = new float[2];
            // getLatLong fills latitude then longitude and returns false when there are no GPS
            // tags, so both keys are then left out. The values are stored as strings.
            if (exif.getLatLong(latLng)) {
                jo.put("latitude", String.valueOf(latLng[0]));
                jo.put("longitude", String.valueOf(latLng[1]));
            }
        } catch (Exception e) {
        }
        return jo;
    }

    public static boolean compressImage(Bitmap bitmap, File file, int quality) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality runs from 0 to 100; failures to open, encode or write all give false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Bitmap getBimapRound(Bitmap bitmap, int radius) {
        // The output matches the input size, and ARGB_8888 lets the clipped corners be
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        // SRC_IN keeps the source pixels only where the rounded rect was drawn, cutting the
        // corners to radius.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
