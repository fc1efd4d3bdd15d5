package com.fentalix.ad.wrapper.wanpu;

import android.content.Context;

import com.fentalix.ad.wrapper.AdWrapperDialog;
import com.fentalix.ad.wrapper.BaseAdEngine;
import com.mobiware.AppConnect;

/**
 * The ad engine on the AppConnect SDK. The exchange goes by the balance of the last refresh.
 */
public class WanpuAdEngine extends BaseAdEngine {
    private static WanpuAdEngine instance;

    private final Context context;

    private int points;

    private WanpuAdEngine(Context context) {
        this.context = context;
    }

    public static WanpuAdEngine getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WanpuAdEngine(app);
        }
        return instance;
    }

    @Override
    public void showOffers(Context cx) {
        AppConnect.getInstance(cx).showOffers(cx);
    }

    @Override
    public void refreshPoints() {
        points = AppConnect.getInstance(context).getPoints();
    }

    /**
     * With enough points, asks to spend amount; OK spends them and reports the exchange over,
     * cancel reports it cancelled. Short of points, says so, offers the offers wall and reports it
     * cancelled.
     */
    @Override
    public void goToTrafficExchange(final Context cx, final String virtualCurrencyID,
            final String tag, final int amount, final OnTrafficExchangeOverNotifier notifier) {
        final Runnable cancel = new Runnable() {
            @Override
            public void run() {
                notifier.onTrafficExchangeCancel();
            }
        };
        if (points >= amount) {
            new AdWrapperDialog(cx, "提示", "需要 " + amount + " " + virtualCurrencyID + "（现有 "
                    + points + "），确定使用吗？", new Runnable() {
                @Override
                public void run() {
                    boolean spent = AppConnect.getInstance(cx).spendPoints(amount);
                    refreshPoints();
                    if (spent) {
                        notifier.onTrafficExchangeOver(virtualCurrencyID, amount);
                    } else {
                        notifier.onTrafficExchangeCancel();
                    }
                }
            }, cancel).show();
        } else {
            new AdWrapperDialog(cx, "积分不足", "需要 " + amount + " " + virtualCurrencyID + "，现有 "
                    + points + "。去赚取积分吗？", new Runnable() {
                @Override
                public void run() {
                    showOffers(cx);
                    notifier.onTrafficExchangeCancel();
                }
            }, cancel).show();
        }
    }
}
