/*
 * Several names point at the same annotation, such as Headers and HttpHeaders or HttpPut and Put,
 * so either spelling maps a request the same way.
 */
package app.annotations

// Retrofit's HTTP annotations under the names the service interfaces use.
typealias Body = retrofit2.http.Body
typealias Headers = retrofit2.http.Headers
typealias HttpHeaders = retrofit2.http.Headers
typealias HttpGet = retrofit2.http.GET
typealias HttpHead = retrofit2.http.HEAD
typealias HttpPost = retrofit2.http.POST
typealias o = retrofit2.http.POST
typealias HttpPut = retrofit2.http.PUT
typealias Put = retrofit2.http.PUT
typealias Path = retrofit2.http.Path
typealias PathParam = retrofit2.http.Path
typealias Query = retrofit2.http.Query
typealias QueryParam = retrofit2.http.Query
typealias QueryMap = retrofit2.http.QueryMap
