/*
 * Turns off the sort and selection controls of the goods screen. GoodsListLoader posts it to the
 * main thread when a goods request gets no reply.
 */
package cn.melvirio.jewelrystore.activity;

class DisableButtonsTask implements Runnable {
    final GoodsListLoader owner;

    DisableButtonsTask(GoodsListLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.activity.rl_sort.setEnabled(false);
        owner.activity.rl_selection.setEnabled(false);
    }
}
