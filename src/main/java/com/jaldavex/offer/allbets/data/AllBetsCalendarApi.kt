/*
 * Declares Retrofit calls to the public calendar endpoint with the same query map: a HEAD that
 * returns only status and headers, and a GET whose body is parsed as AllBetsDto.
 */
package com.jaldavex.offer.allbets.data

import com.jaldavex.offer.allbets.data.dto.AllBetsDto
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface AllBetsCalendarApi {

    @HEAD("pub/v1/calendar")
    @Headers("isPublic: true", "isCdn: true")
    fun headCalendar(@QueryMap options : Map<String, String>): Single<Response<Void?>>

    @GET("pub/v1/calendar")
    @Headers("isPublic: true", "isCdn: true")
    fun getCalendar(@QueryMap options : Map<String, String>) : Single<Response<AllBetsDto?>>

}
