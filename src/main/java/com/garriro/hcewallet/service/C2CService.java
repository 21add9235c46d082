/*
 * Declares the Retrofit endpoints under otc-trade plus a balance lookup, each returning an RxJava
 * Observable of the shared BaseModule wrapper. The calls cover listing orders and applications,
 * posting deposit or withdraw applications, placing an order against an applicationId, and then
 * confirming, cancelling, appealing or uploading credentials for an order by orderId. Every
 * argument is sent as a URL query parameter except payPassword in confirmOrder, which is
 * form-encoded into the request body. The two orderComplaint overloads hit the same PUT path, and
 * the second one adds a credentialUrls query.
 */
package com.garriro.hcewallet.service;

import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.bean.C2CEntryOrders;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.c2c.bean.C2CResultBean;
import com.garriro.hcewallet.c2c.bean.ReferencePriceBean;
import com.garriro.hcewallet.c2c.bean.UserCoin;
import com.garriro.hcewallet.widget.TradeCommonBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Has no implementation of its own; Retrofit generates one, and the base URL and the converter
 * that builds BaseModule come from that Retrofit instance.
 */
public interface C2CService {
    //查余额
    @GET("finance/coin-balance")
    Observable<BaseModule<UserCoin>> coinBalance(@Query("coinname") String coinname);

    //我的订单列表
    @GET("otc-trade/my-order-list")
    Observable<BaseModule<List<C2COrderHistoryBean>>> gainOrderListNoType(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") String status);
    /**
     * Retrofit repeats the key once for each varargs element, so status "1","2" sends
     * status=1&status=2 and an empty array sends no status; type is a primitive int, so it is
     * always sent.
     */
    @GET("otc-trade/my-order-list")
    Observable<BaseModule<List<C2COrderHistoryBean>>> gainOrderList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type, @Query("status") String... status);
    /**
     * Same path with only paging, so the server gets neither a type nor a status filter.
     */
    @GET("otc-trade/my-order-list")
    Observable<BaseModule<List<C2COrderHistoryBean>>> gainOrderAllList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    //我的委托列表
    @GET("otc-trade/my-application-list")
    Observable<BaseModule<List<C2CEntryOrders>>> myDeityOrderList(@Query("coinName") String coinName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status,@Query("type") int type);
    //委托列表
    @GET("otc-trade/application-list")
    Observable<BaseModule<List<C2CEntryOrders>>> gainEntryOrderList(@Query("coinName") String coinName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status,@Query("type") int type);

    /**
     * Takes no arguments and returns the whole list of reference prices in one response.
     */
    @GET("otc-trade/market-price")
    Observable<BaseModule<List<ReferencePriceBean>>> marketPrice();

    //法币充币委托
    @POST("otc-trade/deposit")
    Observable<BaseModule<String>> deposit(@Query("amount") String amount, @Query("coinName") String coinName, @Query("comment") String comment,
                                                             @Query("legalName") String legalName, @Query("maxAmount") String maxAmount,
                                                             @Query("minAmount") String minAmount, @Query("price") String price);

    //取消委托
    @POST("otc-trade/cancel-application")
    Observable<BaseModule<String>> cancelDeityDeal(@Query("applicationId") String applicationId);

    //法定货币提币委托
    @POST("otc-trade/withdraw")
    Observable<BaseModule<String>> withdraw(@Query("amount") String amount, @Query("coinName") String coinName, @Query("comment") String comment,
                                            @Query("legalName") String legalName, @Query("maxAmount") String maxAmount,
                                            @Query("minAmount") String minAmount, @Query("price") String price);

    //下买单
    @POST("otc-trade/deposit-order")
    Observable<BaseModule<TradeCommonBean>> depositOrder(@Query("amount") String amount, @Query("applicationId") int applicationId, @Query("comment") String comment);

    //下卖单
    @POST("otc-trade/withdraw-order")
    Observable<BaseModule<TradeCommonBean>> withdrawOrder(@Query("amount") String amount, @Query("applicationId") int applicationId, @Query("comment") String comment);

    //确定收款
    @FormUrlEncoded
    @POST("otc-trade/confirm-order")
    Observable<BaseModule<String>> confirmOrder(@Query("orderId") String orderId, @Field("payPassword") String payPassword);

    //OTC-取消订单
    @POST("otc-trade/cancel-order")
    Observable<BaseModule<String>> orderCancel(@Query("orderId") String orderId);

    //OTC-申诉
    @PUT("otc-trade/appeal")
    Observable<BaseModule<C2CResultBean>> orderComplaint(@Query("orderId") String orderId, @Query("reason") String reason);
    //OTC-申诉
    @PUT("otc-trade/appeal")
    Observable<BaseModule<C2CResultBean>> orderComplaint(@Query("orderId") String orderId,@Query("credentialUrls") String credentialUrls, @Query("reason") String reason);
    //OTC-取消申诉
    @PUT("otc-trade/appeal-cancel")
    Observable<BaseModule<String>> cancelComplaint(@Query("orderId") String orderId);

    //获取单条订单信息
    @GET("otc-trade/otcOrder-info")
    Observable<BaseModule<C2COrderHistoryBean>> orderInfo(@Query("id") String id);

    //上传凭证
    @POST("otc-trade/upload-credential")
    Observable<BaseModule<String>> uploadeVidence(@Query("credentialComment") String credentialComment, @Query("credentialUrls") String credentialUrls,
                                                                          @Query("orderId") String orderId,@Query("payId") String payId);

}
