package com.jaldavex.architecture;

/**
 * A marker interface.
 */
public interface Marker {}
