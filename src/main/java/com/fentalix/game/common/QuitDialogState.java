package com.fentalix.game.common;

import android.app.Dialog;

/**
 * The one quit dialog state that AdGame.showQuickAd shares; each call replaces its dialog.
 */
final class QuitDialogState {
    static QuitDialogState instance;

    Dialog dialog;
}
