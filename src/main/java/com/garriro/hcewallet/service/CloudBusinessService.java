/*
 * Declares Retrofit calls for merchant data, each wrapped in BaseModule inside an RxJava
 * Observable: a paged merchant list filtered by amount, symbol and pay type; a paged
 * merchant-account record lookup over a start and end range; and a merchant application POST.
 * Every field goes in the query string, including on the POST. Boxed Integer arguments that are
 * null are left out of the URL, but the primitive amount is always sent.
 */
package com.garriro.hcewallet.service;

import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.CloudshopListBean;
import com.garriro.hcewallet.mvc.model.CnyData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The merchant/apply call is named addAlipayCard, and its alipay argument is sent under the query
 * key account.
 */
public interface CloudBusinessService {

    //云商列表
    @GET("merchant/cloud-list")
    Observable<BaseModule<List<CloudshopListBean>>> getCloudshopList(@Query("amount") double amount, @Query("symbol") String symbol, @Query("page") Integer page,
                                                                     @Query("payType") Integer payType, @Query("limit") Integer limit);
    /**
     * 获取现金交易记录
     */
    @GET("merchant/merchant-account")
    Observable<BaseModule<CnyData>> cashTrans(@Query("page") String page,
                                              @Query("size") String size,
                                              @Query("start") Integer startDate,
                                              @Query("end") Integer endDate);
    /**
     * 商家申请
     */
    @POST("merchant/apply")
    Observable<BaseModule<String>> addAlipayCard(@Query("name") String name,
                                                         @Query("realName") String realName,
                                                         @Query("phone") String phone,
                                                         @Query("email") String email,
                                                         @Query("type") Integer type,
                                                         @Query("accountOwner") String accountOwner,
                                                         @Query("bankName") String bankName,
                                                         @Query("bankNo") String bankNo,
                                                         @Query("account") String alipay);



}
