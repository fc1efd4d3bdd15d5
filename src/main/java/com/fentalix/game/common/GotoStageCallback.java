/*
 * Adapts a Runnable to the ad engine's traffic-exchange notifier. The runnable runs when the
 * exchange is over, whatever currency id and amount are reported. A cancel does nothing.
 */
package com.fentalix.game.common;

import com.fentalix.ad.wrapper.BaseAdEngine;

final class GotoStageCallback implements BaseAdEngine.OnTrafficExchangeOverNotifier {
    private final Runnable runnable;

    GotoStageCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onTrafficExchangeCancel() {
    }

    @Override
    public final void onTrafficExchangeOver(String virtualCurrencyID, int amount) {
        // The reported currency id and amount are not read; finishing the exchange is the only
        // condition for running the stage action.
        runnable.run();
    }
}
