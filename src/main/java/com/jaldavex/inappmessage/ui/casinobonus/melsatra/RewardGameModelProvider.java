/*
 * Singleton factory whose get returns a new RewardGameFullscreenConverter on each call, built
 * through the static createModel.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra;

import dagger.internal.Factory;

public final class RewardGameModelProvider implements Factory {
    public static final RewardGameModelProvider INSTANCE = new RewardGameModelProvider();

    private RewardGameModelProvider() {}

    @Override
    public RewardGameFullscreenConverter get() {
        return createModel();
    }

    public static final RewardGameModelProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The converter has no fields, so every fresh instance behaves the same.
     */
    public static final RewardGameFullscreenConverter createModel() {
        return new RewardGameFullscreenConverter();
    }
}
