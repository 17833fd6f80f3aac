/*
 * Runnable that tells the footprint list adapter its backing list has grown after
 * FootprintsMoreTask appended a page.
 */
package cn.melvirio.jewelrystore.activity;

class FootprintsNotifyTask implements Runnable {
    final FootprintsMoreTask moreTask;

    FootprintsNotifyTask(FootprintsMoreTask moreTask) {
        super();
        this.moreTask = moreTask;
    }

    @Override
    public void run() {
        moreTask.activity.adapter.notifyDataSetChanged();
    }
}
