/*
 * Supplies pages to a ViewPager in one of two modes, chosen by layoutId. With 0, each page is a
 * stretched ad image built from a PrepayResult. Otherwise each page inflates the given layout and
 * shows a PagerGoodsItem with its prices and a status button. Items arrive later through setItems,
 * and the count is 0 until then. Pages are built fresh in instantiateItem and removed in
 * destroyItem; the page view is its own key object, which is why isViewFromObject compares
 * references. Clicks open AdActivity or GoodsDetailActivity, both started through a MainActivity
 * context.
 */
package cn.melvirio.jewelrystore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

import app.bean.PagerGoodsItem;
import app.bean.PrepayResult;

import java.util.List;

public class PagerBaseAdapter extends PagerAdapter {

    /**
     * Package-visible so that PagerAdClickListener can read context and items.
     */
    Context context;
    List items;
    /**
     * 0 selects ad-image pages; any other value is used as the layout resource for goods pages.
     */
    private int layoutId;

    public PagerBaseAdapter(Context context, int layoutId, boolean ads) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * View references for one goods page. A new holder is built for each page and is never
     * recycled.
     */
    class PagerItemHolder {
        public ImageView icon;
        public TextView description;//商品名称 
        public TextView discount;//折扣价格
        public TextView recommendPrice;//推荐售价
        public TextView oldPrice;//原价
        public Button snapButton;//立即抢购
    }

    /**
     * Removes the exact view that instantiateItem returned for this page, since that view is the
     * page's key object.
     */
    @Override
    public void destroyItem(View view, int arg1, Object arg2) {
        ((ViewPager) view).removeView((View) arg2);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : this.items.size();
    }

    //创建一个给定的位置的页（每次创建该位置的view)。
    @Override
    public Object instantiateItem(View view, int position) {
        View theView;
        if (this.layoutId == 0) {
            theView = new ImageView(context);
            ((ImageView) theView).setScaleType(ImageView.ScaleType.FIT_XY);
            theView.setTag(position);
            ImageLoaderHelper.loadImage(((ImageView) theView), ((PrepayResult) this.items.get(position)).imgSrc);
            ((ViewPager) view).addView(theView);
            // The index is fixed when the listener is created, so a click reads whatever item sits
            // at that index in the list.
            theView.setOnClickListener(new PagerAdClickListener(this, position));
        } else {
            PagerItemHolder holder = new PagerItemHolder();
            theView = View.inflate(this.context, this.layoutId, null);
            holder.icon = (ImageView) theView.findViewById(R.id.iv_icon);
            holder.description = (TextView) theView.findViewById(R.id.tv_description);
            holder.discount = (TextView) theView.findViewById(R.id.tv_discount);
            holder.recommendPrice = (TextView) theView.findViewById(R.id.tv_recommed_price);
            holder.oldPrice = (TextView) theView.findViewById(R.id.tv_old_price);
            PagerGoodsItem goods = ((PagerGoodsItem) this.items.get(position));
            holder.icon.setTag(position);
            ImageLoaderHelper.loadImage(holder.icon, goods.imgSrc);
            holder.description.setText(goods.name);
            holder.discount.setText(goods.discount);
            holder.recommendPrice.setText(goods.price);
            holder.oldPrice.setText(goods.oldPrice);
            holder.snapButton = (Button) theView.findViewById(R.id.snap_now);
            // The button is disabled and not clickable, so it acts only as a status label while
            // the whole page handles clicks.
            holder.snapButton.setEnabled(false);
            holder.snapButton.setClickable(false);
            ((ViewPager) view).addView(theView);
            theView.setOnClickListener(new PagerItemClickListener(position, goods.status));
            // Status 1 gives a pink button reading "buy now", 0 a grey "not started" button and 2
            // a grey "ended" button. Any other value keeps the layout's default button.
            if (goods.status == 1) {
                holder.snapButton.setBackgroundDrawable(this.context.getResources()
                        .getDrawable(R.drawable.btn_pink_background));
                holder.snapButton.setText("现在抢购");
                holder.snapButton.setTextColor(Color.WHITE);
            } else if (goods.status == 0) {
                holder.snapButton.setBackgroundDrawable(this.context.getResources().getDrawable(
                        R.drawable.btn_grey_background));
                holder.snapButton.setText("未开始");
                holder.snapButton.setTextColor(Color.BLACK);
            } else if (goods.status == 2) {
                holder.snapButton.setBackgroundDrawable(this.context.getResources().getDrawable(
                        R.drawable.btn_grey_background));
                holder.snapButton.setText("已结束");
                holder.snapButton.setTextColor(Color.BLACK);
            }
        }
        return theView;
    }

    /**
     * Opens GoodsDetailActivity for a goods page. It passes the item id and the status captured
     * when the page was built, both as string extras.
     */
    public class PagerItemClickListener implements View.OnClickListener {
        int position;
        int status;

        public PagerItemClickListener(int position, int status) {
            this.position = position;
            this.status = status;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(((MainActivity) context), GoodsDetailActivity.class);
            // Concatenating with "" turns the numeric id into a String extra; for example, id 42
            // becomes "42".
            intent.putExtra("goodsID", "" + ((PagerGoodsItem) items.get(position)).id);
            intent.putExtra("status", status + "");
            ((MainActivity) context).startActivity(intent);
        }
    }
}
