package com.jaldavex.core.storage.datastore;

import io.reactivex.k_2;
import app.preferences.keys.PreferenceKey;

/**
 * Every operation is keyed by a DoublePreferenceKey; putString, putInt and removeString also take
 * a String alongside it.
 */
public interface StringDataStore {
    io.reactivex.b_2 putString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str, String str2);

    io.reactivex.b_2 removeString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str);

    k_2 findString(PreferenceKey.DoublePreferenceKey doublePreferenceKey);

    k_2 observeString(PreferenceKey.DoublePreferenceKey doublePreferenceKey);

    io.reactivex.b_2 putInt(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str, int i);

    io.reactivex.b_2 replaceString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str);
}
