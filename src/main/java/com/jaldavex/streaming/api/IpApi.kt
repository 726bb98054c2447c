/*
 * Declares one GET call on the myIp path that emits an IpDto.
 */
package com.jaldavex.streaming.api

import app.annotations.HttpGet
import io.reactivex.Single

interface IpApi {

    @HttpGet("myIp")
    fun getMyIp(): Single<IpDto>
}
