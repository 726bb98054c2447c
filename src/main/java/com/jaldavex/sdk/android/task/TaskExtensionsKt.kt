/*
 * Exposes any Play services Task as an RxJava Single of its result.
 */
package com.jaldavex.sdk.android.task

import io.reactivex.Single
import com.google.android.gms.tasks.Task

fun Task<*>.toSingle(): Single<Any> {
  return Single.create(TaskSingleOnSubscribe(this))
}
