/*
 * Two choices, KEEP or CHANGE, for whether something stays as is.
 */
package app.bet.types;

public enum ChangeAction {
    KEEP,
    CHANGE
}
