/*
 * Empty abstract base class that declares no fields or methods.
 */
package model.base;

public abstract class BaseMarket {
}
