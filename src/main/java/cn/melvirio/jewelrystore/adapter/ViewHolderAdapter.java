/*
 * Base adapter that leaves row creation and recycling to ViewHolder.get with a single layout. It
 * then passes the holder and the item at that position to the subclass's bindItem.
 */
package cn.melvirio.jewelrystore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ViewHolderAdapter extends BaseAdapter {

    protected Context context;
    protected List items;
    private int layoutId;

    public ViewHolderAdapter(Context context, List items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void bindItem(ViewHolder viewHolder, Object item);

    @Override
    public int getCount() {
        // There is no null check here, so items must be non-null from construction.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Whatever row ViewHolder.get returns, new or recycled, is rebound in full on every call.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        bindItem(holder, getItem(position));
        return holder.getConvertView();
    }

}
