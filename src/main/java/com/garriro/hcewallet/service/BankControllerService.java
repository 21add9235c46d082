/*
 * Declares the Retrofit calls for a user's bank receiving addresses: add one, list all, delete one
 * by id, and switch a bank type on or off, each returning an Observable of BaseModule.
 */
package com.garriro.hcewallet.service;

import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.AddBankAddressInfo;
import com.garriro.hcewallet.mvc.model.BankAddressInfo;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BankControllerService {

    /**
     * All seven values go in the query string. bankType is a primitive int and always sent, while
     * null strings are omitted.
     */
    @POST("bank/add-bank-address")
    Observable<BaseModule<AddBankAddressInfo>> addBankAddresses(@Query("bankName") String bankName, @Query("bankNo") String bankNo,
                                                                @Query("bankType") int bankType, @Query("bankUser") String bankUser,
                                                                @Query("legalName") String legalName, @Query("name") String name,
                                                                @Query("receiptCode") String receiptCode
    );


    @DELETE("bank/delete-bank-address")
    Observable<BaseModule<String>> deleteBankAddress(@Query("id") int addressId);

    @GET("bank/bank-addresses")
    Observable<BaseModule<List<BankAddressInfo>>> bankAddresses();

    /**
     * Both arguments are ints, so the switch is keyed by bank type, not by one address id.
     */
    @POST("bank/enable-disable")
    Observable<BaseModule<String>> enableDisable(@Query("bankType") int bankType, @Query("status") int status);

}
