/*
 * Applies the option picked in the sort popup and reloads the goods from the first page.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.PopupWindow;

import cn.melvirio.jewelrystore.R;

class SortClickListener implements View.OnClickListener {
    final AllGoodsAcitivity activity;
    private final PopupWindow popupWindow;

    SortClickListener(AllGoodsAcitivity activity, PopupWindow window) {
        this.activity = activity;
        popupWindow = window;
    }

    @Override
    public void onClick(View v) {
        activity.handler.sendEmptyMessage(BaseActivity.SHOW_LOADING);
        // The three popup rows set sortType to 1, 2 and 3. Any other view keeps the current
        // sortType and leaves the popup open, but still reloads.
        switch (v.getId()) {
            case R.id.ll_price_down2up:
                activity.dismissPopup(popupWindow);
                activity.sortType = 1;
                break;
            case R.id.ll_price_up2down:
                activity.sortType = 2;
                activity.dismissPopup(popupWindow);
                break;
            case R.id.ll_price_sortall:
                activity.sortType = 3;
                activity.dismissPopup(popupWindow);
                break;
            default:
                break;
        }
        // Setting pageIndex back to 1 and loading in replace mode 0 drops the earlier pages, so
        // the new order starts from the top.
        activity.pageIndex = 1;
        activity.loadGoods(0);
        // sortShown is cleared and the arrow is updated here as well as in
        // SortPopupDismissListener.
        activity.sortShown = false;
        activity.updateSortArrow(activity.sortShown);
    }
}
