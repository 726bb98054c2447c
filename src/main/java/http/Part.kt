package http

/** Retrofit's Part annotation under the name the documents service imports it by. */
typealias Part = retrofit2.http.Part
