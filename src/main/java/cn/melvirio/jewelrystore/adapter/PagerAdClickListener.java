/*
 * Opens AdActivity for the tapped advertisement page and passes that page's PrepayResult link as
 * the link_url extra. The adapter's context is cast to MainActivity, so the pager must be built
 * with a MainActivity context.
 */
package cn.melvirio.jewelrystore.adapter;

import android.content.Intent;
import android.view.View;

import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.activity.AdActivity;

import app.bean.PrepayResult;

class PagerAdClickListener implements View.OnClickListener {
    final PagerBaseAdapter adapter;
    private final int index;

    PagerAdClickListener(PagerBaseAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AdActivity.class);
        intent.putExtra("link_url", ((PrepayResult) adapter.items.get(index)).linkUrl);
        ((MainActivity) adapter.context).startActivity(intent);
    }
}
