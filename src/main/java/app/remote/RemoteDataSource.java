/*
 * Coroutine-style fetches, each taking an id and a Kotlin Continuation and returning its result as
 * Object.
 */
package app.remote;

import kotlin.coroutines.Continuation;

public interface RemoteDataSource {
   Object fetchPage(String id, Continuation continuation);

   Object fetchResults(String id, Continuation continuation);

   Object fetchSchedule(String id, Continuation continuation);
}
