/*
 * Base for list adapters that build their own row views. Subclasses supply the row view, the
 * RatingHolder, the holder setup and the per-position binding. getView follows the usual holder
 * pattern: a row is created and tagged once, and recycled views reuse the tagged holder.
 * RatingHolder is a shared set of optional view slots plus a five-star rating row, which only the
 * boolean constructor builds.
 */
package cn.melvirio.jewelrystore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TaggedViewAdapter extends BaseAdapter {

    List items;
    Context context;

    public TaggedViewAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public List getItems() {
        return this.items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public abstract View createItemView();

    public abstract RatingHolder createHolder();

    public abstract void initHolder(RatingHolder holder, View item);

    public abstract void bindItem(RatingHolder holder, int position);

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return this.items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RatingHolder holder;
        // A fresh row runs createHolder, then createItemView, then initHolder, and then tags the
        // view. Recycled rows skip all of this and reuse the tag, so bindItem must reset every
        // field it sets.
        if (convertView == null) {
            holder = createHolder();
            convertView = createItemView();
            initHolder(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RatingHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    public class RatingHolder {
        public TextView nameText;
        public TextView priceText;
        public TextView oldPriceText;
        public TextView countText;
        public ImageView icon;
        public View divider;
        public List stars;
        public LinearLayout starsLayout;
        public TextView title;
        public View line;
        public TextView subtitleText;
        public EditText countEdit;
        public RelativeLayout contentLayout;
        public TextView textTop;
        public TextView textBottom;
        public TextView descView;
        public TextView description;
        public TextView recommendPrice;
        public TextView oldPrice;
        public TextView sellsCount;
        public TextView dateTitle;
        public TextView deleteView;
        public TextView titleText;
        public TextView name;
        public TextView typeText;
        public TextView scoreText;
        public TextView statusText;
        public TextView balanceText;
        public TextView dateText;
        public RelativeLayout topTitleLayout;
        public View lineView;
        public View itemView;

        /**
         * Leaves stars null, so addStarsToLayout and setRating need a holder made with the boolean
         * constructor.
         */
        public RatingHolder() {
        }

        /**
         * Builds five ImageViews on the context from ToastUtils.getContext(), each starting as a
         * full star.
         */
        public RatingHolder(boolean initStars) {
            this.stars = new ArrayList();
            for (int i = 0; i < 5; i++) {
                ImageView image = new ImageView(ToastUtils.getContext());
                this.stars.add(image);
                image.setImageResource(R.drawable.star_full);
            }
        }

        /**
         * starsLayout must be assigned first. Adding the same stars to a second layout throws,
         * because a view can have only one parent.
         */
        public void addStarsToLayout() {
            for (int i = 0; i < this.stars.size(); i++) {
                starsLayout.addView((View) this.stars.get(i));
            }
        }

        /**
         * Stars below index rating are full and the rest are empty. A rating of 3 gives full,
         * full, full, empty, empty; 0 or less empties all five, and 5 or more fills all five.
         */
        public void setRating(int rating) {
            for (int i = 0; i < this.stars.size(); i++) {
                if (i >= rating)
                    ((ImageView) this.stars.get(i)).setImageResource(R.drawable.star_empty);
                else
                    ((ImageView) this.stars.get(i)).setImageResource(R.drawable.star_full);
            }
        }
    }

}
