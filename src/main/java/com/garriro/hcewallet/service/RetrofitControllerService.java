/*
 * Declares the Retrofit contract for the wallet's HTTP API. Each abstract method turns its
 * annotated relative path and arguments into one request and returns an RxJava 1 Observable of a
 * BaseModule envelope, whose type parameter is the payload the reply is read into. The two nested
 * holders keep type names for the verification-code and authenticator-code flows. Password
 * arguments are the only form-encoded body fields; every other argument travels as a query or path
 * parameter. Several paths are declared more than once with different result types, so the same
 * server reply can be read into different beans depending on which method the caller picks.
 */
package com.garriro.hcewallet.service;

import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.bean.InviteFriendBean;
import com.garriro.hcewallet.mvc.account.bean.WalletAddressBean;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.TabListBean;
import com.garriro.hcewallet.mvc.home.bean.ContentBean;
import com.garriro.hcewallet.mvc.home.bean.EcologyBean;
import com.garriro.hcewallet.mvc.home.bean.ProfitBean;
import com.garriro.hcewallet.mvc.home.bean.TradeOrderBean;
import com.garriro.hcewallet.mvc.infomation.bean.PaiDanBean;
import com.garriro.hcewallet.mvc.infomation.bean.PanDanRecordBean;
import com.garriro.hcewallet.mvc.model.AccountWalletHouseData;
import com.garriro.hcewallet.mvc.model.AdvertiseData;
import com.garriro.hcewallet.mvc.model.AllCoinInfoBean;
import com.garriro.hcewallet.mvc.model.BtProductDatas;
import com.garriro.hcewallet.mvc.model.BuyPaiDanRecordBean;
import com.garriro.hcewallet.mvc.model.CandleStickData;
import com.garriro.hcewallet.mvc.model.ChangeCoinBean;
import com.garriro.hcewallet.mvc.model.CoinBalanceBean;
import com.garriro.hcewallet.mvc.model.CoinInfoData;
import com.garriro.hcewallet.mvc.model.CoinTransferFeeRateBean;
import com.garriro.hcewallet.mvc.model.CoinTransferFeeRateBean2;
import com.garriro.hcewallet.mvc.model.CommissionData;
import com.garriro.hcewallet.mvc.model.ContractMachineListBean;
import com.garriro.hcewallet.mvc.model.ContractOrderListBean;
import com.garriro.hcewallet.mvc.model.DealRecordBean;
import com.garriro.hcewallet.mvc.model.GoogleSecretInfo;
import com.garriro.hcewallet.mvc.model.IntelligentContractListBean;
import com.garriro.hcewallet.mvc.model.InvestmentTopData;
import com.garriro.hcewallet.mvc.model.LineStickData;
import com.garriro.hcewallet.mvc.model.LoginToken;
import com.garriro.hcewallet.mvc.model.MineInComeDetailsBean;
import com.garriro.hcewallet.mvc.model.MineInComeDetsilsLiushuiBean;
import com.garriro.hcewallet.mvc.model.MyTeamBean;
import com.garriro.hcewallet.mvc.model.NationData;
import com.garriro.hcewallet.mvc.model.NewsData;
import com.garriro.hcewallet.mvc.model.PerformanceStatisticsBean;
import com.garriro.hcewallet.mvc.model.ProfitLogBean;
import com.garriro.hcewallet.mvc.model.ProfitTotalBean;
import com.garriro.hcewallet.mvc.model.QuoteSymbolNew;
import com.garriro.hcewallet.mvc.model.RealNameData;
import com.garriro.hcewallet.mvc.model.RechargeliushuiBean;
import com.garriro.hcewallet.mvc.model.TeamsBean;
import com.garriro.hcewallet.mvc.model.TotalAmountBean;
import com.garriro.hcewallet.mvc.model.UnfinishedOrderBean;
import com.garriro.hcewallet.mvc.model.UserChatLogListBean;
import com.garriro.hcewallet.mvc.model.UserContractstBean;
import com.garriro.hcewallet.mvc.model.UserInformationBean;
import com.garriro.hcewallet.mvc.model.UserMyTeamBean;
import com.garriro.hcewallet.mvc.model.VersionData;
import com.garriro.hcewallet.mvc.model.VirtualCoinAddrListData;
import com.garriro.hcewallet.mvc.model.VirtualCoinRecordInfoBean;
import com.garriro.hcewallet.mvc.model.WithDrawliushuiBean;
import com.garriro.hcewallet.mvc.model.WithDrawliushuiBean2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RetrofitControllerService {

    /**
     * 验证码类型：
     * 注册：REGISTER
     * 重置密码：PASSWORD_FORGET
     * 绑定谷歌:GOOGLE_BIND
     * 绑定手机号:MOBILE_BIND
     * 绑定邮箱:EMAIL_BIND
     * 修改绑定手机号:MOBILE_EDIT
     * 重置交易密码:TRANSACTION_PASSWORD
     * 交易密码忘记:TRANSACTION_FORGET
     * 划转转出:TRANSFER_OUT
     */
    class VerifyCodeType {
        /**
         * Type for a registration code. The text is sent exactly as written, e.g. type=REGISTER in
         * a query string. Renaming the constant is harmless, but changing its text changes the
         * request.
         */
        public static final String REGISTER = "REGISTER";
        /**
         * Type for a login-password reset code. GoogleCodeType holds the same text in a separate
         * field, so editing one leaves the other untouched.
         */
        public static final String PASSWORD_FORGET = "PASSWORD_FORGET";
        /**
         * Type for the code requested before binding an authenticator. The constants follow the
         * order of the list in the javadoc above.
         */
        public static final String GOOGLE_BIND = "GOOGLE_BIND";
        /**
         * Type for binding a phone number to the account for the first time.
         */
        public static final String MOBILE_BIND = "MOBILE_BIND";
        /**
         * Type for binding an email address.
         */
        public static final String EMAIL_BIND = "EMAIL_BIND";
        /**
         * Type for changing an already bound phone number, as distinct from MOBILE_BIND.
         */
        public static final String MOBILE_EDIT = "MOBILE_EDIT";
        /**
         * Type for resetting the transaction password while it is known; TRANSACTION_FORGET covers
         * the forgotten case.
         */
        public static final String TRANSACTION_PASSWORD = "TRANSACTION_PASSWORD";
        /**
         * Type for recovering a forgotten transaction password.
         */
        public static final String TRANSACTION_FORGET = "TRANSACTION_FORGET";
        /**
         * Type for confirming a transfer out. The transfer-out methods below take a validCode
         * query argument alongside the form-encoded payment password.
         */
        public static final String TRANSFER_OUT = "TRANSFER_OUT";
    }

    /**
     * Type names for authenticator-code checks, a smaller set than VerifyCodeType: it adds LOGIN
     * and has no binding or editing types. As a member of an interface, the class is implicitly
     * public and static. Its fields are compile-time constants, so code using them gets the text
     * inlined and must be recompiled if a value changes.
     */
    class GoogleCodeType {
        /**
         * Only this holder defines LOGIN, the type for an authenticator check at sign-in.
         */
        public static final String LOGIN = "LOGIN";
        /**
         * Same text as VerifyCodeType.PASSWORD_FORGET, but an independent field.
         */
        public static final String PASSWORD_FORGET = "PASSWORD_FORGET";
        /**
         * Same text as VerifyCodeType.TRANSACTION_FORGET.
         */
        public static final String TRANSACTION_FORGET = "TRANSACTION_FORGET";
        /**
         * Same text as VerifyCodeType.TRANSFER_OUT.
         */
        public static final String TRANSFER_OUT = "TRANSFER_OUT";
    }


    /**
     * 分页公告
     *
     * @return
     */
    @GET("article")
    Observable<BaseModule<List<NewsData>>> getArticle(@Query("locale") String locale, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * Takes no arguments, so the request has no query string. The reply is one InviteFriendBean,
     * whose nested ChildListBean is also the element type getChildList returns for a single user
     * id.
     */
    @GET("recommend/getRecommendPage")
    Observable<BaseModule<InviteFriendBean>> getRecommendPage();

    /**
     * clientType is a primitive int, so it is always sent, written in decimal, e.g. clientType=1.
     * locale is a String and is dropped from the URL when null.
     */
    @GET("advertise")
    Observable<BaseModule<List<AdvertiseData>>> getAdvertiseBanner(@Query("clientType") int clientType, @Query("locale") String locale);

    /**
     * 忘记密碼 --> 找回密码
     */
    @FormUrlEncoded
    @POST("user/reset-pwd")
    Observable<BaseModule<String>> ResetPwd(@Field("password") String password, @Query("phone") String phone, @Query("verificationCode") String verificationCode);

    /**
     * 获取排单信息
     */
    @GET("product/show")
    Observable<BaseModule<BtProductDatas>> getBtProductDatas();

    /**
     * 币币 -- 最新价格
     *
     * @param coinname
     * @return
     */
    @GET("finance/getCnyPrice")
    Observable<BaseModule<String>> getCnyPrice(@Query("coinName") String coinname);


    /**
     * K 线图数据列表
     *
     * @param coinName             币种名称
     * @param endTimestamp         结束时间
     * @param resolution           数据颗粒  1-1分钟  5-5分钟  15-15分钟  30-30分钟  60-1小时  D-日线
     * @param settlementCurrency   结算币种名 USDT
     * @param startTimestamp       起始时间
     * @return K 线图对象
     */
    @GET("market/candles")
    Observable<BaseModule<List<CandleStickData>>> candleStick(@Query("coinName") String coinName,
                                                              @Query("endTimestamp") String endTimestamp,
                                                              @Query("resolution") String resolution,
                                                              @Query("settlementCurrency") String settlementCurrency,
                                                              @Query("startTimestamp") String startTimestamp);


    /**
     * 市场行情-列表
     */
    @POST("market/getMarketList")
    Observable<BaseModule<List<TabListBean>>> getMarketList(@Query("settlementCurrency") String settlementCurrency);

    /**
     * 添加钱包地址
     */
    @POST("finance/bind-address")
    Observable<BaseModule<String>> bindAddress(@Query("coinname") String coinname);

    /**
     * 添加用户地址
     */
    @POST("address/addUserAddress")
    Observable<BaseModule<String>> AddUserAddress(@Query("address") String address, @Query("msg") String msg);

    /**
     * 获取用户地址列表
     */
    @POST("address/getAddresses")
    Observable<BaseModule<List<WalletAddressBean>>> getAddresses();

    /**
     * 编辑用户地址
     */
    @POST("address/updateAddress")
    Observable<BaseModule<String>> UpdateAddress(@Query("id") int id, @Query("address") String address, @Query("msg") String msg);

    /**
     * 获取推荐人信息
     */
    @GET("recommend/getChildList")
    Observable<BaseModule<List<InviteFriendBean.ChildListBean>>> getChildList(@Query("userId") int id);


    /**
     * 获取余额
     *
     * @param coinname
     * @return
     */
    @GET("finance/coin-balance")
    Observable<BaseModule<CoinBalanceBean>> getVirtualCoinBalance(@Query("coinname") String coinname);


    /**
     * 转账
     */
    @FormUrlEncoded
    @POST("finance/transfer-out")
    Observable<BaseModule<String>> TransferOut(@Query("amount") double amount, @Query("coinAmount") double coinAmount, @Query("coinName") String coinName, @Query("comment") String comment, @Query("outType") int outType, @Field("paypassword") String paypassword, @Query("toAddress") String toAddress, @Query("validCode") String validCode);

    /**
     * 获取验证码
     *
     * @param mobile
     * @param type
     * @return
     */
    @POST("user/verify-code")
    Observable<BaseModule<String>> getVerifyCode(@Query("areaCode") String nationCode, @Query("captchaImgCode") String picSecurityCode, @Query("phone") String mobile, @Query("type") String type);


    /**
     * 注册
     *
     * @param nationCode 国家码
     * @param invite     邀请码
     * @param password   密码
     * @param mobile     手机号
     * @param smsCode    短信验证码
     * @return 返回基础对象
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseModule<String>> register(@Query("areaCode") String nationCode, @Query("invite") String invite, @Field("password") String password, @Query("phone") String mobile, @Query("verificationCode") String smsCode);

    /**
     * 注册
     *
     * @return 返回基础对象
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseModule<String>> register2(@Query("captchaImgCode") String captchaImgCode, @Query("invite") String invite, @Field("password") String password,
                                             @Query("userName") String userName);

    /**
     * 挂单
     *
     * @param amount             挂单数量
     * @param coinName           币种名称
     * @param price              挂单价格
     * @param priceType          价格类型 market-市价 limit-限价
     * @param settlementCurrency settlementCurrency 结算币种
     * @param type               挂单类型 BUY-买, SELL-卖
     * @return 返回基础对象
     */
    @POST("trade")
    Observable<BaseModule<String>> trade(@Query("amount") String amount, @Query("coinName") String coinName, @Query("price") String price, @Query("priceType") String priceType, @Query("settlementCurrency") String settlementCurrency, @Query("type") String type);


    /**
     * 登录
     *
     * @param nationCode   国家码
     * @param picSecurity  图片验证码
     * @param password     密码
     * @param phone        手机号
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseModule<LoginToken>> login(@Query("areaCode") String nationCode, @Query("captchaImgCode") String picSecurity, @Field("password") String password,
                                             @Query("phone") String phone);

    /**
     * 退出登录
     *
     * @return
     */
    @GET("user/logout")
    Observable<BaseModule<String>> loginOut();

    /**
     * 手机短信登陆找回密码
     *
     * @param password
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/reset-pwd")
    Observable<BaseModule<String>> forgetPsw(@Field("password") String password, @Query("phone") String phone, @Query("verificationCode") String code);

    /**
     * 重置手机号/邮箱
     *
     * @return
     */
    @POST("user/reset-phone")
    Observable<BaseModule<String>> resetPhone(@Query("newPhone") String newPhone, @Query("oldPhone") String oldPhone, @Query("verificationCode") String code);

    /**
     * 重置登录密码
     *
     * @param newPsw
     * @param oldPsw
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("user/reset-pwd")
    Observable<BaseModule<String>> resetPw(@Field("password") String newPsw, @Query("phone") String phone, @Query("verificationCode") String oldPsw);

    /**
     * 设置交易密码
     *
     * @param payPassword
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/setting-pay-pwd")
    Observable<BaseModule<String>> setPayPw(@Field("payPassword") String payPassword, @Query("phone") String phone, @Query("verificationCode") String code);

    /**
     * 重置支付密码
     *
     * @param payPsw
     * @param phone
     * @param oldPsw
     * @return
     */
    @FormUrlEncoded
    @POST("user/reset-pay-pwd")
    Observable<BaseModule<String>> resetPayPw(@Field("payPassword") String payPsw, @Query("phone") String phone, @Query("verificationCode") String oldPsw);


    /**
     * 匹配币名
     *
     * @return 返回结合
     */
    @GET("market/getAllMarketCoinNames")
    Observable<BaseModule<ArrayList<String>>> getAllCoinNameList();

    /**
     * 激活账户
     *
     * @return
     */
    @GET("user/activate")
    Observable<BaseModule<String>> activiteUser();

    /**
     * 用户信息
     *
     * @return 用户信息对象
     */
    @GET("user/user-info")
    Observable<BaseModule<UserInformationBean>> queryUserInfoData();

    /**
     * 实名认证 - 查询
     *
     * @return 用户信息对象
     */
    @GET("user/auth-info")
    Observable<BaseModule<RealNameData>> getRealNameInfo();

    /**
     * 实名认证 - 提交
     *
     * @param certID    身份证号
     * @param certType  身份证类型
     * @param certFront 身份证正面
     * @param certOPF   身份证反面
     * @param certHolding    手持身份证
     * @param userID    真实姓名
     * @return 返回用户信息
     */
    @POST("user/id-card-auth")
    Observable<BaseModule<RealNameData>> realNameVerify(@Query("idcard") String certID, @Query("idcardType") String certType,
                                                        @Query("idcardimg1") String certFront, @Query("idcardimg2") String certOPF,
                                                        @Query("idcardimg3") String certHolding, @Query("realname") String userID);

    /**
     * 头像上传
     *
     * @param file 路径
     * @return
     */
    @POST("user/image/modifyAvatar")
    Observable<BaseModule> uploadImage(@Query("image") String file);

    /**
     * 资产 - 账户资产折合
     *
     * @return 资产总和
     */
    @GET("finance/user-balance")
    Observable<BaseModule<List<AccountWalletHouseData>>> getUserBalance();

    /**
     * 资产 - 查询币种列表
     *
     * @return 币种列表
     */
    @GET("wallet/coins")
    Observable<BaseModule<List<CoinInfoData>>> getCoins();

    /**
     * 交易 - 查询币种列表
     *
     * @return 币种列表
     */
    @GET("wallet/allCoins")
    Observable<BaseModule<List<AllCoinInfoBean>>> getAllCoins();

    /**
     * 查询充币地址
     *
     * @param coinName 币种名
     * @return 充值地址
     */
    @GET("finance/qianbao/coin")
    Observable<BaseModule<VirtualCoinAddrListData>> queryContactAddress(@Query("coinname") String coinName, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 资产 - 虚拟币提币
     *
     * @param amount     提现金额
     * @param coinAmount 实际到账金额
     * @param coinName   币种名称
     * @param comment    提现备注
     * @param outType    提现类型
     * @param paypassword   支付密码
     * @param toAddress     提币地址
     * @param validCode     验证码
     * @return 结果
     */
    @FormUrlEncoded
    @POST("finance/transfer-out")
    Observable<BaseModule<String>> TransferOut2(@Query("amount") double amount, @Query("coinAmount") double coinAmount,
                                                @Query("coinName") String coinName, @Query("comment") String comment,
                                                @Query("outType") int outType, @Field("paypassword") String paypassword,
                                                @Query("toAddress") String toAddress, @Query("validCode") String validCode);

    /**
     * 资产 - 虚拟币提币
     */
    @FormUrlEncoded
    @POST("finance/transfer-out")
    Observable<BaseModule<String>> transOut(@Query("amount") String amount, @Query("coinName") String coinName,
                                            @Query("comment") String comment, @Field("paypassword") String paypassword,
                                            @Query("toAddress") String toAddress, @Query("validCode") String validCode);

    /**
     * 现价 -- 获取价格
     *
     * @param coinName 币种名称
     * @return 币种现价
     */
    @GET("market/coinPrice")
    Observable<BaseModule<String>> coinPrice(@Query("coinName") String coinName);

    /**
     * 获取虚拟币转出手续费比例
     *
     * @param coinName 币种名
     * @return 对象
     */
    @GET("user/coin-config")
    Observable<BaseModule<CoinTransferFeeRateBean>> getTransferFeeRate(@Query("coinName") String coinName);

    /**
     * 获取虚拟币转出手续费比例
     *
     * @param coinName 币种名
     * @return 对象
     */
    @GET("user/coin-config")
    Observable<BaseModule<CoinTransferFeeRateBean2>> getTransferFeeRate2(@Query("coinName") String coinName);

    /**
     * 获取USDT转出手续费比例
     *
     * @return 对象
     */
    @GET("finance/feeUsdt")
    Observable<BaseModule<String>> getTransferFee();

    /**
     * 资产手续费
     *
     * @return 返回资产对象
     */
    @GET("user/coin-config")
    Observable<BaseModule<ContentBean>> getSxf(@Query("innerTransferFeeRate") double innerTransferFeeRate,
                                               @Query("innerTransferFeeStatic") double innerTransferFeeStatic);

    /**
     * 交易记录
     *
     * @param coinname  币种名
     * @param pageNo    页数
     * @param pageSize  条目数
     * @param paytype   类型
     * @return 结果
     */
    @GET("finance/transfer-history")
    Observable<BaseModule<List<VirtualCoinRecordInfoBean>>> queryVirtualCoinRecord(@Query("coinName") String coinname, @Query("pageNo") int pageNo,
                                                                                   @Query("pageSize") int pageSize, @Query("type") String paytype);

    /**
     * 交易记录 - 手机号，邮箱
     *
     * @param account  国家代码 + 电话 or 邮箱
     * @return 返回结果信息
     */
    @POST("user/check-former-username")
    Observable<BaseModule<String>> verificationAccount(@Query("mobile") String account, @Query("verificationCode") String smsCode);

    /**
     * 国家码
     *
     * @return
     */
    @GET("user/national-code")
    Observable<BaseModule<List<NationData>>> nationalCode();

    /**
     * 获取余额
     *
     * @param coinname 币种名
     * @return 对象
     */
    @GET("finance/coin-balance")
    Observable<BaseModule<CoinBalanceBean>> getVirtualCoinBalance2(@Query("coinname") String coinname);

    /**
     * 更改手机 or 邮箱
     *
     * @param countryCode 国家代码
     * @param mobile      手机 or 邮箱
     * @param token       更改标识
     * @param smsCode     短信验证码
     * @return 结果
     */
    @POST("user/updateLogoAccount")
    Observable<BaseModule<String>> updateLogoAccount(@Query("areaCode") String countryCode, @Query("mobile") String mobile, @Query("updateToken") String token,
                                                     @Query("verificationCode") String smsCode);

    /**
     * 手机号绑定邮箱
     *
     * @param mobile 手机号
     * @param smsCode 验证码
     * @return 结果
     */
    @POST("user/bind-mobile-email")
    Observable<BaseModule<String>> bindMobileEmail(@Query("mobile") String mobile, @Query("verificationCode") String smsCode);

    /**
     * 检查是否绑定谷歌验证
     *
     * @param mobile 手机号
     * @return 结果
     */
    @POST("google_verify/isbind-google-code")
    Observable<BaseModule<String>> isBindGoogleCode(@Query("mobile") String mobile);

    /**
     * 获取谷歌验证码secret
     *
     * @param email
     * @param username
     * @return 结果
     */
    @GET("google_verify/getGoogleAuthenSecret")
    Observable<BaseModule<GoogleSecretInfo>> getGoogleAuthenSecret(@Query("email") String email, @Query("userName") String username);

    /**
     * 验证谷歌验证码
     * @param code 谷歌验证码
     * @param phone 手机号
     * @param type 类型
     * @return 结果
     */
    @GET("google_verify/verify-code")
    Observable<BaseModule<String>> verifyGoogleCode(@Query("code") String code, @Query("phone") String phone, @Query("type") String type);

    /**
     * 绑定谷歌验证码
     *
     * @param code
     * @param mobile
     * @param secret
     * @param smsCode
     * @return 结果
     */
    @POST("google_verify/bind-google-code")
    Observable<BaseModule<String>> bindGoogleCode(@Query("code") String code, @Query("mobile") String mobile, @Query("secret") String secret,
                                                  @Query("verificationCode") String smsCode);

    /**
     * 关闭谷歌验证码
     *
     * @param mobile 手机号
     * @param secretCode secret 谷歌验证secret
     * @param smsCode 短信验证码
     * @return 结果
     */
    @POST("google_verify/close-google-code")
    Observable<BaseModule<String>> closeGoogleCode(@Query("mobile") String mobile, @Query("secretCode") String secretCode, @Query("verificationCode") String smsCode);

    /**
     * 更新谷歌验证码
     *
     * @param mobile         手机号
     * @param newSecret      新secret
     * @param newSecretCode  新谷歌验证码
     * @param verificationCode 短信验证码
     * @return 结果
     */
    @POST("google_verify/update-google-code")
    Observable<BaseModule<String>> updateGoogleCode(@Query("mobile") String mobile, @Query("newSecret") String newSecret,
                                                    @Query("newSecretCode") String newSecretCode, @Query("verificationCode") String verificationCode);

    /**
     * 资金账户转账
     *
     * @param amount       转账额
     * @param coinAmount   账户额
     * @param coinName     币名
     * @param comment      备注
     * @param outType      转账类型
     * @param paypassword  交易密码
     * @param toAddress    到地址
     * @param validCode    验证码
     * @return 结果
     */
    @FormUrlEncoded
    @POST("finance/inner-transfer-out")
    Observable<BaseModule<String>> In_TransferOut(@Query("amount") double amount, @Query("coinAmount") double coinAmount,
                                                  @Query("coinName") String coinName, @Query("comment") String comment,
                                                  @Query("outType") int outType, @Field("paypassword") String paypassword,
                                                  @Query("toAddress") String toAddress, @Query("validCode") String validCode);

    /**
     * 版本信息
     *
     * @return 结果
     */
    @GET("app-version?platform=android")
    Observable<BaseModule<VersionData>> checkVersion();

    /**
     * 用户是否有订单
     *
     * @return 结果
     */
    @GET("product/checkUserOrder")
    Observable<BaseModule<String>> TusiTishi();


    /**
     * 获取日周月榜数据
     */
    @GET("market/time-series")
    Observable<BaseModule<List<LineStickData>>> getTimeSeries(@Query("coinName") String coinName,
                                                              @Query("endTimestamp") String endTimestamp,
                                                              @Query("settlementCurrency") String settlementCurrency,
                                                              @Query("startTimestamp") String startTimestamp);

    /**
     * 排单智能合约列表
     *
     * @return 结果
     */
    @POST("contractst/getContractstList")
    Observable<BaseModule<List<IntelligentContractListBean>>> getIntelligentContractList(@Query("coinName") String coinName,
                                                                                         @Query("pageNo") int pageNo,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * 排单智能合约单笔购买
     *
     * @return 结果
     */
    @POST("contractst/contractstBuy")
    Observable<BaseModule<String>> depositimmediately(@Query("id") int id);


    /**
     * Takes no arguments and returns the whole list at once, unlike the paged lists below. The
     * path ends in the same name as SocketService.LONG_LINK.
     */
    @GET("market/invest-detail-current-list")
    Observable<BaseModule<List<InvestmentTopData>>> InvestmentTop();

    /**
     * Returns one PaiDanBean and sends no paging or filter parameters.
     */
    @GET("invest/getInvestPage")
    Observable<BaseModule<PaiDanBean>> getInvestPage();

    /**
     * The method name speaks of income details, but the path asks for the profit page and reads it
     * as MineInComeDetailsBean. Meanwhile getIncomePage reads the income page as ProfitBean, so
     * names and paths cross over between the two.
     */
    @GET("invest/getProfitPage")
    Observable<BaseModule<MineInComeDetailsBean>> getInComeDetailsInfo();

    /**
     * Plain GET with no parameters. ProfitBean is a different type from the ProfitTotalBean that
     * getIncomeDetails reads from user/profit-total.
     */
    @GET("invest/getIncomePage")
    Observable<BaseModule<ProfitBean>> getIncomePage();


    /**
     * No arguments; the statistics come back as a single PerformanceStatisticsBean rather than a
     * list.
     */
    @GET("finance/performance-statistics")
    Observable<BaseModule<PerformanceStatisticsBean>> getPerformanceStatistics();

    /**
     * 收益统计
     *
     * @return 结果
     */
    @GET("user/profit-total")
    Observable<BaseModule<ProfitTotalBean>> getIncomeDetails();

    @FormUrlEncoded
    @POST("invest/add-invest")
    Observable<BaseModule<String>> AddInvest(@Query("amount") int amount, @Query("day") int day,
                                             @Query("income") double income, @Field("payPassword") String payPassword);

    /**
     * 获取我的合约订单
     *
     * @return 结果
     */
    @POST("contractst/getUserContractstList")
    Observable<BaseModule<List<UserContractstBean>>> getUserContractstList(@Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取我的合约历史订单
     *
     * @return 结果
     */
    @POST("contractst/getUserContractstHisList")
    Observable<BaseModule<List<UserContractstBean>>> getUserContractstHisList(@Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize);

    /**
     * POST with only query parameters: both ints travel in the URL, and because a POST needs a
     * body, Retrofit sends an empty one. Both arguments are primitive, so neither can be left out.
     */
    @POST("invest/update-invest-type")
    Observable<BaseModule<String>> UpdateInvestType(@Query("id") int id,
                                                    @Query("type") int type);

    /**
     * 获取动态奖励记录
     *
     * @return 结果
     */
    @GET("user/profit-log")
    Observable<BaseModule<List<ProfitLogBean>>> getProfitLog(@Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("profitType")int profitType);

    /**
     * 获取动态奖励明细
     *
     * @return 结果
     */
    @GET("invest/profitPageBill")
    Observable<BaseModule<List<MineInComeDetsilsLiushuiBean>>> getInComeDetailsliushui(@Query("type") int type,
                                                                                       @Query("pageNo") int pageNo,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * 充币明细
     *
     * @return 结果
     */
    @GET("/invest/receivedCoinBill")
    Observable<BaseModule<List<RechargeliushuiBean>>> getRechargeInfo(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 获取静态奖励记录
     *
     * @return 返回基础对象
     */
    @GET("invest/getInvestList")
    Observable<BaseModule<List<PanDanRecordBean>>> getInvestList(@Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);


    /**
     * 提币明细
     *
     * @return 结果
     */
    @GET("invest/sendCoinBill")
    Observable<BaseModule<List<WithDrawliushuiBean>>> getWithdrawdetailInfo(@Query("pageNo") int pageNo,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 提币列表
     *
     * @return 结果
     */
    @GET("finance/transfer-all-list")
    Observable<BaseModule<List<WithDrawliushuiBean2>>> getWithdrawdetailInfo2(@Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize);

    /**
     * Has the same parameter list and CommissionData element type as userTradeList further down,
     * and differs only in its path. coinName, settlementCurrency or type may be null to drop that
     * filter, while pageNo and pageSize are always sent.
     */
    @GET("trade/user-open-trade-list")
    Observable<BaseModule<List<CommissionData>>> queryCommissionData(@Query("coinName") String coinName,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("settlementCurrency") String settlementCurrency,
                                                                     @Query("type") String type);

    /**
     * 我的推广
     *
     * @return 我的推广信息
     */
    @GET("userC/getMyTeam")
    Observable<BaseModule<MyTeamBean>> getMyTeams();


    /**
     * 获取生态流水列表
     */
    @GET("ecology/getEcologyList")
    Observable<BaseModule<EcologyBean>> getEcologyList();


    /**
     * 获取我的团队数量
     *
     * @return 团队数据
     */
    @GET("user/my-Team")
    Observable<BaseModule<UserMyTeamBean>> getMineTeams(@Query("userId") int id);

    /**
     * 提交聊天记录
     *
     * @return 聊天记录
     */
    @POST("userChatLog/userChatLogList")
    Observable<BaseModule<List<UserChatLogListBean>>> postUserChat(@Query("content") String content, @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);


    /**
     * 下级团队
     *
     * @return 团队数据
     */
    @GET("userC/getTeams")
    Observable<BaseModule<List<TeamsBean>>> getTeams(@Query("userId") int id);


    /**
     * Returns a single QuoteSymbolNew for one coin and settlement currency, not a list. The path
     * ends in the same name as SocketService.OPEN_TRADE_LIST.
     */
    @GET("market/open-trade-list")
    Observable<BaseModule<QuoteSymbolNew>> quoteSymbol(@Query("coinName") String coinName, @Query("settlementCurrency") String settlementCurrency);

    /**
     * Takes the same two filters as quoteSymbol but reads the reply as TradeOrderBean.
     */
    @GET("market/trade-log-list")
    Observable<BaseModule<TradeOrderBean>> tradeOrderList(@Query("coinName") String coinName, @Query("settlementCurrency") String settlementCurrency);

    /**
     * 流通资产数据
     *
     * @return
     */
    @GET("homePage/totalAmount")
    Observable<BaseModule<TotalAmountBean>> getTotalAmount();


    /**
     * No paging arguments, so the whole list arrives in one response.
     */
    @GET("product/productUnList")
    Observable<BaseModule<List<UnfinishedOrderBean>>> getUnfinishOrders();

    /**
     * The payload type is Object, so the signature fixes no shape. Callers receive whatever
     * structure the converter builds and must inspect or cast it themselves.
     */
    @GET("market/getAllMarketList")
    Observable<BaseModule<Object>> getAllMarketList();

    /**
     * The payment password is the only form field; productId goes in the URL. Where an argument
     * goes is set by its annotation alone, not by its position in the signature.
     */
    @FormUrlEncoded
    @POST("product/confirmProduct")
    Observable<BaseModule<String>> confirmPaiDan(@Field("payPassword") String payPassword,
                                                 @Query("productId") int productId);

    /**
     * POST with the id as its only query parameter and an empty body.
     */
    @POST("product/startMatching")
    Observable<BaseModule<String>> startMatch(@Query("id") int id);


    /**
     * 获取矿机列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("contract/machine/list")
    Observable<BaseModule<List<ContractMachineListBean>>> KJzl(@Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * A single int filter sent as type=<n>; the reply is one ChangeCoinBean rather than a list.
     */
    @GET("change/change-coin")
    Observable<BaseModule<ChangeCoinBean>> getChangeCoindatas(@Query("type") int type);

    /**
     * count is a double written with Java's Double.toString, so 0.5 is sent as count=0.5 but
     * 0.0001 as count=1.0E-4. Very small or very large amounts therefore reach the server in
     * exponent notation. The payment password alone goes in the form body.
     */
    @FormUrlEncoded
    @POST("change/changeByType")
    Observable<BaseModule<String>> DuihuanBtn(@Query("count") double count,
                                              @Field("payPassword") String payPassword,
                                              @Query("type") int type);

    /**
     * The form field here is spelled passWord. Form field names are matched by exact text, so this
     * body differs from the payPassword field of the neighbouring calls. usdtProportion is a
     * double and gets the same toString formatting as DuihuanBtn's count.
     */
    @FormUrlEncoded
    @POST("contract/add")
    Observable<BaseModule<String>> ConfirmZl(@Query("id") int id,
                                             @Field("passWord") String passWord,
                                             @Query("usdtProportion") double usdtProportion);

    /**
     * Pairs with KJzl: both page with pageNo and pageSize, one over contract/machine/list and this
     * one over contract/order/list.
     */
    @GET("contract/order/list")
    Observable<BaseModule<List<ContractOrderListBean>>> getKjRecords(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * getSellPaiDanRecordDatas below reads a different path into the same BuyPaiDanRecordBean
     * element type, so one bean class serves both record lists.
     */
    @GET("product/productBuyList")
    Observable<BaseModule<List<BuyPaiDanRecordBean>>> getBuyPaiDanRecordDatas(@Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize);

    /**
     * Sell-side counterpart of the call above, with identical paging.
     */
    @GET("product/productSellList")
    Observable<BaseModule<List<BuyPaiDanRecordBean>>> getSellPaiDanRecordDatas(@Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize);

    /**
     * All four parameters are primitive ints, so each is always in the URL, appended in
     * declaration order. For example, orderId 7, pageNo 1, pageSize 20 and type 0 give
     * orderId=7&pageNo=1&pageSize=20&type=0.
     */
    @GET("product/productChildList")
    Observable<BaseModule<List<DealRecordBean>>> getDealRecordDatas(@Query("orderId") int orderId,
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize,
                                                                                @Query("type") int type);

    /**
     * 查询佣金数据
     */
    @GET("trade/user-trade-list")
    Observable<BaseModule<List<CommissionData>>> userTradeList(@Query("coinName") String coinName,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("settlementCurrency") String settlementCurrency,
                                                               @Query("type") String type);

    /**
     * 币币 -- 最新价格
     *
     * @param coinname
     * @return
     */
    @GET("market/stats")
    Observable<BaseModule<StatsListBean>> getStats(@Query("coinName") String coinname,@Query("settlementCurrency") String settlementCurrency);

    /**
     * Unfiltered form of getStats: it takes no arguments and returns a list of the same
     * StatsListBean that getStats returns singly. The path ends in the same name as
     * SocketService.STATS_LIST.
     */
    @GET("market/stats-list")
    Observable<BaseModule<List<StatsListBean>>> getStatsList();

    /**
     * 撤销
     */
    @POST("trade/cancel/{id}")
    Observable<BaseModule<String>> cancel(@Path("id") long id);

    /**
     * 币币 -- 最新价格
     *
     * @param coinname
     * @return
     */
    @GET("finance/getCnyPrice")
    Observable<BaseModule<ContentBean>> getCnyPrice2(@Query("coinName") String coinname);


    /**
     * Sends the same GET to ecology/getEcologyList and reads the same EcologyBean as
     * getEcologyList, so the two methods produce identical requests.
     */
    @GET("ecology/getEcologyList")
    Observable<BaseModule<EcologyBean>> getYYList();

    /**
     * 获取公告列表
     */
    @GET("article/type")
    Observable<BaseModule<NewsData>> getFormy(@Query("locale") String locale, @Query("type") String type);


    /**
     * 平台协议
     */
    @GET("article/agreement")
    Observable<BaseModule<NewsData>> queryRegisterProtocolData(@Query("locale") String locale);
}
