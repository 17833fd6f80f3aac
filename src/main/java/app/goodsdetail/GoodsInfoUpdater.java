/*
 * Main-thread step after the goods data loads. It enables the size selector and the collect
 * button, copies the price and contents to the activity, and fills the text views and stars. It
 * shows the hot tag and the images when present, fetches SKU prices for SKU goods, dismisses the
 * loading dialog and builds the recommendation grid.
 */
package app.goodsdetail;

import android.view.View;

import app.goods.SizeSelectPopup;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;

class GoodsInfoUpdater implements Runnable {
	final GoodsInfoLoadTask task;

	GoodsInfoUpdater(GoodsInfoLoadTask goodsInfoLoadTask) {
		task = goodsInfoLoadTask;
	}

	@Override
	public void run() {
		task.page.sizeView.setEnabled(true);
		task.page.activity.price = task.page.goodsInfo.info.price;
		((GoodsDetailActivity)task.page.context).collectButton.setEnabled(true);
		task.page.nameView.setText(task.page.goodsInfo.info.name);
		task.page.priceView.setText(task.page.goodsInfo.info.price);
		task.page.oldPriceView.setText(task.page.goodsInfo.info.oldPrice);
		task.page.discountView.setText(task.page.goodsInfo.info.discount + "折");
		task.page.salesView.setText(task.page.goodsInfo.info.salesNum + "件");
		// compositeScore must be an integer string. For example, "3" lights three stars.
		task.page.updateStars(Integer.parseInt(task.page.goodsInfo.info.compositeScore));
		((GoodsDetailActivity)task.page.context).goodsContents = task.page.goodsInfo.info.contents;
		if ("True".equals(task.page.goodsInfo.info.isRecommend)) {
			task.page.hotView.setVisibility(View.VISIBLE);
		}
		if (task.page.goodsInfo.images.size() > 0) {
			task.page.updateImages();
		}
		//检索商品属性
		if(task.page.goodsInfo.info.isSku.equals("True")){
			if(task.page.specPicker==null){
				task.page.specPicker=new SizeSelectPopup(task.page.context, task.page, task.page.priceView);
			}
			//获取当前商品各属性的价格
			task.page.specPicker.fetchSkuInfoWithCallback(new PriceChangeListener(this));
		}
		if(task.page.activity.loadingDialog!=null&&task.page.activity.loadingDialog.isShowing()){
			task.page.activity.loadingDialog.dismiss();
		}
		task.page.initRecommendGrid();
	}
}
