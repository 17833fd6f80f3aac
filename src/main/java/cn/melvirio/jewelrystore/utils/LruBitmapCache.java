/*
 * Memory cache that counts each bitmap's size in bytes, so maxSize is a byte budget.
 */
package cn.melvirio.jewelrystore.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 按图片字节数计算大小的内存缓存
 * 
 */
class LruBitmapCache extends LruCache<String, Bitmap> {

	LruBitmapCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}

}
