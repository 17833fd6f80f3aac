/*
 * Points the grid adapter at the activity's current goodsList and notifies it, so the grid redraws
 * what that list now holds, an empty list included.
 */
package cn.melvirio.jewelrystore.activity;

class GoodsListRefresher implements Runnable {
    final AllGoodsAcitivity activity;

    GoodsListRefresher(AllGoodsAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goodsAdapter.setItems(activity.goodsList);
        activity.goodsAdapter.notifyDataSetChanged();
    }
}
