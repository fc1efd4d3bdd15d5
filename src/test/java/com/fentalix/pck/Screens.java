package com.fentalix.pck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the tests do as the host and as a player: start screens, find and tap views, change the
 * manifest's settings.
 */
public final class Screens {

    /** The host's media decoder: every sound asset plays for a second. */
    public static void hostMedia() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Changes one of the application's meta-data settings, as a rebuilt manifest would. */
    public static void setSetting(String key, Object value) {
        Bundle settings = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.fentalix.pck").applicationInfo.metaData;
        if (value instanceof Boolean) {
            settings.putBoolean(key, (Boolean) value);
        } else {
            settings.putString(key, (String) value);
        }
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The first view of that type in the screen, depth first. */
    public static <T> T find(Activity screen, Class<T> type) {
        return find(screen.findViewById(android.R.id.content), type, null);
    }

    /** The first view whose text is that text. */
    public static View findText(View root, String text) {
        return find(root, TextView.class, text);
    }

    private static <T> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, lets broadcasts arrive, and returns the intent of the screen it opened, or null. */
    public static Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the screen that an intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
