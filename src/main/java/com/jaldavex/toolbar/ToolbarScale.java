/*
 * Immutable pair of horizontal and vertical scale factors with value semantics: equals and
 * hashCode use both floats, and component1 and component2 allow Kotlin destructuring in the order
 * scaleX, scaleY.
 */
package com.jaldavex.toolbar;

public final class ToolbarScale {
    private final float scaleX;
    private final float scaleY;

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final float component1() {
        return this.scaleX;
    }

    public final float component2() {
        return this.scaleY;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ToolbarScale)) {
                return false;
            }
            ToolbarScale otherScale = (ToolbarScale) other;
            // Float.compare is used instead of ==, so two NaN values count as equal while 0.0f and
            // -0.0f do not, which matches Float.hashCode.
            if (Float.compare(this.scaleX, otherScale.scaleX) != 0) {
                return false;
            }
            if (Float.compare(this.scaleY, otherScale.scaleY) != 0) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Multiplies the scaleX hash by 31 before adding the scaleY hash, so swapped values such
        // as (1f, 2f) and (2f, 1f) give different hashes.
        return (Float.hashCode(this.scaleX) * 31) + Float.hashCode(this.scaleY);
    }

    public String toString() {
        return "Scale(scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ')';
    }

    public ToolbarScale(float scaleX, float scaleY) {
        super();
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
