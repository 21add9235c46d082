/*
 * Declares the Retrofit HTTP calls the wallet uses for merchant orders and bills, user password
 * and contact settings, coin balances, transfers and records, saved addresses and payment cards,
 * notices, coin savings, image upload, and investment and bonus data. Each method maps to one
 * request. The annotation gives the verb and a path relative to the base URL, @Query arguments go
 * into the URL and @Field arguments go into a form-encoded body. Results come back as RxJava
 * Observables, most typed as a BaseModule wrapper around the payload. The interface holds no
 * state, so its calls depend on no order among themselves.
 */
package com.garriro.hcewallet.service;

import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.infomation.bean.Inves;
import com.garriro.hcewallet.mvc.infomation.bean.Invets;
import com.garriro.hcewallet.mvc.model.AccountData;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.mvc.model.AddVirtualCoinAddrData;
import com.garriro.hcewallet.mvc.model.AliyunOssBean;
import com.garriro.hcewallet.mvc.model.BalanceVoData;
import com.garriro.hcewallet.mvc.model.BankCardData;
import com.garriro.hcewallet.mvc.model.BillData;
import com.garriro.hcewallet.mvc.model.BonusBillBean;
import com.garriro.hcewallet.mvc.model.BonusReworsBean;
import com.garriro.hcewallet.mvc.model.CloudshopApplyBean;
import com.garriro.hcewallet.mvc.model.CnyData;
import com.garriro.hcewallet.mvc.model.CnyDetailsData;
import com.garriro.hcewallet.mvc.model.CoinFinanceData;
import com.garriro.hcewallet.mvc.model.CommissionData;
import com.garriro.hcewallet.mvc.model.CompleteRecordData;
import com.garriro.hcewallet.mvc.model.CustomerData;
import com.garriro.hcewallet.mvc.model.GetEvidencsBean;
import com.garriro.hcewallet.mvc.model.InvestDetailBean;
import com.garriro.hcewallet.mvc.model.InvestmentInfoBean;
import com.garriro.hcewallet.mvc.model.MyCsAccountBean;
import com.garriro.hcewallet.mvc.model.MyCsCashDetailBean;
import com.garriro.hcewallet.mvc.model.NationData;
import com.garriro.hcewallet.mvc.model.NewtonRateData;
import com.garriro.hcewallet.mvc.model.NoticeData;
import com.garriro.hcewallet.mvc.model.OrderDetailBean;
import com.garriro.hcewallet.mvc.model.ReChargeWithdrawBean;
import com.garriro.hcewallet.mvc.model.RealNameData;
import com.garriro.hcewallet.mvc.model.RechargeData;
import com.garriro.hcewallet.mvc.model.RechargeHistoryBean;
import com.garriro.hcewallet.mvc.model.RechargeRecordListBean;
import com.garriro.hcewallet.mvc.model.RefreshRateData;
import com.garriro.hcewallet.mvc.model.RegisterProtocolVo;
import com.garriro.hcewallet.mvc.model.ShareFriendBean;
import com.garriro.hcewallet.mvc.model.UserBillBean;
import com.garriro.hcewallet.mvc.model.UserInfoBean;
import com.garriro.hcewallet.mvc.model.UserInfoData;
import com.garriro.hcewallet.mvc.model.VirtualCoinAddrListData;
import com.garriro.hcewallet.mvc.model.VirtualCoinBalance;
import com.garriro.hcewallet.mvc.model.VirtualCoinRecordData;
import com.garriro.hcewallet.mvc.model.WithDrawData;
import com.garriro.hcewallet.mvc.model.YesterdayProfitBean;
import com.garriro.hcewallet.mvc.model.shareCodeBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Several paths are declared twice with different result types, so one server reply is read into
 * two models. Changing a path means checking its twin as well.
 */
public interface AccountService {

    /**
     * Integer start and end are boxed so a caller can pass null, and Retrofit then leaves that key
     * out. For example, start=null and end=20 adds only end=20 to the URL. page is a String here
     * but an int in other list calls.
     */
    @GET("merchant/user-bill")
    Observable<BaseModule<List<RechargeRecordListBean>>> cnyRechargeRecord(@Query("type") int type, @Query("page") String page,
                                                                           @Query("start") Integer start, @Query("end") Integer end);

    /**
     * page and limit are primitive ints, so both are always sent, even when 0, while null time
     * strings are dropped from the URL.
     */
    @GET("merchant/merchant-bill")
    Observable<BaseModule<List<MyCsCashDetailBean>>> getCashDetailList(@Query("accountType") int accountType, @Query("startTime") String startTime,
                                                                       @Query("endTime") String endTime, @Query("type") String type, @Query("page") int page, @Query("limit") int limit);

    /**
     * Same merchant/user-bill path as cnyRechargeRecord, but with string times, an explicit limit
     * and UserBillBean rows.
     */
    @GET("merchant/user-bill")
    Observable<BaseModule<List<UserBillBean>>> getCashRecordlList(@Query("type") String type, @Query("startTime") String startTime,
                                                                  @Query("endTime") String endTime, @Query("page") int page, @Query("limit") int limit);


    @POST("merchant/recharge")
    Observable<BaseModule<String>> recharge(@Query("symbol") String symbol, @Query("amount") double amount,
                                            @Query("payType") int payType, @Query("merchantId") int merchantId, @Query("remake") String remake);

    @GET("merchant/merchant-account")
    Observable<BaseModule<MyCsAccountBean>> getMyCsAccountBean();

    /**
     * Takes the same four ints as getOrderList but uses a different path. status and oprStyle are
     * passed through as raw numbers.
     */
    @GET("merchant/order-list")
    Observable<BaseModule<ReChargeWithdrawBean>> getCloudOrderList(@Query("status") int status, @Query("oprStyle") int oprStyle,
                                                                   @Query("page") int page, @Query("limit") int limit);

    @GET("merchant/my-order-list")
    Observable<BaseModule<ReChargeWithdrawBean>> getOrderList(@Query("status") int status, @Query("oprStyle") int oprStyle,
                                                              @Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("merchant/withdrawals")
    Observable<BaseModule<String>> withdraw(@Query("symbol") String symbol, @Query("withdrawalsID") int withdrawalsID,
                                            @Query("validCode") String validCode, @Query("amount") double amount, @Field("paypassword") String paypassword
            , @Query("merchantId") int merchantId, @Query("remake") String remake);

    @GET("merchant/order-detail")
    Observable<BaseModule<OrderDetailBean>> getOrderDetail(@Query("orderId") int orderId);

    /**
     * Accept, cancel, refuse, delete and both confirm calls take only the orderId and return the
     * server's reply as a String.
     */
    @POST("merchant/confirm-order")
    Observable<BaseModule<String>> acceptOrder(@Query("orderId") int orderId);

    @POST("merchant/cancel-order")
    Observable<BaseModule<String>> cancleOrder(@Query("orderId") int orderId);

    @POST("merchant/refuse-order")
    Observable<BaseModule<String>> refuseOrder(@Query("orderId") int orderId);

    /**
     * credentialUrls is a single query value, so several image URLs have to be combined into one
     * string before the call.
     */
    @POST("merchant/upload-voucher")
    Observable<BaseModule<String>> uploadImagEvidence(@Query("orderId") int orderId, @Query("credentialComment") String credentialComment,
                                                      @Query("credentialUrls") String credentialUrls);

    @GET("merchant/look-voucher")
    Observable<BaseModule<GetEvidencsBean>> getImagEvidence(@Query("orderId") int orderId);

    @POST("merchant/delete-order")
    Observable<BaseModule<String>> deleteOrder(@Query("orderId") int orderId);

    /**
     * Recharge and withdrawal orders use separate confirm paths. Passing an order id to the wrong
     * one sends it to the other endpoint.
     */
    @POST("merchant/confirmation-receivables")
    Observable<BaseModule<String>> rechargeComfirmReceived(@Query("orderId") int orderId);

    @POST("merchant/withdrawals-confirmation-receivables")
    Observable<BaseModule<String>> withdrawComfirmReceived(@Query("orderId") int orderId);

    @GET("merchant/application-status")
    Observable<BaseModule<CloudshopApplyBean>> getCloudShopApplyStatus();

    /**
     * Uses the same split as withdraw: validCode goes in the query and paypassword in the form
     * body.
     */
    @FormUrlEncoded
    @POST("merchant/check")
    Observable<BaseModule<String>> checkPwAndCode(@Query("validCode") String validCode, @Field("paypassword") String paypassword);

    @POST("merchant/update-nick")
    Observable<BaseModule<String>> changeCloudName(@Query("merchantName") String merchantName);

    /**
     * The int type is always sent. Any null string argument is left out of the URL, so one
     * signature covers different payment kinds.
     */
    @POST("merchant/update-paymentMethod")
    Observable<BaseModule<String>> changeCsReceivedway(@Query("type") int type, @Query("accountOwner") String accountOwner,
                                                       @Query("bankName") String bankName, @Query("bankNo") String bankNo, @Query("account") String account);


    /**
     * Only password goes in the form body, while phone and verificationCode go in the query.
     */
    @FormUrlEncoded
    @POST("user/forget-pwd")
    Observable<BaseModule<String>> forgetPsw(@Query("phone") String phone, @Query("verificationCode") String verificationCode,
                                             @Field("password") String password
    );

    @GET("user/invit")
    Observable<BaseModule<shareCodeBean>> getIvitationcode();

    @GET("user/logout")
    Observable<BaseModule<String>> loginOut();

    /**
     * Both old and new pay passwords are form fields, so neither appears in the URL;
     * verificationCode stays in the query.
     */
    @FormUrlEncoded
    @POST("user/reset-pay-pwd")
    Observable<BaseModule<String>> resetPayPw(@Query("verificationCode") String verificationCode, @Field("oldPayPassword") String oldPayPassword,
                                              @Field("newPayPassword") String newPayPassword

    );

    @FormUrlEncoded
    @POST("user/reset-pwd")
    Observable<BaseModule<String>> resetPw(@Field("oldpwd") String oldpwd, @Field("newpwd") String newpwd);

    @FormUrlEncoded
    @POST("user/setting-pay-pwd")
    Observable<BaseModule<String>> setPayPw(@Query("verificationCode") String verificationCode,
                                            @Field("payPassword") String payPassword);

    /**
     * type is a plain int chosen by the caller, so one path serves every kind of verification code
     * request.
     */
    @POST("user/veri-code")
    Observable<BaseModule<String>> getVeriCode(@Query("areaCode") String areaCode, @Query("phone") String phone,
                                               @Query("type") int type);

    @POST("user/setting-email")
    Observable<BaseModule<String>> bindEmail(@Query("email") String email, @Query("verificationCode") String verificationCode);

    /**
     * Returns the same RefreshRateData model as queryRefreshRateData, with id and switchThird sent
     * as ints.
     */
    @POST("amount/setting-quotatin")
    Observable<BaseModule<RefreshRateData>> setRefreshRateData(@Query("id") int id, @Query("switchThird") int switchThird);

    @POST("amount/quotation")
    Observable<BaseModule<RefreshRateData>> queryRefreshRateData();

    /**
     * Same path as queryUserInfoData, but the reply is read straight into UserInfoBean with no
     * BaseModule wrapper, so the two methods expect different shapes of one response.
     */
    @GET("user/user-info")
    Observable<UserInfoBean> getUserInfo();

    @GET("info/register-protocol")
    Observable<BaseModule<RegisterProtocolVo>> queryRegisterProtocolData();

    /**
     * Every value, including num, is a String, so the amount reaches the URL exactly as the caller
     * formatted it. The merchant recharge overload, by contrast, converts a double.
     */
    @POST("finance/coin/recharge")
    Observable<BaseModule<RechargeData>> recharge(@Query("type") String type, @Query("num") String num,
                                                  @Query("symbol") String symbol, @Query("label") String label, @Query("pre_newton") String pre_newton);

    /**
     * Overload of withdraw with eight values, of which only paypassword is a form field. symbol
     * and coinSymbol are separate keys, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("finance/coin/withdraw")
    Observable<BaseModule<WithDrawData>> withdraw(@Query("type") String type, @Query("num") String num,
                                                  @Query("validCode") String validCode, @Field("paypassword") String paypassword,
                                                  @Query("symbol") String symbol, @Query("coinSymbol") String coinSymbol, @Query("label") String label,
                                                  @Query("pre_amount") String pre_amount);

    @GET("amount/custom-service")
    Observable<BaseModule<CustomerData>> queryCustomerData();

    @GET("finance/coin/myAssets")
    Observable<BaseModule<AccountData>> queryAccountData();

    @GET("finance/coin/getCnyBalance")
    Observable<BaseModule<VirtualCoinBalance>> queryMoneyBalance();

    @GET("finance/coin/getBalances")
    Observable<BaseModule<VirtualCoinBalance>> queryBalance(@Query("marketName") String marketName);

    /**
     * The query key is coinname even though the Java parameter is named marketName.
     * queryCoinBalance and getVirtualCoinBalance bind the same path with other result types.
     */
    @GET("finance/coin/getCoinBalance")
    Observable<BaseModule<VirtualCoinBalance>> getUsdtBalance(@Query("coinname") String marketName);

    @GET("finance/coin/coinInfos")
    Observable<BaseModule<List<CoinFinanceData>>> queryCoinFinance();

    @GET("finance/coin/newtonRates")
    Observable<BaseModule<List<NewtonRateData>>> queryNewtonRateDatas();


    /**
     * fee is sent as the caller's string, unchanged. paypassword is the only form field.
     */
    @FormUrlEncoded
    @POST("finance/coin/transOutValidation")
    Observable<BaseModule<String>> transOut(@Query("coinname") String symbol,
                                            @Query("addr") String addr, @Query("num") String num, @Query("fee") String fee,
                                            @Query("validCode") String validCode, @Field("paypassword") String paypassword);

    @POST("finance/coin/transIn")
    Observable<BaseModule<String>> transIn(@Query("coinname") String symbol);

    /**
     * page and size are strings, and the Integer range bounds are dropped when null. The record
     * queries below follow the same pattern.
     */
    @GET("finance/coin/tradeList")
    Observable<BaseModule<List<BillData>>> queryBillData(@Query("page") String page, @Query("size") String size,
                                                         @Query("start") Integer start, @Query("end") Integer end);

    @GET("user/user-info")
    Observable<BaseModule<UserInfoData>> queryUserInfoData();

    @GET("finance/coin/getCoinBalance")
    Observable<BaseModule<BalanceVoData>> queryCoinBalance(@Query("coinname") String coinname);

    /**
     * Integer page and size may be null, in which case that key is not sent.
     */
    @GET("finance/qianbao/coin")
    Observable<BaseModule<VirtualCoinAddrListData>> queryContactAddress(@Query("coinname") String coinname, @Query("page") Integer page,
                                                                        @Query("size") Integer size);


    @GET("finance/coin/coinTrans")
    Observable<BaseModule<VirtualCoinRecordData>> queryVirtualCoinRecord(@Query("page") String page, @Query("size") String size,
                                                                         @Query("start") Integer start, @Query("end") Integer end);

    @GET("finance/coin/tradeHistory")
    Observable<BaseModule<List<CompleteRecordData>>> queryHistoryCompleteRecord(@Query("page") String page, @Query("size") String size,
                                                                                @Query("start") Integer start, @Query("end") Integer end);

    @GET("finance/coin/myTrades")
    Observable<BaseModule<List<CommissionData>>> queryCommissionData(@Query("page") String page, @Query("size") String size,
                                                                     @Query("start") Integer start, @Query("end") Integer end);

    /**
     * Shares its path with queryCommissionData; the PUT verb selects this call. A null id leaves
     * the id key out, and the body is empty.
     */
    @PUT("finance/coin/myTrades")
    Observable<BaseModule<CommissionData>> deleteCommission(@Query("id") Integer id);

    @GET("finance/qianbao/nationals")
    Observable<BaseModule<List<NationData>>> queryCountryCode();

    @GET("finance/qianbao/cny")
    Observable<BaseModule<List<BankCardData>>> queryBankCardList();

    @GET("finance/qianbao/alipay")
    Observable<BaseModule<List<BankCardData>>> queryAlipayCardList();

    /**
     * Card details are query values; only paypassword goes in the form body.
     */
    @FormUrlEncoded
    @POST("finance/qianbao/cny")
    Observable<BaseModule<BankCardData>> addBankCard(@Query("name") String name, @Query("bank") String bank, @Query("bankprov") String bankprov,
                                                     @Query("bankcity") String bankcity, @Query("bankaddr") String bankaddr, @Query("bankcard") String bankcard,
                                                     @Field("paypassword") String paypassword);

    /**
     * Unlike addBankCard, no pay password is sent and the request is not form-encoded.
     */
    @POST("finance/qianbao/alipay")
    Observable<BaseModule<BankCardData>> addAlipayCard(@Query("name") String name, @Query("bankcard") String bankcard);

    /**
     * The cny, alipay and coin wallet paths each use POST to add, PUT to modify and DELETE to
     * remove. The record id is a String query value.
     */
    @DELETE("finance/qianbao/cny")
    Observable<BaseModule<BankCardData>> deleteBankCard(@Query("id") String id);

    @PUT("finance/qianbao/cny")
    Observable<BaseModule<BankCardData>> modifyBankCard(@Query("id") String id, @Query("name") String name
    );

    @POST("finance/qianbao/coin")
    Observable<BaseModule<AddVirtualCoinAddrData>> addContactAddress(@Query("coinname") String bankName,
                                                                     @Query("name") String name, @Query("addr") String addr);

    @PUT("finance/qianbao/coin")
    Observable<BaseModule<AddVirtualCoinAddrData>> modifyContactAddress(@Query("id") String id, @Query("name") String name);

    @DELETE("finance/qianbao/coin")
    Observable<BaseModule<AddVirtualCoinAddrData>> deleteContactAddress(@Query("id") String id);

    @DELETE("finance/qianbao/alipay")
    Observable<BaseModule<BankCardData>> deleteAlipayCard(@Query("id") String id);

    @PUT("finance/qianbao/alipay")
    Observable<BaseModule<BankCardData>> modifyAlipayCard(@Query("id") String id, @Query("bankcard") String bankcard
    );

    @GET("finance/coin/cnyDetails")
    Observable<BaseModule<CnyDetailsData>> cnyDetails(@Query("id") String id, @Query("type") String type);

    @GET("finance/coin/cnyTrans")
    Observable<BaseModule<CnyData>> cnyTrans(@Query("page") String page, @Query("size") String size,
                                             @Query("start") Integer start, @Query("end") Integer end);

    @GET("finance/coin/getCoinBalance")
    Observable<BaseModule<VirtualCoinBalance>> getVirtualCoinBalance(@Query("coinname") String coinname);

    @GET("finance/coin/myPosition")
    Observable<BaseModule<List<AccountWalletHouseData>>> queryWalletHouseData();

    /**
     * The query key is national although the Java parameter is area. All five identity values
     * travel in the URL.
     */
    @POST("user/realname-auth/phone")
    Observable<BaseModule<RealNameData>> realNamePhoneVerify(@Query("national") String area, @Query("idcardType") String idcardType,
                                                             @Query("truename") String truename, @Query("idcard") String idcard, @Query("phone") String phone);

    /**
     * A parameterless PUT whose reply is typed Object, so the converter yields an untyped
     * structure rather than a model class.
     */
    @PUT("ws/market")
    Observable<Object> getTopMsg();

    /**
     * imgPath is a plain string value; this call attaches no file.
     */
    @POST("amount/feedback-save")
    Observable<BaseModule<String>> postFeedBack(@Query("content") String content, @Query("imgPath") String imgPath);

    /**
     * A double keeps the amount as typed, e.g. 123456.7891, and from 10^7 upward String.valueOf
     * gives exponent form, e.g. 12345678.0 becomes "1.2345678E7".
     */
    @FormUrlEncoded
    @POST("finance/transfer-received-freeze")
    Observable<BaseModule<Object>> transferReceivedFreeze(
            @Query("amount") double amount,
            @Query("coinName") String coinName,
            @Query("comment") String comment,
            @Field("paypassword") String paypassword,
            @Query("toAddress") String toAddress,
            @Query("validCode") String validCode
    );

    /**
     * page and rows are primitive ints, so both are always sent.
     */
    @POST("amount/notice")
    Observable<BaseModule<List<NoticeData>>> getNoticeList(@Query("page") int page, @Query("rows") int rows);

    @GET("coin-savings/yesterday-profit")
    Observable<BaseModule<YesterdayProfitBean>> yesterdayProfit();

    /**
     * Double amount, formatted as in transferReceivedFreeze.
     */
    @POST("coin-savings/save-plat-coin")
    Observable<BaseModule<Object>> savePlatCoin(@Query("savingBalance") double savingBalance);

    /**
     * Double amount, formatted as in transferReceivedFreeze.
     */
    @POST("coin-savings/withdraw-plat-coin")
    Observable<BaseModule<Object>> withdrawPlatCoin(@Query("withdrawBalance") double withdrawBalance);

    /**
     * noticeId is a long, matching the long[] taken by emptyNotice.
     */
    @POST("amount/delete-notice")
    Observable<BaseModule<String>> deleteNotice(@Query("noticeId") long noticeId);

    /**
     * isOpen is sent as an int. The reply uses the same YesterdayProfitBean model as
     * yesterdayProfit.
     */
    @GET("coin-savings/machineOpen")
    Observable<BaseModule<YesterdayProfitBean>> dayCoin(@Query("isOpen") int isOpen);

    @POST("amount/update-notice-status")
    Observable<BaseModule<String>> changeNoticeStatus(@Query("noticeId") long noticeId);

    /**
     * Retrofit expands an array into repeated keys, e.g. {3, 7} becomes noticeIds=3&noticeIds=7;
     * an empty array adds no key at all.
     */
    @POST("amount/empty-notice")
    Observable<BaseModule<String>> emptyNotice(@Query("noticeIds") long[] noticeIds);

    /**
     * Same path as getinveslist, which reads the reply as Inves instead of InvestmentInfoBean.
     */
    @GET("invest/getInvestPage")
    Observable<BaseModule<InvestmentInfoBean>> getInvestmentInfo();


    /**
     * userId is a primitive long and is always sent.
     */
    @GET("bonus/queryBonusByUserInfo")
    Observable<BaseModule<List<BonusBillBean>>> getBonusRecordList(@Query("userId") long userId);

    /**
     * Each map entry becomes a part named by its key. file is added as a prebuilt part that
     * carries its own name and filename.
     */
    @Multipart()
    @POST("img/upload")
    Observable<BaseModule<String>> uploadImage(@PartMap Map<String, RequestBody> params,
                                               @Part MultipartBody.Part file);


    /**
     * Takes only the map, so any file must be put into it as a RequestBody entry whose key sets
     * the part name.
     */
    @Multipart()
    @POST("img/upload-batch")
    Observable<BaseModule<String>> uploadImages(@PartMap Map<String, RequestBody> params);

    @GET("aliyun/oss")
    Observable<BaseModule<AliyunOssBean>> getOosMessage();

    /**
     * Both trade-ret-reward calls read ShareFriendBean without BaseModule. This one adds userId
     * and token as query values, the other sends none.
     */
    @GET("finance/trade-ret-reward")
    Observable<ShareFriendBean> tradeRetRewardChild(@Query("userId") String userId, @Query("token") String token);


    @GET("finance/trade-ret-reward")
    Observable<ShareFriendBean> tradeRetReward();

    /**
     * pageNo and pageSize are ints here, while getInvestDetail passes them as strings.
     */
    @GET("finance/recharge-history")
    Observable<RechargeHistoryBean> getRechargeHistory(@Query("coinName") String coinName, @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    @GET("invest/getInvestDetailList")
    Observable<InvestDetailBean> getInvestDetail(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("invest/getInvestPage")
    Observable<BaseModule<Inves>> getinveslist();

    /**
     * coinAmount is a query string. The form field key is payPassword, with a capital P, unlike
     * the lowercase paypassword used elsewhere.
     */
    @FormUrlEncoded
    @POST("invest/update-invest")
    Observable<BaseModule<Invets>> getInvets(@Query("coinAmount") String coinAmount, @Field("payPassword") String payPassword);


    /**
     * All five filters are strings, and a null one is left out of the URL.
     */
    @GET("finance/coin/getBonus")
    Observable<BaseModule<List<BonusReworsBean>>> getBonusReWordList(@Query("startTime") String startTime, @Query("endTime") String endTime,
                                                                     @Query("bonusType") String bonusType, @Query("page") String page, @Query("size") String size);

}
