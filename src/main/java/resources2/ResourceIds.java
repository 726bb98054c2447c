/*
 * A compile-time constant, so callers inline it and must be recompiled when it changes.
 */
package resources2;

public abstract class ResourceIds {
    public static final int drawableId = 2131231831;
}
