/*
 * Checks that the sound switch on the welcome screen mutes and unmutes the click sound shared by
 * all CommonButton views. The static clickSoundPlayer is swapped for a recorder of played paths
 * and restored afterward.
 */
package com.fentalix.game.common.button;

import static org.junit.Assert.assertEquals;

import com.fentalix.pck.Screens;
import com.fentalix.pck.WelcomeActivity;
import com.fentalix.soundplay.AssetMusicPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClickSoundTest {

    @Test
    public void soundSwitchTurnsTheClickSoundOffAndOn() {
        Screens.hostMedia();
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class);
        MainSwitchButton mainSwitch = Screens.find(welcome, MainSwitchButton.class);
        final List<String> played = new ArrayList<String>();
        AssetMusicPlayer player = CommonButton.clickSoundPlayer;
        // Overriding start means no media plays, and each click sound's asset path is recorded in
        // order.
        CommonButton.clickSoundPlayer = new AssetMusicPlayer(welcome) {
            @Override
            public void start(String path) {
                played.add(path);
            }
        };
        try {
            // The click that turns sound off still sounds, while the next quick game click adds
            // nothing.
            mainSwitch.soundSwitch.performClick();
            assertEquals(List.of("win/game/music/btn_click.wav"), played);
            Screens.find(welcome, QuickGameButton.class).performClick();
            assertEquals(1, played.size());
            // The click that turns sound back on is itself silent; only later clicks sound again.
            mainSwitch.soundSwitch.performClick();
            assertEquals(1, played.size());
            Screens.find(welcome, QuickGameButton.class).performClick();
            assertEquals(2, played.size());
        } finally {
            // The player is a static field, so it is put back even when an assertion fails, or
            // later tests would run with the recorder.
            CommonButton.clickSoundPlayer = player;
        }
    }

}
