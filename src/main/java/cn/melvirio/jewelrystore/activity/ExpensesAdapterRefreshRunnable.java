/*
 * Pushes the activity's records list, already extended by ExpensesMoreRunnable, into the adapter
 * and redraws the list; that runnable posts it to the main thread.
 */
package cn.melvirio.jewelrystore.activity;

/**
 * 钱包明细刷新列表线程
 */
class ExpensesAdapterRefreshRunnable
    implements Runnable {

    final ExpensesMoreRunnable moreRunnable;

    ExpensesAdapterRefreshRunnable(ExpensesMoreRunnable expensesmorerunnable) {
        moreRunnable = expensesmorerunnable;
    }

    @Override
    public void run() {
        moreRunnable.activity.adapter.setItems(moreRunnable.activity.records);
        moreRunnable.activity.adapter.notifyDataSetChanged();
    }
}
