/*
 * Calls ExchangeInfoActivity.loadBankList on whatever thread runs it, printing a JSON parse
 * failure instead of letting it propagate.
 */
package cn.melvirio.jewelrystore.activity;

import org.json.JSONException;

class ExchangeInfoRunnable implements Runnable {
    final ExchangeInfoActivity activity;
    ExchangeInfoRunnable(ExchangeInfoActivity exchangeinfoactivity) {
        activity = exchangeinfoactivity;
    }

    @Override
    public void run() {
        try {
            activity.loadBankList();
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
