/*
 * Defines two game kinds, each holding a fixed type string that getTypeName returns unchanged.
 */
package com.jaldavex.feature.melneto.ui;

import org.jetbrains.annotations.NotNull;

public enum GameType {
    CASINO("CasinoAndroid"),
    SPORTS("SportsAndroid");

    @NotNull
    private final String typeName;

    GameType(String typeName) {
        this.typeName = typeName;
    }

    public final String getTypeName() {
        return this.typeName;
    }
}
