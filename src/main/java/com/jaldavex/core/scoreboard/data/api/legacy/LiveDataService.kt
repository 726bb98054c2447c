package com.jaldavex.core.scoreboard.data.api.legacy

import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import io.reactivex.x_2
import app.annotations.f_2
import app.annotations.k_2
import app.annotations.u_2

interface LiveDataService {

    /**
     * Ids and other options travel in the query map, so the path itself never changes.
     */
    @f_2("pub/v3/livedata")
    @k_2("isPublic: true;", "isCdn: true")
    fun fetchLiveData(@u_2 options: Map<String, String>): x_2<List<LiveDataDto>>
}
