package cn.melvirio.jewelrystore.activity;

class EnableButtonsTask implements Runnable {
    final GoodsListLoader owner;

    EnableButtonsTask(GoodsListLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.activity.sortLayout.setEnabled(true);
        owner.activity.selectionLayout.setEnabled(true);
    }
}
