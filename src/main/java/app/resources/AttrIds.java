/*
 * Two named integer constants in the resources package, fixed at compile time.
 */
package app.resources;

public abstract class AttrIds {
    public static final int styleAttr = 2130772031;
    public static final int colorAttr = 2130772037;
}
