/*
 * Html.ImageGetter that turns image sources in HTML text into drawables sized to a face height.
 * Sources under the local face prefix map to in-memory bitmaps. Other sources are keyed by the MD5
 * of the URL and looked up first in a static map of weak references, then as a file in the
 * external "faces" directory. If neither is found, a download starts and a shared default drawable
 * is returned. instance() gives one shared object that setSize changes for every caller, while
 * instance(callback) makes a new object whose callback runs when a download finishes, so the text
 * can be rendered again.
 */
package net.duohuo.magappx.common.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class IconImageGet implements Html.ImageGetter {

    BaseAdapter adapter;
    private int facewidth = 0;
    private int faceHeight = 0;

    /**
     * The default face size is 18dp, converted to pixels with the application context.
     */
    private IconImageGet() {
        this.facewidth = this.faceHeight = IUtil.dip2px(Ioc.getApplicationContext(), 18);
    }

    /**
     * Static, so every instance shares it. The weak references let the GC free drawables, and
     * emptied entries are removed on lookup.
     */
    static Map<String, WeakReference<Drawable>> images = new HashMap<String, WeakReference<Drawable>>();

    static IconImageGet get = new IconImageGet();

    public static IconImageGet instance() {
        return get;
    }

    /**
     * Changes the size on this object. Called on the shared instance, it affects every later
     * caller of instance().
     */
    public IconImageGet setSize(int dipValue) {
        this.facewidth = this.faceHeight = IUtil.dip2px(Ioc.getApplicationContext(), dipValue);
        return this;
    }

    /**
     * Each call makes a new object at the default 18dp size, not at any size set on the shared
     * instance.
     */
    public static IconImageGet instance(OnFaceDownloaded onFaceDownloaded) {
        IconImageGet icon = new IconImageGet();
        icon.onFaceDownloaded = onFaceDownloaded;
        return icon;
    }

    private OnFaceDownloaded onFaceDownloaded;

    public interface OnFaceDownloaded {
        public void onFaceDownloaded();
    }


    public Drawable getDrawable(String source) {
        // Built-in faces come from an in-memory bitmap map and skip the file cache. Bounds are set
        // at the face size; a bitmap missing from the map gives a drawable with no image.
        if (!TextUtils.isEmpty(source) && source.startsWith("http://localhost/face/")) {
            String name = source.replace("http://localhost/face/", "");
            Drawable d = new BitmapDrawable(Ioc.getApplication().getResources(), TextFaceUtil.facesBitmapString.get(name));
            d.setBounds(0, 0, facewidth, faceHeight);

            return d;

        }
        File dir = FileUtil.getExternalFilesDir("faces");

        // If hashing throws, the key stays empty, and the lookups and file name below use that
        // value.
        String md5 = "";
        try {
            md5 = StrUtil.md5(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (images.get(md5) != null) {
            Drawable drawable = images.get(md5).get();
            if (drawable != null) {
                return drawable;
            } else {
                images.remove(md5);
            }
        }

        // Files are named by the MD5 of the source URL, so the same URL always maps to the same
        // cached file.
        final File file = new File(dir, md5);
        if (file.exists()) {
            try {

                Bitmap cur = ImageUtil.readBitMap(file.getAbsolutePath());
                // Draws the decoded image onto a new ARGB_8888 bitmap with an anti-aliased paint,
                // and the drawable wraps that copy.
                Bitmap output = Bitmap.createBitmap(cur.getWidth(), cur.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, cur.getWidth(), cur.getHeight());

                paint.setAntiAlias(true);
                canvas.drawBitmap(cur, rect, rect, paint);


                Drawable result = new BitmapDrawable(Ioc.getApplicationContext().getResources(), output);
                result.draw(canvas);

                // Keeps the image's aspect ratio at the face height. Example: 18dp is 54px at
                // density 3, so a 100x50 image gets bounds of 108x54.
                result.setBounds(0, 0, (int) (faceHeight * 1.0f * cur.getWidth() / cur.getHeight()), faceHeight);
                images.put(md5, new WeakReference<Drawable>(result));
                return result;
            } catch (Exception e) {
                //加载不成功 可以使用默认的
                if (defface == null) {
                    defface = ContextCompat.getDrawable(Ioc.getApplicationContext(), R.drawable.default_net_face);
                    defface.setBounds(0, 0, facewidth, faceHeight);
                }
                // A file that fails to decode is deleted, so the next request for it downloads it
                // again.
                file.delete();
                return defface;
            }
        } else {
            // Without a callback the download is fire-and-forget, and a later getDrawable call
            // finds the file on disk.
            if (onFaceDownloaded == null) {
                Net.url(API.fixUrl(source)).download(file.getAbsolutePath());
            } else {
                Net.url(API.fixUrl(source)).download(file.getAbsolutePath(), new Task() {
                    @Override
                    public void onResult(Object result) {
                        if (onFaceDownloaded != null) {
                            onFaceDownloaded.onFaceDownloaded();
                        }
                    }
                });
            }

            // defface is static and gets its bounds only once, at the size of whichever instance
            // creates it first. Later size changes do not resize it.
            if (defface == null) {
                defface = ContextCompat.getDrawable(Ioc.getApplicationContext(), R.drawable.default_net_face);
                defface.setBounds(0, 0, facewidth, faceHeight);
            }
            return defface;
        }
    }

    static Drawable defface;

}
