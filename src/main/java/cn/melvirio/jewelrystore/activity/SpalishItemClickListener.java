/*
 * Click listener bound to one page of the adapter; it calls goToPage on the owning activity with
 * the index fixed at construction.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;

class SpalishItemClickListener implements View.OnClickListener {
    final SpalishActivity.ImagePagerAdapter owner;
    private final int index;

    
    SpalishItemClickListener(SpalishActivity.ImagePagerAdapter owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        owner.activity.goToPage(index);
    }
    
    
}
