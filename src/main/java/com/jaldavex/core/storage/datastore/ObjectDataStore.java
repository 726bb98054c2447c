package com.jaldavex.core.storage.datastore;

import io.reactivex.Maybe;
import io.reactivex.Single;
import app.preferences.keys.PreferenceKey;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * load and store take a Continuation, so they are Kotlin suspend functions; the other methods
 * return reactive types.
 */
public interface ObjectDataStore extends StringDataStore {
    io.reactivex.Completable put(PreferenceKey preferenceKey, Object obj);

    Object load(PreferenceKey preferenceKey, Object obj, Continuation continuation);

    Single get(PreferenceKey preferenceKey);

    Maybe find(PreferenceKey preferenceKey, Object obj);

    Object store(PreferenceKey preferenceKey, Object obj, Continuation continuation);

    io.reactivex.Completable remove(PreferenceKey preferenceKey);

    io.reactivex.Completable updateAll(Function1<String, Boolean> function1);
}
