package http

/** Retrofit's POST annotation under the name the documents service imports it by. */
typealias HttpPost = retrofit2.http.POST
