package http

/** Retrofit's PartMap annotation under the name the documents service imports it by. */
typealias PartMap = retrofit2.http.PartMap
