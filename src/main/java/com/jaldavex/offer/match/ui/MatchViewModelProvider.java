/*
 * Injection provider whose get builds a fresh MatchCategoryState on each call, while the provider
 * itself is one shared instance reached through getInstance or the instance field.
 */
package com.jaldavex.offer.match.ui;

import javax.inject.Provider;

public final class MatchViewModelProvider implements Provider {
    public static final MatchViewModelProvider instance = new MatchViewModelProvider();

    private MatchViewModelProvider() {
    }

    public static final MatchViewModelProvider getInstance() {
        return instance;
    }

    public static final MatchCategoryState newViewModel() {
        return new MatchCategoryState();
    }

    @Override
    public MatchCategoryState get() {
        return newViewModel();
    }
}
