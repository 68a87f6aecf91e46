/*
 * Fetches a picture on a background thread and reports to a Handler, and writes a Bitmap as JPEG
 * into the picture folder. Both methods use the same FileUtil.getPictureDir()/picName location for
 * a given name.
 */
package net.duohuo.magappx.chat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import net.duohuo.core.util.FileUtil;

/**
 * 下载并保存图片
 */
public class SavePhotoUtil {

    /**
     * 后台下载:成功发what=1(obj为Bitmap),失败发what=2(obj为本地已存的文件路径)
     */
    public static void getHttpBitmap(final String path, final String picName, final Handler handler) {
        new Thread(() -> {
            Bitmap bitmap = null;
            // Any failure, including a stream that does not decode, leaves bitmap null and takes
            // the what=2 path.
            try (InputStream in = new URL(path).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
            }
            if (bitmap != null) {
                handler.obtainMessage(1, bitmap).sendToTarget();
            } else {
                // Only the path is sent; this code does not check that a file exists there.
                handler.obtainMessage(2, new File(FileUtil.getPictureDir(), picName).getAbsolutePath()).sendToTarget();
            }
        }).start();
    }

    public static String savePicture(Bitmap bitmap, String picName) {
        File file = new File(FileUtil.getPictureDir(), picName);
        // Creates the folder first so that FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; any write failure returns null instead of a path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
