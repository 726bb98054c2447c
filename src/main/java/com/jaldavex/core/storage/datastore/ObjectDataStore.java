package com.jaldavex.core.storage.datastore;

import io.reactivex.k_2;
import io.reactivex.x_2;
import app.preferences.keys.PreferenceKey;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * save and fetch take a Continuation, so they are Kotlin suspend functions; the other methods
 * return reactive types.
 */
public interface ObjectDataStore extends StringDataStore {
    io.reactivex.b_2 put(PreferenceKey preferenceKey, Object obj);

    Object save(PreferenceKey preferenceKey, Object obj, Continuation continuation);

    x_2 get(PreferenceKey preferenceKey);

    k_2 find(PreferenceKey preferenceKey, Object obj);

    Object fetch(PreferenceKey preferenceKey, Object obj, Continuation continuation);

    io.reactivex.b_2 remove(PreferenceKey preferenceKey);

    io.reactivex.b_2 updateAll(Function1 function1);
}
