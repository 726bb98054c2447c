package http

/** Retrofit's Multipart annotation under the name the documents service imports it by. */
typealias Multipart = retrofit2.http.Multipart
