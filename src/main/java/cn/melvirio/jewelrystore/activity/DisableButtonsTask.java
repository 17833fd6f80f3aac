package cn.melvirio.jewelrystore.activity;

class DisableButtonsTask implements Runnable {
    final GoodsListLoader owner;

    DisableButtonsTask(GoodsListLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.activity.sortLayout.setEnabled(false);
        owner.activity.selectionLayout.setEnabled(false);
    }
}
