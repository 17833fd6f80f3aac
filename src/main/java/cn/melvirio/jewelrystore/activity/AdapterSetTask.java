/*
 * Runnable that attaches the activity's goodsAdapter to its goodsListView, reading both fields
 * when it runs rather than when it is created.
 */
package cn.melvirio.jewelrystore.activity;

class AdapterSetTask implements Runnable {
    final Sure2OrderActivity activity;

    AdapterSetTask(Sure2OrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goodsListView.setAdapter(activity.goodsAdapter);
    }
}
