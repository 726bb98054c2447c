/*
 * Several aliases share one annotation: Headers, FixedHeaders and Security are all @Headers,
 * Header and HeaderValue are @Header, Url and RequestUrl are @Url, so Retrofit treats each alias
 * exactly like the annotation it names.
 */
package annotations

// Retrofit's HTTP annotations under the names the service interfaces use.
typealias Body = retrofit2.http.Body
typealias Headers = retrofit2.http.Headers
typealias FixedHeaders = retrofit2.http.Headers
typealias Security = retrofit2.http.Headers
typealias Header = retrofit2.http.Header
typealias HeaderValue = retrofit2.http.Header
typealias HttpPut = retrofit2.http.PUT
typealias Multipart = retrofit2.http.Multipart
typealias Path = retrofit2.http.Path
typealias Query = retrofit2.http.Query
typealias QueryMap = retrofit2.http.QueryMap
typealias Url = retrofit2.http.Url
typealias RequestUrl = retrofit2.http.Url
