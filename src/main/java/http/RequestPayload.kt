package http

/** Retrofit's Body annotation under the name the documents service imports it by. */
typealias RequestPayload = retrofit2.http.Body
