/*
 * Declares an empty abstract class with no declared fields or methods.
 */
package com.jaldavex.sdk.animation;

public abstract class AnimationPlaceholder {
}
