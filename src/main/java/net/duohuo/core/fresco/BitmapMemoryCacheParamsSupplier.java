/*
 * Supplies the limits for Fresco's memory cache of decoded bitmaps, sized from the VM's maximum
 * heap.
 */
package net.duohuo.core.fresco;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * 解码图片的内存缓存：最大为可用内存的 1/8
 */
public class BitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    @Override
    public MemoryCacheParams get() {
        // Math.min keeps the value within int range before the cast; a 512 MB heap cap gives 64
        // MB.
        int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        // Allows up to 256 cached entries and an eviction queue of a quarter of maxSize, with no
        // cap on queue entries or on a single entry's size.
        return new MemoryCacheParams(maxSize, 256, maxSize / 4, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
