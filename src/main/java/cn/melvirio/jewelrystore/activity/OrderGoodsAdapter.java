/*
 * Row adapter for the order confirmation list, working in one of two modes fixed at construction.
 * With fromCart it shows ShoppingCartItem rows and attaches a ListCountWatcher per row that
 * recomputes totals over the whole cart. Otherwise it shows GoodsInfo rows and attaches a
 * GoodsCountWatcher that prices one product with stock capping. In both modes the minus and plus
 * views edit the count text, and that text change drives the watchers and the activity's summary
 * views.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedOrderAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

import app.bean.GoodsInfo;
import app.bean.ShoppingCartItem;

import java.util.List;

class OrderGoodsAdapter extends TaggedOrderAdapter {
    final Sure2OrderActivity activity;
    /**
     * Selects the item type: ShoppingCartItem when true, GoodsInfo otherwise; a list of the other
     * type fails on the cast in bindItem.
     */
    private final boolean fromCart;
    /**
     * Lets activity.num be written into the count field only once, so later rebinds keep the
     * user's edits; an empty num leaves it true.
     */
    private boolean firstBind = true;

    OrderGoodsAdapter(Sure2OrderActivity activity, Context context, List list, boolean fromCart) {
        super(context, list);
        this.activity = activity;
        this.fromCart = fromCart;
    }

    /**
     * Wires a single-product row: the plus and minus listener edits countEdit, and
     * GoodsCountWatcher reacts to each resulting change using the given price.
     */
    private void bindTextWatcher(final OrderItemHolder holder, final String price) {
        CountClickListener countClickListener = new CountClickListener(holder.countEdit);
        holder.minusView.setOnClickListener(countClickListener);
        holder.plusView.setOnClickListener(countClickListener);

        holder.countEdit.addTextChangedListener(new GoodsCountWatcher(this, holder, price));
    }

    /**
     * Cart counterpart of bindTextWatcher; position tells ListCountWatcher which cart item to
     * update.
     */
    private void bindCountListeners(final OrderItemHolder holder, final int position) {
        CountClickListener countClickListener = new CountClickListener(holder.countEdit);
        holder.minusView.setOnClickListener(countClickListener);
        holder.plusView.setOnClickListener(countClickListener);

        holder.countEdit.addTextChangedListener(new ListCountWatcher(this, position));
    }

    @Override
    public void bindItem(final OrderItemHolder holder, int position) {
        holder.icon.setTag(position);
        if (fromCart) {
            ShoppingCartItem shoppingCartItem = (ShoppingCartItem) getItems().get(position);
            ImageLoaderHelper.loadImage(holder.icon, shoppingCartItem.imgSrc);
            holder.description.setText(shoppingCartItem.name);
            holder.sizeColorView.setText(shoppingCartItem.formatName);
            holder.recommendPriceView.setText(shoppingCartItem.newPrice);
            holder.oldPriceView.setText(shoppingCartItem.oldPrice);
            // In cart mode the stored displayCount is shown, and ListCountWatcher keeps it in step
            // with edits.
            holder.countEdit.setText(shoppingCartItem.displayCount);
            bindCountListeners(holder, position);
        } else {
            GoodsInfo goodsInfo = (GoodsInfo) getItems().get(position);
            ImageLoaderHelper.loadImage(holder.icon, goodsInfo.imgSrc);
            holder.description.setText(goodsInfo.name);
            // Single-product rows take their size and colour text from activity.desc rather than
            // from the goods item.
            holder.sizeColorView.setText(activity.desc);
            holder.recommendPriceView.setText(goodsInfo.price);
            holder.oldPriceView.setText(goodsInfo.oldPrice);
            bindTextWatcher(holder, goodsInfo.price);
            if (!TextUtils.isEmpty(activity.num) && firstBind) {
                holder.countEdit.setText(activity.num);
                firstBind = false;
            }
        }
    }

    @Override
    public void initHolder(final OrderItemHolder holder, View view) {
        holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
        holder.description = (TextView) view.findViewById(R.id.tv_description);
        holder.sizeColorView = (TextView) view.findViewById(R.id.tv_size_color);
        holder.recommendPriceView = (TextView) view.findViewById(R.id.tv_recommed_price);
        holder.oldPriceView = (TextView) view.findViewById(R.id.tv_old_price);
        holder.minusView = (TextView) view.findViewById(R.id.tv_jian);
        holder.plusView = (TextView) view.findViewById(R.id.tv_jia);
        holder.countEdit = (EditText) view.findViewById(R.id.et_goods_count);
    }
    
    /**
     * Shared handler for one row's minus and plus views, which it tells apart by view id.
     */
    class CountClickListener implements View.OnClickListener {
        private EditText countEdit;

        public CountClickListener(EditText countEdit) {
            this.countEdit = countEdit;
        }

        @Override
        public void onClick(View v) {
            String countString = countEdit.getText().toString().trim();
            // An empty field is reset to 1, and the click does nothing else.
            if (TextUtils.isEmpty(countString)) {
                countEdit.setText("1");
            } else {
                int count = Integer.parseInt(countString);
                // A non-positive value is rewritten to 1, but the switch below still starts from
                // the old value. For example, 0 then plus gives 1, and 0 then minus gives -1,
                // which is raised to 1.
                if (count <= 0) {
                    countEdit.setText("1");
                }
                switch (v.getId()) {
                    case R.id.tv_jian:
                        // Minus never goes below 1: from 1 it stays 1, and from 4 it becomes 3.
                        count--;
                        if (count < 1) {
                            count = 1;
                        }
                        countEdit.setText(count + "");
                        break;

                    case R.id.tv_jia:
                        // Plus never goes above 99: from 99 it stays 99, and from 5 it becomes 6.
                        count++;
                        if (count > 99) {
                            count = 99;
                        }
                        countEdit.setText(count + "");
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
