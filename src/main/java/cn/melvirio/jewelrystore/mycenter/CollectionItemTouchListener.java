/*
 * Turns horizontal drags on one collection row into padding changes bounded by the activity's
 * rightPadding, then snaps the row fully open or fully closed on release. The row's open state is
 * kept in the item's swiped flag, which picks the drag direction allowed on the next gesture. A
 * release within 5 pixels of the down point also opens the goods detail screen for that position.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import app.bean.CollectionGoods;

// Swiping an item sideways shifts its padding to reveal or hide the delete button
class CollectionItemTouchListener implements View.OnTouchListener {
	final MyCollectionActivity.CollectionAdapter adapter;private final CollectionGoods item;
	private final int position;
	/**
	 * Total travel since ACTION_DOWN; positive means rightward.
	 */
	private int moveX;
	/**
	 * X of the previous move event; 0 means no move has been seen since the last down.
	 */
	private int lastX;
	private int downX;
	/**
	 * Working paddings, seeded from the view on each down and written back after each clamp.
	 */
	private int paddingLeft;
	private int paddingRight;

	CollectionItemTouchListener(MyCollectionActivity.CollectionAdapter adapter1,CollectionGoods item, int position) {
		adapter = adapter1;
		this.item = item;
		this.position = position;

	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				paddingLeft = paramView.getPaddingLeft();
				paddingRight = paramView.getPaddingRight();
				downX = (int) paramMotionEvent.getX();
				// Resetting lastX makes the first move use its own X, so its step is zero rather
				// than a jump measured from the previous gesture.
				lastX = 0;

				break;
			case MotionEvent.ACTION_MOVE:
				if (lastX == 0)
					lastX = (int) paramMotionEvent.getX();
				int nowX =  (int) paramMotionEvent.getX();
				// Per-event step: moving from x=120 to x=110 gives detalX=-10, which adds 10 to
				// the right padding and takes 10 from the left.
				int detalX=nowX-lastX;
				moveX = nowX - downX;
				// An open row may slide right to close and back left; a closed row may slide left
				// to open and back right. Each branch clamps both paddings to the range
				// -rightPadding to 0.
				if(item.swiped){
					// Rightward step on an open row moves paddingLeft toward 0 while total travel
					// stays under rightPadding.
					if (detalX>0&&moveX <adapter.activity. rightPadding) {
						paddingLeft=paddingLeft + detalX;
						paddingRight=paddingRight-detalX;
						if(paddingLeft>0)
							paddingLeft=0;
						if(paddingRight<-adapter.activity.rightPadding)
							paddingRight=-adapter.activity.rightPadding;
						paramView.setPadding(paddingLeft,0, paddingRight,
								0);
					}else if(detalX<0&&moveX>0){
						paddingLeft=paddingLeft + detalX;
						paddingRight=paddingRight-detalX;
						if(paddingLeft<-adapter.activity.rightPadding)
							paddingLeft=-adapter.activity.rightPadding;
						if(paddingRight>0)
							paddingRight=0;
						paramView.setPadding(paddingLeft,0, paddingRight,
								0);
					}
				}else{
					// Leftward step on a closed row opens it while total travel is under
					// rightPadding.
					if (detalX<0&&Math.abs(moveX) <adapter.activity.rightPadding) {
						paddingLeft=paddingLeft + detalX;
						paddingRight=paddingRight-detalX;
						if(paddingLeft<-adapter.activity.rightPadding)
							paddingLeft=-adapter.activity.rightPadding;
						if(paddingRight>0)
							paddingRight=0;
						paramView.setPadding(paddingLeft,0, paddingRight,
								0);
					}else if(detalX>0&&moveX<0){
						paddingLeft=paddingLeft + detalX;
						paddingRight=paddingRight-detalX;
						if(paddingLeft>0)
							paddingLeft=0;
						if(paddingRight<-adapter.activity.rightPadding)
							paddingRight=-adapter.activity.rightPadding;
						paramView.setPadding(paddingLeft,0, paddingRight,
								0);
					}
				}
				// Saved after any branch, so the next step is measured from this event.
				lastX = nowX;
				break;
			case MotionEvent.ACTION_CANCEL:
				// The snap threshold is a third of rightPadding: with rightPadding 300, a left
				// padding of -120 snaps open and -90 snaps closed.
				if (Math.abs(paramView.getPaddingLeft()) > adapter.activity.rightPadding / 3)
				{
					paddingLeft = -adapter.activity.rightPadding;
					paddingRight = 0;
					paramView.setPadding(paddingLeft,0, paddingRight,0);
					item.swiped = true;
				}
				else
				{
					paddingLeft = 0;
					paddingRight=-adapter.activity.rightPadding;
					paramView.setPadding(paddingLeft,0, paddingRight,0);
					item.swiped = false;
				}
				break;

			case MotionEvent.ACTION_UP:
				// Under 5 px between down and up counts as a tap; the goods id is read from
				// collectionList at this row's position.
				if (Math.abs(paramMotionEvent.getX() - downX) < 5.0F)
				{
					Intent localIntent = new Intent(adapter.activity.context, GoodsDetailActivity.class);
					localIntent.putExtra("goodsID", ((CollectionGoods)adapter.activity.collectionList.get(position)).goodsId);
					adapter.activity.startActivity(localIntent);
				}
				// The same snap as on cancel runs after the tap check, so a tap also settles the
				// row.
				if (Math.abs(paramView.getPaddingLeft()) > adapter.activity.rightPadding / 3)
				{
					paddingLeft = -adapter.activity.rightPadding;
					paddingRight = 0;
					paramView.setPadding(paddingLeft,0, paddingRight,0);
					item.swiped = true;
				}
				else
				{
					paddingLeft = 0;
					paddingRight=-adapter.activity.rightPadding;
					paramView.setPadding(paddingLeft,0, paddingRight,0);
					item.swiped = false;
				}
				break;
			default:
				break;
		}

		// Consumes every event, so this row keeps receiving the move and up events of the gesture.
		return true;
	}

}
