/*
 * Empty abstract class; subclasses inherit no state or methods from it.
 */
package com.jaldavex.offering.access.api;

public abstract class BetSlipUseCase {

}
