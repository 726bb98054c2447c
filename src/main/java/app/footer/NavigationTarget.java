/*
 * Navigation target kinds: internal, external, or an action.
 */
package app.footer;

public enum NavigationTarget {
    Internal,
    External,
    Action
}
