/*
 * Holds one fixed integer resource ID; abstract, so it cannot be created directly.
 */
package app.resources.ids;

public abstract class ResourceIdsA {
    public static final int RES_ID = 2131165534;
}
