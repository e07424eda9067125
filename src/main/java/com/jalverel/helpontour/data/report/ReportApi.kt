package com.jalverel.helpontour.data.report

import retrofit2.http.POST
import retrofit2.http.Path

interface ReportApi {
    /** `resource` is "comments", "posts" or "users". */
    @POST("api/{resource}/{id}/report")
    suspend fun report(@Path("resource") resource: String, @Path("id") id: Int)
}
