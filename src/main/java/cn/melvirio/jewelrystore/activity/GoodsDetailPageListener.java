/*
 * Keeps the goods-detail tabs in step with the LazyViewPager: each selected page index is passed
 * straight to the activity's selectTab, while scroll progress and scroll-state events are ignored.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.widgt.LazyViewPager;

/**
 * 页面切换监听
 */
class GoodsDetailPageListener
    implements LazyViewPager.PageChangeListener {

    final GoodsDetailActivity activity;

    GoodsDetailPageListener(GoodsDetailActivity goodsdetailactivity) {
        activity = goodsdetailactivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
