/*
 * Posted to the main thread with a fetched price and stock. It stores the price on the page's
 * goods info, shows it in both price views, and fills the stock label.
 */
package app.goods;

class PriceStockUpdater implements Runnable {
    final SizeSelectPopup owner;
    private final String price;
    private final String stock;

    PriceStockUpdater(SizeSelectPopup owner, String price, String stock) {
        this.owner = owner;
        this.price = price;
        this.stock = stock;
    }

    @Override
    public void run() {
        owner.detailPage.goodsInfo.info.price = price;
        owner.priceText.setText("￥" + owner.detailPage.goodsInfo.info.price);
        owner.priceView.setText(owner.detailPage.goodsInfo.info.price);
        owner.stockText.setText("库存" + stock + "件");
    }
}
