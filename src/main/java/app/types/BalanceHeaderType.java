/*
 * Single-method contract telling whether two SimpleTypeMarker values count as equal types.
 */
package app.types;

public interface BalanceHeaderType {
    boolean isEqualTypes(SimpleTypeMarker first, SimpleTypeMarker second);
}
