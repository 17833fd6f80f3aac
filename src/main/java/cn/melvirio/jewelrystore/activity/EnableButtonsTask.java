/*
 * Turns the sort and selection controls of the goods screen back on. GoodsListLoader posts it to
 * the main thread whenever a goods request gets a reply.
 */
package cn.melvirio.jewelrystore.activity;

class EnableButtonsTask implements Runnable {
    final GoodsListLoader owner;

    EnableButtonsTask(GoodsListLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.activity.rl_sort.setEnabled(true);
        owner.activity.rl_selection.setEnabled(true);
    }
}
