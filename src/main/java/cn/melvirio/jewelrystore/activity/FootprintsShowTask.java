/*
 * Runs after the first footprint page loads. It hides watchHistoryView, shows trailList and builds
 * a new TrailAdapter over the activity's trails list. The adapter is stored on the activity for
 * later notify calls.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;

class FootprintsShowTask implements Runnable {
    final FootprintsLoadTask loadTask;

    FootprintsShowTask(FootprintsLoadTask loadTask) {
        super();
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        loadTask.activity.watchHistoryView.setVisibility(View.GONE);
        loadTask.activity.trailList.setVisibility(View.VISIBLE);
        // TrailAdapter is an inner class of MyTrailActivity, so it is created with the
        // outer-instance syntax activity.new.
        loadTask.activity.adapter = loadTask.activity.new TrailAdapter(loadTask.activity.context, loadTask.activity.trails);
        loadTask.activity.trailList.setAdapter(loadTask.activity.adapter);
    }
}
