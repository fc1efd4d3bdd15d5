package com.fentalix.ad.wrapper;

import android.content.Context;

/**
 * What the game asks of an ad SDK: its offers wall, the points balance, and spending points.
 */
public abstract class BaseAdEngine {

    /**
     * Hears how a traffic exchange (spending points for something) ended.
     */
    public interface OnTrafficExchangeOverNotifier {
        void onTrafficExchangeCancel();

        void onTrafficExchangeOver(String virtualCurrencyID, int amount);
    }

    public abstract void showOffers(Context context);

    /**
     * Asks the SDK for the points balance.
     */
    public abstract void refreshPoints();

    /**
     * Offers to spend amount of the currency; the notifier hears whether it was spent.
     */
    public abstract void goToTrafficExchange(Context context, String virtualCurrencyID,
            String tag, int amount, OnTrafficExchangeOverNotifier notifier);
}
