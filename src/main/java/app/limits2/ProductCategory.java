/*
 * Product categories, with ALL alongside sport, poker, turf and casino.
 */
package app.limits2;

public enum ProductCategory {
    ALL, SPORT, POKER, TURF, CASINO
}
