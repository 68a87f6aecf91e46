package net.duohuo.magappx.video.videorecord.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import net.duohuo.magappx.video.util.Config;

/**
 * Saves a taken photo as a JPEG in the short video folder.
 */
public class SavePhotoLocal {

    /**
     * Returns the file's path, or null when the bitmap is null or the file cannot be written.
     */
    public static String savePicture(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(Config.VIDEO_STORAGE_DIR, "photo_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
