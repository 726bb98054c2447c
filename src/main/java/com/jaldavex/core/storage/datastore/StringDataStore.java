/*
 * Declares string and int storage keyed by a PreferenceKey.DoublePreferenceKey, usually with an
 * extra String argument. Writes and removals report through RxJava Completable, and reads come
 * back as a Maybe, which can finish without a value.
 */
package com.jaldavex.core.storage.datastore;

import io.reactivex.Maybe;
import app.preferences.keys.PreferenceKey;

public interface StringDataStore {
    io.reactivex.Completable putString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str, String str2);

    io.reactivex.Completable removeString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str);

    /**
     * Unlike the write methods, both reads take only the key and no extra String.
     */
    Maybe findString(PreferenceKey.DoublePreferenceKey doublePreferenceKey);

    Maybe observeString(PreferenceKey.DoublePreferenceKey doublePreferenceKey);

    io.reactivex.Completable putInt(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str, int i);

    io.reactivex.Completable replaceString(PreferenceKey.DoublePreferenceKey doublePreferenceKey, String str);
}
