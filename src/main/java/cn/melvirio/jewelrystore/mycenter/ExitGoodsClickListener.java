/*
 * Opens ExitGoodsActivity from an order item, but only when the order's state allows it.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;

/**
 *商品按钮点击监听
 */
class ExitGoodsClickListener implements View.OnClickListener {
    final OrderDetailActivity.OrderItemAdapter owner;

    ExitGoodsClickListener(OrderDetailActivity.OrderItemAdapter orderItemAdapter) {
        this.owner = orderItemAdapter;
    }
    @Override
    public void onClick(View v) {
        // 根据状态进行判断并跳转
        if ("4".equals(owner.activity.orderState) || "7".equals(owner.activity.orderState)) {
            // Reached only when orderState is "4" or "7"; for any other state, null included, the
            // tap does nothing, because each equals call is made on the literal.
            owner.activity.startActivity(new Intent(owner.context, ExitGoodsActivity.class));
        }
    }
}
