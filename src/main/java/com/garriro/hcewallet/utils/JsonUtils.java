/*
 * Parses JSON into a BaseModule with fastjson, though the erased T leaves the payload's type
 * unresolved.
 */
package com.garriro.hcewallet.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.garriro.hcewallet.base.BaseModule;

public class JsonUtils {

    public static<T> BaseModule<T> parseData(String json) {
        return JSON.parseObject(json, new TypeReference<BaseModule<T>>(){});
    }

}
