/*
 * Pairs a Moshi JsonAdapter with the Class object of the type it reads and writes.
 */
package app.network.di

import com.squareup.moshi.JsonAdapter

data class TypedJsonAdapter<T : Any >(
  val adapter: JsonAdapter<T>,
  val type: Class<T>
)
