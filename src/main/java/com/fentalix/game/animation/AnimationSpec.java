package com.fentalix.game.animation;

import com.fentalix.game.animation.annotation.ElementClass;
import com.fentalix.game.animation.annotation.JsonName;

import java.util.List;

/**
 * Describes an animation as JSON in an asset, filled in by JsonParser through FieldMapper.
 */
public class AnimationSpec {
    private int duration;

    /**
     * The JSON key "image-list" fills this list, and each element is built as an AnimationFrame.
     */
    @JsonName(value = "image-list")
    @ElementClass(value = AnimationFrame.class)
    private List frames;

    private boolean oneShot;

    public int getDuration() {
        return duration;
    }

    public List getFrames() {
        return frames;
    }

    public boolean isOneShot() {
        return oneShot;
    }

    public void setDuration(int m) {
        duration = m;
    }

    public void setFrames(List m) {
        frames = m;
    }

    public void setOneShot(boolean m) {
        oneShot = m;
    }
}
