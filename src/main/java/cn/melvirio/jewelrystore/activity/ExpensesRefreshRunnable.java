/*
 * Runs on the main thread once ExpensesLoadRunnable has stored the records, and has the activity
 * build its list from them.
 */
package cn.melvirio.jewelrystore.activity;

/**
 * 钱包明细刷新列表线程
 */
class ExpensesRefreshRunnable
    implements Runnable {

    final ExpensesLoadRunnable loadRunnable;

    ExpensesRefreshRunnable(ExpensesLoadRunnable expensesloadrunnable) {
        loadRunnable = expensesloadrunnable;
    }

    @Override
    public void run() {
        loadRunnable.activity.setupList();
    }
}
