package com.jaldavex.compose;

/**
 * String ids of the password field: its label and the labels of its validation rules.
 */
public final class BalanceManager {
    public static final int passwordLabel = R.string.password_label;
    public static final int lowercaseRuleLabel = R.string.password_rule_lowercase;
    public static final int uppercaseRuleLabel = R.string.password_rule_uppercase;
    public static final int digitRuleLabel = R.string.password_rule_digit;
    public static final int lengthRuleLabel = R.string.password_rule_length;
    public static final int usernameRuleLabel = R.string.password_rule_username;
    public static final int blankRuleLabel = R.string.password_rule_blank;

    private BalanceManager() {
    }
}
