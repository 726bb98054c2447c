/*
 * Error causes: an expired token, or a technical issue.
 */
package app.bet.types;

public enum ErrorReason {
    EXPIRED_TOKEN,
    TECHNICAL_ISSUE
}
