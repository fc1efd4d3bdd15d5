/*
 * Carries the parsed form of an animation JSON file: the one-shot flag and the ordered frame list
 * that AnimationLoader turns into drawable frames.
 */
package com.fentalix.game.animation;

import com.fentalix.game.animation.annotation.ElementClass;
import com.fentalix.game.animation.annotation.JsonName;

import java.util.List;

public class AnimationSpec {
    private int duration;

    /**
     * The JSON key "image-list" feeds this field, and ElementClass tells the mapper to build each
     * list element as an AnimationFrame.
     */
    @JsonName(value = "image-list")
    @ElementClass(value = AnimationFrame.class)
    private List<AnimationFrame> frames;

    private boolean oneShot;

    public int getDuration() {
        return duration;
    }

    public List<AnimationFrame> getFrames() {
        return frames;
    }

    public boolean isOneShot() {
        return oneShot;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFrames(List<AnimationFrame> frames) {
        this.frames = frames;
    }

    public void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
    }
}
