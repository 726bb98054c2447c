package http

/** Retrofit's Headers annotation under the name some services import it by. */
typealias Headers = retrofit2.http.Headers
