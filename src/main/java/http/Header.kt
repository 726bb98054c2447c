package http

/** Retrofit's Header annotation under the name the documents service imports it by. */
typealias Header = retrofit2.http.Header
