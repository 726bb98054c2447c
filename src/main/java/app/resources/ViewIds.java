/*
 * Three named integer constants in the resources package, two of them consecutive.
 */
package app.resources;

public abstract class ViewIds {
    public static final int idIconStart = 2131362890;
    public static final int idIconEnd = 2131362891;
    public static final int idTitle = 2131363010;
}
