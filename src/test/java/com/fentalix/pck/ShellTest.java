/*
 * Checks the screens outside the game. The splash hands over to the welcome screen after its wait;
 * the welcome buttons lead to stage selection, quick game, help and settings; each screen plays
 * its own music in landscape while in front; small stage selection marks the current stage; and
 * AssetUtil reports missing assets as null or false. Tests chain screens by taking the intent a
 * tap started and building that screen with Screens.open, so each step runs through the real
 * intent.
 */
package com.fentalix.pck;

import static com.fentalix.pck.Screens.find;
import static com.fentalix.pck.Screens.findText;
import static com.fentalix.pck.Screens.open;
import static com.fentalix.pck.Screens.start;
import static com.fentalix.pck.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalix.game.common.GameSetting;
import com.fentalix.game.common.button.HelpButton;
import com.fentalix.game.common.button.MainSwitchButton;
import com.fentalix.game.common.button.MusicSwitchButton;
import com.fentalix.game.common.button.QuickGameButton;
import com.fentalix.game.common.button.SelectBigStageButton;
import com.fentalix.game.common.button.SoundSwitchButton;
import com.fentalix.game.common.data.GameCommon;
import com.fentalix.utils.AssetUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Sound assets get a length of one second, so music players can start and the isPlaying checks
     * mean something.
     */
    @Before
    public void setUp() {
        Screens.hostMedia();
    }

    @Test
    public void splashOpensWelcomeAfterThreeSecondsAndCloses() throws InterruptedException {
        // Right after creation the splash shows an image and has started nothing yet.
        EnterActivity splash = start(EnterActivity.class);
        assertNotNull(find(splash, ImageView.class));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The wait runs in real time, not on the main looper, so the test sleeps 3.5 s, half a
        // second past the three-second wait.
        Thread.sleep(3500);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeItsWaitEndsOpensNothing() throws InterruptedException {
        ActivityController<EnterActivity> controller = Robolectric.buildActivity(EnterActivity.class).setup();
        // Leaving through Back and destroying the splash before its wait ends must cancel the
        // handover, so nothing is started even after the full wait.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        Thread.sleep(3500);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }

    @Test
    public void welcomeShowsBackgroundMiddleAndSwitch() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // The first ImageView in the tree is the background, and it must have a drawable.
        assertNotNull(find(welcome, ImageView.class).getBackground());
        assertNotNull(find(welcome, SelectBigStageButton.class));
        assertNotNull(find(welcome, QuickGameButton.class));
        assertNotNull(find(welcome, HelpButton.class));
        assertNotNull(find(welcome, MainSwitchButton.class));
    }

    @Test
    public void startPicksBigThenSmallStageAndOpensTheGame() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        Intent bigStages = tap(find(welcome, SelectBigStageButton.class));
        BigStageSelectActivity big = (BigStageSelectActivity) open(bigStages);

        // Tapping "2" on the big stage screen records big stage 2 before the small stage screen
        // opens.
        Intent smallStages = tap(findText(big.findViewById(android.R.id.content), "2"));
        assertEquals(2, GameCommon.getGameData().getCurrentBigStage());
        SmallStageSelectActivity small = (SmallStageSelectActivity) open(smallStages);

        // Tapping "3" records small stage 3 and opens the game screen.
        Intent game = tap(findText(small.findViewById(android.R.id.content), "3"));
        assertEquals(3, GameCommon.getGameData().getCurrentSmallStage());
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
    }

    @Test
    public void quickGameOpensTheGameButNotForAnotherPackage() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(GameActivity.class.getName(), tap(find(welcome, QuickGameButton.class)).getComponent().getClassName());

        // A quick game broadcast whose "sender" extra names another package is ignored. The looper
        // is idled to deliver it, and the earlier tap already consumed the game intent, so null
        // means the broadcast started nothing.
        welcome.sendBroadcast(new Intent("game_common_quick_game").putExtra("sender", "com.other.game"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void helpOpensTheHelpScreenAndBackClosesIt() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // The help screen is reached from the intent the help button started, and Back finishes
        // it.
        HelpActivity help = (HelpActivity) open(tap(find(welcome, HelpButton.class)));
        assertNotNull(find(help, ImageView.class).getBackground());
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void settingShowsSwitchesAndMusicSwitchStopsMusicAtOnceAndIsRemembered() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ViewGroup mainSwitch = find(welcome, MainSwitchButton.class);
        MusicSwitchButton music = find(welcome, MusicSwitchButton.class);
        // The first child of MainSwitchButton toggles the other switches: the first click shows
        // the music and sound switches, and the second click hides them as GONE.
        mainSwitch.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, music.getVisibility());
        assertEquals(View.VISIBLE, find(welcome, SoundSwitchButton.class).getVisibility());

        assertTrue(welcome.musicPlayer.isPlaying());
        music.performClick();
        assertFalse(welcome.musicPlayer.isPlaying());
        // A newly started welcome screen is also silent, and GameSetting reports music off, so the
        // choice is stored rather than held by one screen.
        assertFalse(start(WelcomeActivity.class).musicPlayer.isPlaying());
        assertFalse(GameSetting.getInstance(welcome).isMusicOn());
        music.performClick();
        assertTrue(welcome.musicPlayer.isPlaying());

        mainSwitch.getChildAt(0).performClick();
        assertEquals(View.GONE, music.getVisibility());
    }

    @Test
    public void eachScreenPlaysItsMusicWhileInFrontInLandscape() {
        // Pairs of screen class name and the music asset it must use.
        String[][] screens = { { "WelcomeActivity", "win/welcome/music/wel_music.wav" },
                { "BigStageSelectActivity", "win/stage/music/bigstage_music.wav" },
                { "SmallStageSelectActivity", "win/stage/music/smallstage_music.wav" } };
        for (String[] screen : screens) {
            ActivityController<? extends BaseGameActivity> controller;
            try {
                // Each screen is loaded by name from com.fentalix.pck as a BaseGameActivity; a
                // name that does not resolve fails the test as an AssertionError.
                controller = Robolectric.buildActivity(Class.forName("com.fentalix.pck." + screen[0]).asSubclass(BaseGameActivity.class)).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            BaseGameActivity activity = controller.get();
            assertEquals(screen[1], activity.bgPath);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
            assertTrue(activity.musicPlayer.isPlaying());
            // Music stops when the screen pauses and starts again when it resumes.
            controller.pause();
            assertFalse(activity.musicPlayer.isPlaying());
            controller.resume();
            assertTrue(activity.musicPlayer.isPlaying());
        }
    }

    @Test
    public void smallStagesComingBackMarkTheCurrentStage() {
        ActivityController<SmallStageSelectActivity> controller = Robolectric.buildActivity(SmallStageSelectActivity.class).setup();
        View stages = controller.get().findViewById(android.R.id.content);
        // On first show, stage 1 is yellow as the current stage. After the current stage is set to
        // 4 and the screen goes through stop and restart, 1 turns white and 4 yellow, so the mark
        // is redrawn on return and not only at creation.
        assertEquals(Color.YELLOW, ((TextView) findText(stages, "1")).getCurrentTextColor());
        GameCommon.getGameData().setCurrentSmallStage(4);
        controller.pause().stop().restart().start().resume();
        assertEquals(Color.WHITE, ((TextView) findText(stages, "1")).getCurrentTextColor());
        assertEquals(Color.YELLOW, ((TextView) findText(stages, "4")).getCurrentTextColor());
    }

    @Test
    public void assetsThatAreMissingAreNotFound() {
        // find looks up a file in a folder by its base name and returns the full path with
        // extension, so "wel" in "win/welcome/bg" gives "win/welcome/bg/wel.png". An unknown name
        // or folder gives null, isExist gives false for a file that is absent, and getInputStream
        // gives null for a missing file, which BitmapUtil treats as no bitmap.
        assertEquals("win/welcome/bg/wel.png", AssetUtil.find(RuntimeEnvironment.getApplication(), "win/welcome/bg", "wel"));
        assertNull(AssetUtil.find(RuntimeEnvironment.getApplication(), "win/welcome/bg", "none"));
        assertNull(AssetUtil.find(RuntimeEnvironment.getApplication(), "win/nothing", "bg"));
        assertFalse(AssetUtil.isExist(RuntimeEnvironment.getApplication(), "win/stage", "bigstage_anim.xml"));
        assertNull(AssetUtil.getInputStream(RuntimeEnvironment.getApplication(), "win/none.png"));
    }
}
