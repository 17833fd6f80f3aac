/*
 * Adapts an LruCache to Volley's ImageLoader.ImageCache so ImageLoader can store and reuse decoded
 * bitmaps in memory, keyed by URL.
 */
package cn.melvirio.jewelrystore.utils;

import android.graphics.Bitmap;

import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley ImageLoader 使用的图片内存缓存
 * 
 */
public class BitmapCache implements ImageLoader.ImageCache {

	private LruCache cache;

	public BitmapCache() {
		// 2 * 1024 * 1024 = 2,097,152, passed to LruBitmapCache as its maximum size.
		int maxSize = 2 * 1024 * 1024;
		cache = new LruBitmapCache(maxSize);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}

}
