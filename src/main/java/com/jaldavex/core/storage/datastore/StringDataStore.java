package com.jaldavex.core.storage.datastore;

import io.reactivex.k_2;
import app.preferences.keys.PreferenceKey;

/**
 * Every operation is keyed by a DoublePreferenceKey; putString, putInt and removeString also take
 * a String alongside it.
 */
public interface StringDataStore {
    io.reactivex.Completable putString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str, String str2);

    io.reactivex.Completable removeString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str);

    k_2 findString(PreferenceKey.DoublePreferenceKey doublePreferenceKey);

    k_2 observeString(PreferenceKey.DoublePreferenceKey doublePreferenceKey);

    io.reactivex.Completable putInt(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str, int i);

    io.reactivex.Completable replaceString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str);
}
