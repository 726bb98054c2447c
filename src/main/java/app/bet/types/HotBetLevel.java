/*
 * Three ranked hotness levels for a bet, starting from NONE.
 */
package app.bet.types;

public enum HotBetLevel {
    NONE,
    HOT_BET,
    HOTTEST_HOT_BET
}
