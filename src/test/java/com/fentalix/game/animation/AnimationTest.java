/*
 * Checks three parts of the animation code under Robolectric. First, the welcome screen's
 * background drawable cycles its frames, each for its own duration. Second, JsonParser fills a
 * plain class's private fields from JSON by field name, by the JsonName and FieldKey aliases, and
 * by ElementClass for list elements. Third, loading an animation asset that does not exist gives
 * null.
 */
package com.fentalix.game.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;

import com.fentalix.game.animation.annotation.ElementClass;
import com.fentalix.game.animation.annotation.FieldKey;
import com.fentalix.game.animation.annotation.JsonName;
import com.fentalix.game.animation.annotation.JsonParser;
import com.fentalix.game.common.view.AnimBackGroundView;
import com.fentalix.pck.Screens;
import com.fentalix.pck.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

    /**
     * Target for the parser test, with one mapping rule per field: count by its own name, name
     * through "full-name", enabled through the "on" key, and two raw lists whose elements must be
     * built as AnimationFrame; frames lists the two annotations in the other order, so the parse
     * must not depend on their order.
     */
    public static class Sample {
        private int count;

        @JsonName(value = "full-name")
        private String name;

        @FieldKey(key = "on")
        private boolean enabled;

        @JsonName(value = "items")
        @ElementClass(value = AnimationFrame.class)
        private List items;

        @ElementClass(value = AnimationFrame.class)
        @JsonName(value = "frames")
        private List frames;
    }

    @Test
    public void welcomeAnimationRunsItsFramesInOrderWithTheirDurations() {
        Screens.hostMedia();
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class);
        AnimationDrawable animation = (AnimationDrawable) Screens.find(welcome, AnimBackGroundView.class).getDrawable();
        assertEquals(3, animation.getNumberOfFrames());
        assertFalse(animation.isOneShot());
        assertTrue(animation.isRunning());
        int[] durations = { 300, 200, 400 };
        // Four passes over three frames (i % 3 gives 0, 1, 2, 0), so the last pass checks that the
        // drawable wraps back to frame 0, which only a drawable that is not one-shot does.
        for (int i = 0; i < 4; i++) {
            assertSame(animation.getFrame(i % 3), animation.getCurrent());
            assertEquals(durations[i % 3], animation.getDuration(i % 3));
            // Advancing the main looper by exactly the current frame's duration moves the drawable
            // on by one frame; for example, 300 ms after the start, frame 1 becomes current.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(durations[i % 3]));
        }
    }

    @Test
    public void parserFillsFieldsByNameJsonNameAliasAndElementClass() {
        // "other" has no matching field in Sample, so the parse must skip unknown keys and still
        // fill the rest.
        String json = "{\"count\": 3, \"full-name\": \"ninja\", \"on\": true, \"other\": 1,"
                + " \"items\": [{\"path\": \"a.png\", \"duration\": 50}, {\"path\": \"b.png\", \"duration\": 70}],"
                + " \"frames\": [{\"path\": \"c.png\", \"duration\": 90}]}";
        Sample sample = new JsonParser().parse(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), Sample.class);
        assertEquals(3, sample.count);
        assertEquals("ninja", sample.name);
        assertTrue(sample.enabled);
        assertEquals(2, sample.items.size());
        AnimationFrame second = (AnimationFrame) sample.items.get(1);
        assertEquals("b.png", second.getPath());
        assertEquals(70, second.getDuration());
        assertEquals("c.png", ((AnimationFrame) sample.frames.get(0)).getPath());
    }

    @Test
    public void missingAnimationAssetLoadsNothing() {
        assertNull(AnimationLoader.loadAnimation(RuntimeEnvironment.getApplication(), "win/welcome/none_anim.xml"));
    }
}
