/*
 * Handles clicks in the goods filter popup of AllGoodsAcitivity. For the confirm button it reads
 * the price range and checks it. It then reloads goods from page 1 when a price bound is set or
 * the category changed, and closes the popup. Confirm then falls through, so it ends the same way
 * as any other click: the panel is marked hidden and its arrow reset.
 */
package cn.melvirio.jewelrystore.activity;

import android.text.TextUtils;
import android.view.View;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.ToastUtils;

class PriceFilterClickListener implements View.OnClickListener {
    final AllGoodsAcitivity activity;

    PriceFilterClickListener(AllGoodsAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                activity.pageIndex = 1;
                activity.startPrice = activity.startPriceEdit.getText().toString().trim();
                activity.endPrice = activity.endPriceEdit.getText().toString().trim();
                // With both bounds filled, the texts are parsed as ints and compared. A range such
                // as 500 to 100 is rejected and both fields are cleared. The break then leaves the
                // whole switch, skipping the category reload, the popup dismissal and the arrow
                // reset.
                if (!TextUtils.isEmpty(activity.startPrice) && !TextUtils.isEmpty(activity.endPrice)) {
                    if (Integer.parseInt(activity.startPrice) > Integer.parseInt(activity.endPrice)) {
                        ToastUtils.showToast(activity.context, "无效的价格区间");
                        activity.startPriceEdit.setText("");
                        activity.endPriceEdit.setText("");
                        break;
                    } else {
                        activity.handler.sendEmptyMessage(BaseActivity.SHOW_LOADING);
                        activity.loadGoods(0);
                    }
                } else if (!TextUtils.isEmpty(activity.startPrice) || !TextUtils.isEmpty(activity.endPrice)) {
                    activity.handler.sendEmptyMessage(BaseActivity.SHOW_LOADING);
                    activity.loadGoods(0);
                }
                // A changed category triggers its own reload. So when a price bound is also set,
                // loadGoods(0) runs twice in one click.
                if (activity.categoryIndex != activity.appliedCategoryIndex) {
                    activity.pageIndex = 1;
                    activity.handler.sendEmptyMessage(BaseActivity.SHOW_LOADING);
                    activity.loadGoods(0);
                    // Storing the applied index makes a later confirm with the same category skip
                    // this reload.
                    activity.appliedCategoryIndex = activity.categoryIndex;
                }
                activity.dismissPopup(activity.selectionPopup);
                // falls through to reset the selection state as well
            default:
                // Reached both by any other view id and by fall-through from the confirm button.
                activity.selectionShown = false;
                activity.updateSelectionArrow(activity.selectionShown);
                break;
        }
    }
}
