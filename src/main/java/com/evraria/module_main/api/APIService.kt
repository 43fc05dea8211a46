package com.evraria.module_main.api

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 天行数据 (tianapi) 接口
 */
interface APIService {

    /**
     * 翻译: text 待翻译内容, to 目标语言代码 (the server detects the source language).
     */
    @FormUrlEncoded
    @POST("fanyi/index")
    fun sendRequestFanyi(
        @Field("text") text: String,
        @Field("to") to: String
    ): Observable<TBaseRequestEntity<ResultFanyi>>
}
