/*
 * Declares an empty abstract class with no declared fields or methods.
 */
package com.jaldavex.offering.access.api;

public abstract class AccessApiStub01 {
}
