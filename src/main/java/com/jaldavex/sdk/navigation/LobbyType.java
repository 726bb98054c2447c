/*
 * Names the two lobby kinds, CASINO_LOBBY and POKER_LOBBY, as enum constants.
 */
package com.jaldavex.sdk.navigation;

public enum LobbyType {

    CASINO_LOBBY,
    POKER_LOBBY;

    private static final kotlin.enums.EnumEntries entries$0 = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
