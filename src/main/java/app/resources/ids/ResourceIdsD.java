/*
 * Holds two fixed integer resource IDs; abstract, so it cannot be created directly.
 */
package app.resources.ids;

public abstract class ResourceIdsD {
    public static final int FIRST_RES_ID = 2131558677;
    public static final int SECOND_RES_ID = 2131558683;
}
