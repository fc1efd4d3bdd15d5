/*
 * Holds one frame of an animation spec: the asset path of the frame's image and how long the frame
 * shows, as read by AnimationLoader. ClassName gives this class the name "image" in FieldMapper.
 */
package com.fentalix.game.animation;

import com.fentalix.game.animation.annotation.ClassName;

@ClassName(value = "image")
public final class AnimationFrame {
    private int duration;

    private String path;

    public final int getDuration() {
        return duration;
    }

    public final String getPath() {
        return path;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setPath(String path) {
        this.path = path;
    }
}
