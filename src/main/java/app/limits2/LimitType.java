/*
 * Eleven limit kinds, most pairing a period with a deposit, bet, loss or time measure.
 */
package app.limits2;

public enum LimitType {
    WEEKLY_DEPOSIT, AUTOMATIC_WITHDRAWAL, WEEKLY_BET_SPORT, WEEKLY_BET_TURF, WEEKLY_BET_POKER,
    WEEKLY_POKER_TIME, MONTHLY_BET_LOSS, DAILY_BET_SPORT, MONTHLY_BET_SPORT, DAILY_TIME, MONTHLY_TIME
}
