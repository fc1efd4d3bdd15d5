/*
 * Runnable that broadcasts the quick-game action from the button's context. It tags the broadcast
 * with the game's package name under the sender extra.
 */
package com.fentalix.game.common.button;

import android.content.Intent;

import com.fentalix.game.common.data.GameCommon;

final class QuickGameTask implements Runnable {
    final QuickGameButton button;

    QuickGameTask(final QuickGameButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent("game_common_quick_game");
        intent.putExtra("sender", GameCommon.getGameData().getPackageName());
        button.getContext().sendBroadcast(intent);
    }
}
