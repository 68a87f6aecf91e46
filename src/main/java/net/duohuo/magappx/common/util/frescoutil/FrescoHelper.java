/*
 * Shows a placeholder resource at once, then asks Fresco to prefetch the image into its disk
 * cache. When the prefetch succeeds, the subsampling view is pointed at the cached file so a very
 * tall image can be shown in tiles. A failed prefetch leaves the placeholder in place.
 */
package net.duohuo.magappx.common.util.frescoutil;

import android.content.Context;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 超长图: 经 Fresco 下载到磁盘缓存后交给 SubsamplingScaleImageView 分块显示
 */
public class FrescoHelper {

    public static void loadBigImage(Context context, SubsamplingScaleImageView view, String url, int defRes) {
        view.setImage(ImageSource.resource(defRes));
        ImageRequest request = ImageRequest.fromUri(url);
        // When no request can be built from the URL, only the placeholder stays.
        if (request == null) return;
        // Results are delivered on the UI-thread immediate executor, so the callback can call
        // setImage on the view directly.
        Fresco.getImagePipeline().prefetchToDiskCache(request, context).subscribe(new BaseDataSubscriber<Void>() {
            @Override
            protected void onNewResultImpl(DataSource<Void> dataSource) {
                // The cached file is found by computing the same encoded cache key for this
                // request and looking it up in the main disk cache.
                BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache()
                        .getResource(DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context));
                // Only a file-backed resource can be turned into a file URI; any other result
                // leaves the placeholder.
                if (resource instanceof FileBinaryResource) {
                    view.setImage(ImageSource.uri(Uri.fromFile(((FileBinaryResource) resource).getFile())));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<Void> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
