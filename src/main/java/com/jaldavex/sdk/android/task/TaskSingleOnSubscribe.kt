/*
 * Adapts a Play services Task to an RxJava Single by attaching success and failure listeners when
 * subscribed. Each emitter call is skipped once the subscriber has disposed.
 */
package com.jaldavex.sdk.android.task

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.google.android.gms.tasks.Task

class TaskSingleOnSubscribe(
  private val task   : Task<*>) : SingleOnSubscribe<Any> {

  override fun subscribe(emitter: SingleEmitter<Any>) {
    task.addOnSuccessListener { emitter.acceptOnNext(it) }.addOnFailureListener { onSubscribeError(emitter, it) }
  }

  private fun SingleEmitter<Any>.acceptOnNext(value: Any?) {
    // A null task result emits nothing, so the Single then neither succeeds nor fails.
    if (!isDisposed && value != null) {
      onSuccess(value)
    }
  }

  private fun onSubscribeError(emitter: SingleEmitter<Any>, error: Exception) {
    if (emitter.isDisposed) return
    emitter.onError(error)
  }
}
