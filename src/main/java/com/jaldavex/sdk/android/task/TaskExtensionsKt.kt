package com.jaldavex.sdk.android.task

import io.reactivex.Single
import v20.j_2

/**
 * The wrapping Single emits only when the task's first callback gets a non-null value.
 */
fun j_2.toSingle(): Single<Any> {
  return Single.create(TaskSingleOnSubscribe(this))
}
