/*
 * Crops a picked image to a square. onCreate reads the size first, decodes a downsampled bitmap,
 * and wires cancel and confirm. crop() then cuts the centred square from that decoded bitmap,
 * compresses it to a file, and returns the path to the caller.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;

import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Square crop of one picked image ("file"): shows it, and on confirm saves the centred square as
 * JPEG at quality "compress" to "topath" (or the cache dir) and returns that path as "to_path".
 */
public class ImageZoomActivity extends MagBaseActivity {
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_zoom_activity);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the width and height, so a large photo is not loaded at full
        // size.
        options.inJustDecodeBounds = true;
        String file = getIntent().getStringExtra("file");
        BitmapFactory.decodeFile(file, options);
        // 最长边约 1080 以内
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1080);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(file, options);
        // An unreadable or missing "file" produces a toast and closes the screen without a result.
        if (bitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.image)).setImageBitmap(bitmap);
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        findViewById(R.id.ok).setOnClickListener(v -> crop());
    }

    private void crop() {
        // Example: a decoded 1200×900 bitmap gives a 900 square taken from x = 150, y = 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        String topath = getIntent().getStringExtra("topath");
        // With no "topath" extra, the file is written to the cache dir under a timestamp name.
        File out = TextUtils.isEmpty(topath) ? new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg") : new File(topath);
        String compress = getIntent().getStringExtra("compress");
        // A missing "compress" means quality 90. A non-numeric value throws NumberFormatException.
        // If saving fails, the screen stays open with a toast and sets no result.
        if (!PhotoUtil.compressImage(square, out, TextUtils.isEmpty(compress) ? 90 : Integer.parseInt(compress))) {
            showToast("图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("to_path", out.getAbsolutePath()));
        finish();
    }
}
