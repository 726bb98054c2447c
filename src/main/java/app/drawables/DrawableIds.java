/*
 * Holds three fixed integer drawable resource identifiers as compile-time constants.
 */
package app.drawables;

public abstract class DrawableIds {
    public static final int iconOne = 2131232096;
    public static final int iconTwo = 2131232097;
    public static final int iconThree = 2131232098;
}
