package app.bet.detail

/**
 * The combi mapper BetEditionDetails holds; no caller uses a member of it yet.
 */
class BetEditionMyCombiMapper
