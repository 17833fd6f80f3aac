/*
 * Grid adapter for category tiles built on TaggedViewAdapter. It inflates griditem_category for
 * each new cell and creates a RatingHolder. initHolder finds the image and name views, and
 * bindItem fills them from the CategoryItem at the given position.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.CategoryItem;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import java.util.List;

class CategoryGridAdapter extends TaggedViewAdapter {
  final CategoryFragment fragment;

  CategoryGridAdapter(CategoryFragment fragment, Context context, List list) {
    super(context, list);
    this.fragment = fragment;
  }

  @Override
  public View createItemView() {
    // Inflates with no parent, using the fragment's context rather than the one passed to the
    // constructor.
    return View.inflate(this.fragment.mContext, R.layout.griditem_category, null);
  }

  @Override
  public void bindItem(TaggedViewAdapter.RatingHolder holder, int position) {
    // The list given to the constructor must hold CategoryItem objects; any other type fails this
    // cast.
    CategoryItem item = (CategoryItem)this.getItems().get(position);
    holder.name.setText(item.name);
    holder.icon.setTag(position);
    holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
    ToastUtils.clearImage(holder.icon);
    // TextUtils.isEmpty covers both a null and an empty imgSrc, and either case shows default_pic
    // instead of loading an image.
    if (!TextUtils.isEmpty(item.imgSrc)) {
      ImageLoaderHelper.loadImage(holder.icon, item.imgSrc);
    } else {
      holder.icon.setImageResource(R.drawable.default_pic);
    }

  }

  @Override
  public void initHolder(TaggedViewAdapter.RatingHolder holder, View view) {
    holder.icon = (ImageView)view.findViewById(R.id.category_image);
    holder.name = (TextView)view.findViewById(R.id.category_name);
  }

  @Override
  public TaggedViewAdapter.RatingHolder createHolder() {
    return new TaggedViewAdapter.RatingHolder();
  }
}
