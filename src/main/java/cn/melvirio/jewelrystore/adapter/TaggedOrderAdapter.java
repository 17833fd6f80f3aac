/*
 * Base for list adapters whose rows all use the listitem_sure_order layout. Subclasses implement
 * initHolder to look up views and bindItem to fill them. getView tags each row with an
 * OrderItemHolder that records the position it was built for. A recycled row is reused only when
 * it comes back for that same position; otherwise a new row is inflated. OrderItemHolder is a
 * shared set of view slots, and each subclass fills only the ones it needs.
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

import java.util.List;

public abstract class TaggedOrderAdapter extends BaseAdapter {

    List items;
    Context context;

    public TaggedOrderAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public abstract void initHolder(OrderItemHolder holder, View item);

    public abstract void bindItem(OrderItemHolder holder, int position);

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
        // The row index doubles as the item id.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder = null;
        // A row is reused only for the position it first showed. For example, a view built for row
        // 3 and offered for row 7 is dropped and a fresh row is inflated. Every tag must be an
        // OrderItemHolder.
        if (convertView != null && ((OrderItemHolder) convertView.getTag()).position == position) {
            holder = (OrderItemHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.listitem_sure_order, null);
            holder = new OrderItemHolder();
            initHolder(holder, convertView);
            // The position is set after initHolder returns, so subclasses still see 0 inside
            // initHolder.
            holder.position = position;
            convertView.setTag(holder);
        }
        bindItem(holder, position);
        return convertView;
    }

    public class OrderItemHolder {
        public TextView nameText;
        public TextView priceText;
        public TextView oldPriceText;
        public TextView countText;
        public TextView totalText;
        public TextView statusText;
        public ImageView image;
        public List imageList;
        public LinearLayout detailLayout;
        public RelativeLayout actionLayout;
        public EditText quantityEdit;
        public View topLine;
        public View bottomLine;
        public int position;
        public ImageView icon;
        public TextView description;
        public TextView sizeColorView;
        public TextView recommendPriceView;
        public TextView oldPriceView;
        public TextView minusView;
        public TextView plusView;
        public EditText countEdit;
    }
}
