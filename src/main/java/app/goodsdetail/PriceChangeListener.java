/*
 * Callback from the spec picker that stores the fetched price in goodsInfo and shows it in the
 * price view.
 */
package app.goodsdetail;

import app.goods.SizeSelectPopup;

class PriceChangeListener implements SizeSelectPopup.PriceCallback {

	final GoodsInfoUpdater updater;
	
	PriceChangeListener(GoodsInfoUpdater goodsInfoUpdater) {
		updater = goodsInfoUpdater;
	}

	@Override
	public void onPriceLoaded(String price) {
		updater.task.page.goodsInfo.info.price=price;
		updater.task.page.priceView.setText(updater.task.page.goodsInfo.info.price);
	}

}
