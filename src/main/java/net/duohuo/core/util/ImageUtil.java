/*
 * Provides bitmap helpers: scaling, decoding from a path or from base64, drawing any drawable into
 * a bitmap, reading EXIF rotation and rotating to match, and saving as quality-100 JPEG under
 * FileUtil's cache or picture directory. It also tints an ImageView and draws text into a bitmap.
 * For a camera photo, getExifOrientation feeds rotateBitmap so the pixels are upright before
 * display or saving.
 */
package net.duohuo.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.TypedValue;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // A null bitmap or a size that is not positive returns the input unchanged instead of
        // calling createScaledBitmap.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap readBitMap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Returns the drawable's own bitmap, not a copy, so recycling the result also affects the
        // drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as colors report -1 for intrinsic size. Clamping to 1 keeps createBitmap
        // valid and gives a 1x1 bitmap.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 图片的旋转角度（EXIF）
     */
    public static int getExifOrientation(String path) {
        try {
            // Only the three plain rotations map to degrees. Mirrored orientations, a missing tag
            // and any read error all give 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 or 270 degrees the output's width and height are swapped; the true flag filters
        // while transforming.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 存为缓存目录下的 jpg，返回路径，失败返回 ""
     */
    public static String saveBitmapFile(Bitmap bitmap) {
        // Names the file after the current millis, so two saves in the same millisecond write the
        // same file.
        File file = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        return save(bitmap, file) ? file.getAbsolutePath() : "";
    }

    /**
     * 存到图片目录，失败返回 null
     */
    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        File file = new File(FileUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
        return save(bitmap, file) ? file : null;
    }

    static boolean save(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        // try-with-resources closes the stream on success and on error.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so transparent pixels are not kept; compress returns
            // false if encoding fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把图片染成 color
     */
    public static void printRGBA(ImageView imageView, int color) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        // mutate gives this drawable its own state, so the tint does not spread to other views
        // that share the same resource. wrap lets DrawableCompat apply the tint across API levels.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        imageView.setImageDrawable(drawable);
    }

    /**
     * 文字（可多行）画成白色透明底的图片，textSize 单位 sp
     */
    public static Bitmap creatCodeBitmap(String text, Context context, int textSize) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Converts textSize from sp to pixels, so the text follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
        int width = 1;
        // The width is the widest line, rounded up and at least 1, so StaticLayout breaks lines
        // only at the newlines in text.
        for (String line : text.split("\n")) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // The height is at least 1 so that empty text still gives a valid bitmap; pixels outside
        // the drawn text stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(layout.getHeight(), 1), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
}
