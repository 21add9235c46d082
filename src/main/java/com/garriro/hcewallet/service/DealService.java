/*
 * Lists trades, places a trade and cancels one by id, with price and volume sent as query
 * parameters.
 */
package com.garriro.hcewallet.service;

import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.TradeBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 *
 * 交易
 */

public interface DealService {

    /**
     * Overloaded with the POST below on the same trade path; this one only reads the list.
     */
    @GET("trade")
    Observable<BaseModule<List<TradeBean>>> trade();

    @POST("trade")
    Observable<BaseModule<TradeBean>> trade(@Query("type") String type, @Query("priceType") String priceType, @Query("marketName") String marketName, @Query("price") double price, @Query("volume") double volume);

    /**
     * The id is put into the URL path as a segment, not sent as a query.
     */
    @PUT("trade/cancel/{id}")
    Observable<BaseModule<String>> cancel(@Path("id") long id);

}
