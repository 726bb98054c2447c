/*
 * One named integer constant in the resources package, fixed at compile time.
 */
package app.resources;

public abstract class LayoutIds {
    public static final int layoutRoot = 2131558436;
}
