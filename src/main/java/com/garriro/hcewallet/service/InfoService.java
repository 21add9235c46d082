/*
 * Fetches one page of news with the page and rows query parameters.
 */
package com.garriro.hcewallet.service;

import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.NewsData;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface InfoService {

    @POST("info/list ")
    Observable<BaseModule<List<NewsData>>> getInfoList(@Query("page") int page, @Query("rows") int rows);
}
