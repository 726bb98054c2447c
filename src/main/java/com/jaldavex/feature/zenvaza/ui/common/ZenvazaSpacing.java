/*
 * Holds fixed float sizes for layout, read through getters on one shared instance. All values are
 * static constants set when the class loads, so every call returns the same number.
 */
package com.jaldavex.feature.zenvaza.ui.common;

public final class ZenvazaSpacing {
    public static final ZenvazaSpacing INSTANCE = new ZenvazaSpacing();
    /**
     * Three separate names share each of the values 16, 8 and 4. Changing one of them, for example
     * spacing16A, leaves spacing16B and spacing16C at 16.
     */
    private static final float spacing16A = (float) 16;
    private static final float spacing4A = (float) 4;
    private static final float spacing4B = (float) 4;
    private static final float spacing4C = (float) 4;
    private static final float spacing8A = (float) 8;
    private static final float spacing8B = (float) 8;
    private static final float spacing8C = (float) 8;
    private static final float spacing16B = (float) 16;
    private static final float spacing16C = (float) 16;

    // RewardCard's border: room for the label pill, corner radius and side slant (plain values, GUESS).
    private static final float labelWidth = (float) 80;
    private static final float cornerRadius = (float) 4;
    private static final float labelSkew = (float) 16;

    /**
     * The constructor is private, so INSTANCE is the only object; the getters read static fields
     * and never depend on instance state.
     */
    private ZenvazaSpacing() {
    }

    /**
     * Within one size, the A, B and C getters currently return equal values; callers choose by
     * name, so a later change to one name affects only its own callers.
     */
    public final float getSpacing16A() {
        return spacing16A;
    }

    public final float getSpacing8A() {
        return spacing8A;
    }

    public final float getSpacing4A() {
        return spacing4A;
    }

    public final float getSpacing16B() {
        return spacing16B;
    }

    public final float getSpacing8B() {
        return spacing8B;
    }

    public final float getSpacing4B() {
        return spacing4B;
    }

    public final float getSpacing16C() {
        return spacing16C;
    }

    public final float getSpacing8C() {
        return spacing8C;
    }

    public final float getSpacing4C() {
        return spacing4C;
    }

    /**
     * Returns the fixed width of 80 kept for the label.
     */
    public final float getLabelWidth() {
        return labelWidth;
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final float getLabelSkew() {
        return labelSkew;
    }
}
