/*
 * A Retrofit converter that reads each response body as a string, checks its status code, and then
 * deserializes the same string into the requested type. Status 100001 or 100002 is logged and
 * posts a CommonRxEvent with 9 on RxBus for subscribers to act on. No code is rejected here: every
 * response, error codes included, is still returned to the caller.
 */
package com.garriro.hcewallet.utils.httpmanager;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.utils.RxBus;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 请求成功,对后台返回的结果验证,
 * 自定义了返回的数据，将判断code用Converter处理后返回客户期望的数据
 */
final class CustomerGSONResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final int SUCCESS = 0;
    private static final int TOKEN_EXPIRE = 100001;
    private static final int TOKEN_INVALID = 100002;

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomerGSONResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // A body can be read only once, so it is buffered into a string and parsed twice: first as
        // a BaseModule for verify, then into T. The body is closed in finally, even if parsing
        // throws.
        String response = value.string();
        try {
            verify(response);
            return adapter.read(gson.newJsonReader(new StringReader(response)));
        } finally {
            value.close();
        }
    }

    /**
     * 对返回的结果进行初步验证
     */
    private void verify(String response) {
        // verify never throws for a bad code, but a Gson syntax error here propagates out of
        // convert.
        BaseModule result = gson.fromJson(response, BaseModule.class);
        int code = result.getStatusCode();

        if (code != SUCCESS) {
            switch (code) {
                case TOKEN_EXPIRE:case TOKEN_INVALID:
                    if(code==TOKEN_EXPIRE) {
                        Log.e("-------", "TOKEN_EXPIRE");
                    } else {
                        Log.e("-------", "TOKEN_INVALID");
                    }
                    RxBus.getInstance().post(new CommonRxEvent(9));
                    break;
                default:
                    break;
            }
        }
    }
}
