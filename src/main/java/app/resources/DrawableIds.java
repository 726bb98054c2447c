/*
 * One named integer constant in the resources package, fixed at compile time.
 */
package app.resources;

public abstract class DrawableIds {
    public static final int drawableIcon = 2131165315;
}
