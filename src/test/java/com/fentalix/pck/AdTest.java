/*
 * Drives the ad flows of the screens through Robolectric: the quit dialog around the pop ad on
 * Back, its plain fallback on a screen too small for the ad, the offers and feedback pages, the
 * point cost of starting a stage, and the pop ad at game start. Screens helpers start screens,
 * find views by type or text, and tap them, returning the intent the tap started. Settings are
 * changed in the application's meta-data before the screen under test is started.
 */
package com.fentalix.pck;

import static com.fentalix.pck.Screens.find;
import static com.fentalix.pck.Screens.findText;
import static com.fentalix.pck.Screens.setSetting;
import static com.fentalix.pck.Screens.start;
import static com.fentalix.pck.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentalix.ad.wrapper.AdWrapperDialog;
import com.fentalix.game.common.button.AdButton;
import com.fentalix.game.common.button.FeedBackButton;
import com.fentalix.game.common.button.QuickGameButton;
import com.mobiware.AppConnect;
import com.mobiware.PlaceholderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Before
    public void setUp() {
        Screens.hostMedia();
    }

    /**
     * Gives the decor view of the last dialog only while it still shows, so a null result is how
     * the tests confirm that a button closed its dialog.
     */
    private static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /**
     * Every ad page is the same activity told apart by its "page" extra, so a page is checked by
     * class name and that extra.
     */
    private static void assertOpensPage(String page, Intent intent) {
        assertEquals(PlaceholderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("page"));
    }

    @Test
    public void backOnWelcomeAsksToQuitAroundThePopAd() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        welcome.onBackPressed();
        assertNotNull(findText(latestDialog(), "AD"));
        // The " 更 多 " button opens the offers page and also closes the quit dialog.
        assertOpensPage("OFFERS", tap(findText(latestDialog(), " 更 多 ")));
        assertNull(latestDialog());

        welcome.onBackPressed();
        // Cancelling closes the dialog and leaves the welcome screen running.
        findText(latestDialog(), " 取 消 ").performClick();
        assertNull(latestDialog());
        assertFalse(welcome.isFinishing());

        welcome.onBackPressed();
        findText(latestDialog(), " 退 出 ").performClick();
        assertNull(latestDialog());
        assertTrue(welcome.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeQuitDialogExits() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        welcome.onBackPressed();
        assertNotNull(findText(latestDialog(), "AD"));
        findText(latestDialog(), " 退 出 ").performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    @Config(qualifiers = "w200dp-h100dp-land")
    public void withNoRoomForThePopAdAPlainDialogAsks() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        welcome.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isFinishing());
        welcome.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withAdsOffBackClosesAndNoOfferButtonShows() {
        // With ads switched off, Back finishes the welcome screen at once with no dialog, and the
        // small stage screen has no AdButton.
        setSetting("ad_main_switch", false);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(find(start(SmallStageSelectActivity.class), AdButton.class));
    }

    @Test
    public void smallStagesOfferTheOffersWallAndFeedback() {
        SmallStageSelectActivity small = start(SmallStageSelectActivity.class);
        assertOpensPage("OFFERS", tap(find(small, AdButton.class)));
        assertOpensPage("FEEDBACK", tap(find(small, FeedBackButton.class)));
    }

    @Test
    public void pointsRefreshedOnReturnPayForTheStage() throws Exception {
        // With point_switch on, starting a stage costs points.
        setSetting("point_switch", true);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppConnect sdk = AppConnect.getInstance(controller.get());
        Field points = AppConnect.class.getDeclaredField("points");
        points.setAccessible(true);
        // The balance field is written through reflection to give the player 5 points.
        points.setInt(sdk, 5);
        // Pausing and resuming lets the screen read the new balance, as on coming back from
        // another screen.
        controller.pause().resume();

        // The tap opens no screen at once; it shows an AdWrapperDialog whose "提示" title uses
        // mTitleColor.
        assertNull(tap(find(controller.get(), QuickGameButton.class)));
        View dialog = latestDialog();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdWrapperDialog);
        assertEquals(AdWrapperDialog.mTitleColor, ((TextView) findText(dialog, "提示")).getCurrentTextColor());
        // Confirming opens the game and takes one point, so 5 becomes 4.
        Intent game = tap(findText(dialog, "确定"));
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(4, sdk.getPoints());
    }

    @Test
    public void shortOfPointsOffersTheOffersWallAndOpensNoStage() {
        setSetting("point_switch", true);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // No points are given here, so the tap opens no stage but a dialog with the text "积分不足".
        assertNull(tap(find(welcome, QuickGameButton.class)));
        assertNotNull(findText(latestDialog(), "积分不足"));
        assertOpensPage("OFFERS", tap(findText(latestDialog(), "确定")));
        // getNextStartedActivity consumes each intent it returns, so this null shows that the
        // offers page was the only screen started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(find(welcome, QuickGameButton.class));
        // Cancelling starts nothing and closes the dialog.
        assertNull(tap(findText(latestDialog(), "取消")));
        assertNull(latestDialog());
    }

    @Test
    public void popAdShowsAtGameStartOnlyWithAdsOn() {
        // The pop ad is expected within 500 ms of main looper time after the game window gains
        // focus.
        Robolectric.buildActivity(GameActivity.class).setup().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(findText(latestDialog(), "AD"));
        // Clearing the last dialog lets the second half check that none appears with ads off.
        ShadowDialog.reset();

        setSetting("ad_main_switch", false);
        Robolectric.buildActivity(GameActivity.class).setup().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
