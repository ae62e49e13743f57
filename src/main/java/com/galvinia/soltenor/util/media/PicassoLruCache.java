package com.galvinia.soltenor.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.squareup.picasso.Cache;

/**
 * Picasso's memory cache, sized by MemoryCacheUtil (a seventh of the app's memory class) and
 * weighed in bitmap bytes. SoltenorApp clears it when memory runs low.
 */
public class PicassoLruCache implements Cache {

    private final LruCache<String, Bitmap> cache;

    public PicassoLruCache(Context context) {
        cache = new LruCache<String, Bitmap>(MemoryCacheUtil.getMemoryCacheSize(context)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return MemoryCacheUtil.getBitmapSize(value);
            }
        };
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public void set(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    @Override
    public int size() {
        return cache.size();
    }

    @Override
    public int maxSize() {
        return cache.maxSize();
    }

    @Override
    public void clear() {
        cache.evictAll();
    }

    /**
     * Picasso's keys start with the uri and go on after a newline.
     */
    @Override
    public void clearKeyUri(String keyPrefix) {
        for (String key : cache.snapshot().keySet()) {
            if (key.startsWith(keyPrefix) && key.length() > keyPrefix.length() && key.charAt(keyPrefix.length()) == '\n') {
                cache.remove(key);
            }
        }
    }
}
