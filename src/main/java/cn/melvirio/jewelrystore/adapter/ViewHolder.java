/*
 * Wraps one inflated list row and caches the child views it has looked up, so adapters can fill a
 * row through chained setter calls. get() either reuses the holder stored in a recycled row's tag
 * or inflates a new row. Every setter finds its target through getView, which calls findViewById
 * only on the first lookup of each id, and returns this for chaining. Each setter casts the view
 * to the widget type it needs, so the id must name a view of that type.
 */
package cn.melvirio.jewelrystore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

public class ViewHolder {

	/**
	 * Child views by id, filled lazily by getView and scoped to this holder's own convertView.
	 */
	private SparseArray<View> views;
	/**
	 * Row position this holder was created for; get() compares it to decide on reuse.
	 */
	private int position;
	private View convertView;
	private Context context;
	private int layoutId;
	public ViewHolder(Context context,ViewGroup parent,int layoutId,int position){
		this.context = context;
		this.layoutId = layoutId;
		this.position = position;
		views = new SparseArray<>();
		// Passing the parent lets the root's layout params be resolved, but the row is not
		// attached; the adapter adds the returned view itself.
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// Storing the holder in the row's tag is what lets get() find it again from a recycled
		// convertView.
		convertView.setTag(this);
	}

	/**
	 * 复用convertView中position相同的ViewHolder, 否则新建
	 */
	public static ViewHolder get(Context context,View convertView,ViewGroup parent, int layoutId,int position){
		if(convertView != null){
			ViewHolder holder = (ViewHolder) convertView.getTag();
			// A recycled row is reused only when it was built for the same position: a row built
			// for 3 and offered for 7 is dropped and a fresh row is inflated. The tag is cast
			// without a check, so convertView must come from this class.
			if(holder.getPosition() == position){
				return holder;
			}else{
				return new ViewHolder(context, parent, layoutId, position);
			}
		}
		return new ViewHolder(context, parent, layoutId, position);
	}
	
    public int getPosition() {
        return position;
    } 

	/**
	 * 通过id查找控件, 查找过的控件会被缓存
	 */
	public View getView(int viewId){
		// An id that is not found is stored as null, and the null check here treats it as
		// uncached, so findViewById is tried again on each later call.
		View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
	}

	/**
	 * 设置view的alpha值
	 * 
	 * @param viewId
	 * @param value
	 * @return
	 */
	@SuppressLint("NewApi")
	public ViewHolder setAlpha(int viewId, float value) {
		// From API 11 View.setAlpha is used; older versions fake it with a zero-length
		// AlphaAnimation whose fillAfter keeps the end alpha applied after it finishes.
		if (Build.VERSION.SDK_INT >= 11) {
			getView(viewId).setAlpha(value);
		} else {
			AlphaAnimation temp = new AlphaAnimation(value, value);
			temp.setDuration(0);
			temp.setFillAfter(true);
			getView(viewId).startAnimation(temp);
		}
		return this;
	}

	/**
	 * 使用系统自带星星RatingBar
	 */
	public ViewHolder setRatingMax(int viewId, float ratingCount, int maxCount) {
		RatingBar ratingBar = (RatingBar) getView(viewId);
		// Max is set before rating so the new rating is not held to the old maximum.
		ratingBar.setMax(maxCount);
		ratingBar.setRating(ratingCount);
		return this;
	}

	/**
	 * 为textview设置字体颜色
	 */
	public ViewHolder setTextColor(int viewId, int textColor) {
		TextView view = (TextView) getView(viewId);
		view.setTextColor(textColor);
		return this;
	}

	/**
	 * 为ProgressBar设置进度
	 */
	public ViewHolder setProgressMax(int viewId, int progress, int max) {
		ProgressBar view = (ProgressBar) getView(viewId);
		// Max comes first because ProgressBar clamps progress to the current max: with an old max
		// of 100, setting progress 150 before raising max to 200 would leave 100.
		view.setMax(max);
		view.setProgress(progress);
		return this;
	}
	/**
	 * 给控件设置setTag()方法
	 * 
	 * @param viewId
	 * @param key
	 * @param tag
	 * @return
	 */
	public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
		View view = getView(viewId);
		// View.setTag(int, Object) requires key to be an id declared in the app's resources and
		// throws IllegalArgumentException otherwise.
		view.setTag(key, tag);
		return this;
	}
	/**
	 * 为ImageView设置图片
	 */
	public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
		ImageView view = (ImageView) getView(viewId);
		view.setImageBitmap(bm);
		return this;
	}

	/**
	 * 为ImageView设置图片
	 */
	public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
		ImageView view = (ImageView) getView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}

	/**
	 * 为控件控件添加OnClickListener
	 */
	public ViewHolder setOnClickListener(int viewId,
			View.OnClickListener listener) {
		View view = getView(viewId);
		view.setOnClickListener(listener);
		return this;
	}

	/**
	 * 为控件控件添加OnLongClickListener
	 */
	public ViewHolder setOnLongClickListener(int viewId,
			View.OnLongClickListener listener) {
		View view = getView(viewId);
		view.setOnLongClickListener(listener);
		return this;
	}

	public ViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
		View view = getView(viewId);
		view.setOnTouchListener(listener);
		return this;
	}

	/**
	 * 为控件设置setTag()方法
	 */
	public ViewHolder setTag(int viewId, Object obj) {
		View view = getView(viewId);
		view.setTag(obj);
		return this;
	}

	/**
	 * 为TextView设置文本
	 */
	public ViewHolder setText(int viewId, String text) {
		TextView view = (TextView) getView(viewId);
		view.setText(text);
		return this;
	}

	/**
	 * 设置控件是否可见
	 */
	public ViewHolder setVisible(int viewId, boolean visible) {
		View view = getView(viewId);
		// Hiding uses GONE, so the view also gives up its layout space rather than leaving a blank
		// gap.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * 设置TextView字体
	 */
	public ViewHolder setTypeface(Typeface typeface, int... viewId) {
		// Applies the same typeface to every listed TextView and turns on subpixel text
		// positioning for each, keeping its other paint flags.
		for (int vid : viewId) {
			TextView view = (TextView) getView(vid);
			view.setTypeface(typeface);
			view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}
		return this;
	}

	/**
	 * 获取设置的布局id
	 * 
	 * @return
	 */
	public int getLayoutId() {
		return layoutId;
	}

	/**
	 * 为TextView设置超链接文本
	 */
	public ViewHolder addLinks(int viewId) {
		TextView view = (TextView) getView(viewId);
		// Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
		// current text into clickable links.
		Linkify.addLinks(view, Linkify.ALL);
		return this;
	}
	
	/**
	 * 为RatingBar设置评分
	 */
	public ViewHolder setRating(int viewId, float value) {
		RatingBar rb = (RatingBar) getView(viewId);
		rb.setRating(value);
		return this;
	}

	/**
	 * 为ImageView设置图片
	 */
	public ViewHolder setImageResource(int viewId, int imageResId) {
		ImageView view = (ImageView) getView(viewId);
		view.setImageResource(imageResId);
		return this;
	}
	
	/**
	 * 图片加载
	 * 
	 * @param viewId
	 * @param imageUrl
	 */
	public ViewHolder loadImage(int viewId, String imageUrl){
		ImageView iv = (ImageView) getView(viewId);
		ImageLoaderHelper.loadImage(iv, imageUrl);
		return this;
	}
	
	/**
	 * 为CheckBox设置状态
	 * 
	 * @param viewId
	 * @param checked
	 * 
	 * @return
	 */
	public ViewHolder setChecked(int viewId, boolean checked) {
		// Casting to Checkable lets this work with any checkable widget, such as CheckBox,
		// RadioButton or Switch.
		final Checkable cb = (Checkable) getView(viewId);
		cb.setChecked(checked);
		return this;
	}
	
	/**
	 * 获取当前的View
	 * 
	 * @return
	 */
	public View getConvertView() {
		return convertView;
	}

	/**
	 * 根据控件设置背景颜色
	 * 
	 * @param viewId
	 * @param colorResId
	 */
	public ViewHolder setBackgroundColor(int viewId, int colorResId) {
		// The value goes straight to View.setBackgroundColor, which takes a color int.
		// setTextColorRes below differs: it resolves a resource id first.
		getView(viewId).setBackgroundColor(colorResId);
		return this;
	}

	/**
	 * 根据控件设置背景
	 * 
	 * @param viewId
	 * @param drawableResId
	 */
	public ViewHolder setBackgroundResource(int viewId, int drawableResId) {
		getView(viewId).setBackgroundResource(drawableResId);
		return this;
	}

	/**
	 * 为TextView设置字体颜色
	 * 
	 * @param viewId
	 * @param colorResId
	 */
	public ViewHolder setTextColorRes(int viewId, int colorResId) {
		((TextView) getView(viewId)).setTextColor(context.getResources()
				.getColor(colorResId));
		return this;
	}

	/**
	 * 为ProgressBar设置进度
	 * 
	 * @param viewId
	 * @param progress
	 */
	public ViewHolder setProgress(int viewId, int progress) {
		((ProgressBar) getView(viewId)).setProgress(progress);
		return this;
	}

	/**
	 * 为ProgressBar设置最大值
	 * 
	 * @param viewId
	 * @param max
	 */
	public ViewHolder setMax(int viewId, int max) {
		((ProgressBar) getView(viewId)).setMax(max);
		return this;
	}

}
