/*
 * Declares Retrofit calls for coin details, a coin's positions, market deal and quote data keyed
 * by a symbol in the path, and price-alert settings. postAlert writes the settings and searchAlert
 * reads them back by market; both return NotifySettingData.
 */
package com.garriro.hcewallet.service;

import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.CoinIntroduce;
import com.garriro.hcewallet.mvc.model.CoinPositions;
import com.garriro.hcewallet.mvc.model.DealSymbol;
import com.garriro.hcewallet.mvc.model.NotifySettingData;
import com.garriro.hcewallet.mvc.model.QuoteSymbol;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Each call yields an Observable of BaseModule, so a caller reads the payload from that wrapper.
 */
public interface HomeService {
    @GET("finance/coin/coins")
    Observable<BaseModule<CoinIntroduce>> coinsIntroduce(@Query("name") String name);

    @GET("finance/coin/positons")
    Observable<BaseModule<CoinPositions>> coinsPositions(@Query("coinname") String coinname);

    /**
     * symbol is substituted into the URL path, so the same string also picks the resource.
     */
    @GET("market/deal/symbol/{symbol}")
    Observable<BaseModule<List<DealSymbol>>> dealSymbol(@Path("symbol") String symbol);

    @GET("market/quote/symbol/{symbol}")
    Observable<BaseModule<QuoteSymbol>> quoteSymbol(@Path("symbol") String symbol, @Query("tradeType") String tradeType);

    /**
     * Each flag travels as an int next to its threshold (topPrice, bottomPrice, changeRate); all
     * seven values always go in the query.
     */
    @POST("finance/coin/alerts")
    Observable<BaseModule<NotifySettingData>> postAlert(@Query("market") String market, @Query("topFlag") int topFlag, @Query("topPrice") double topPrice, @Query("bottomFlag") int bottomFlag,
                                                        @Query("bottomPrice") double bottomPrice,@Query("changeFlag") int changeFlag, @Query("changeRate") double changeRate);


    /**
     * Same path as postAlert but as a GET, filtered only by market.
     */
    @GET("finance/coin/alerts")
    Observable<BaseModule<NotifySettingData>> searchAlert(@Query("market") String market);
}
