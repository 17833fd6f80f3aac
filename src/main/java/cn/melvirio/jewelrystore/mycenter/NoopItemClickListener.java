/*
 * Item click handler for OneAgentActivity whose onItemClick body is empty, so taps on list items
 * have no effect.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;
import android.widget.AdapterView;

class NoopItemClickListener implements AdapterView.OnItemClickListener {
	final OneAgentActivity activity;

	NoopItemClickListener(OneAgentActivity oneAgentActivity){
		activity = oneAgentActivity;
	}

	@Override
	public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {}

}
