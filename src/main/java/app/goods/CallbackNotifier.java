/*
 * Runs on the main thread after a successful callback fetch. It passes the fetched price to the
 * callback, then copies the selected sku ids, spec labels, price and stock onto the activity.
 */
package app.goods;

class CallbackNotifier implements Runnable {
    final SkuInfoCallbackFetcher fetcher;
    private final SizeSelectPopup.PriceCallback callback;

    CallbackNotifier(SkuInfoCallbackFetcher fetcher, SizeSelectPopup.PriceCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onPriceLoaded(fetcher.owner.skuInfo.price);
        fetcher.owner.activity.formatId = fetcher.owner.getSelectedSkuIds();
        fetcher.owner.activity.desc = fetcher.owner.getSelectedSpecLabels();
        fetcher.owner.activity.price = fetcher.owner.skuInfo.price;
        fetcher.owner.activity.number = fetcher.owner.skuInfo.stock;
    }
}
