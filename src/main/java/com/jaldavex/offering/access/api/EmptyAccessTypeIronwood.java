/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package com.jaldavex.offering.access.api;

public abstract class EmptyAccessTypeIronwood {
}
