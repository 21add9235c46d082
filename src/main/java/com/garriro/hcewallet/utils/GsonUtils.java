/*
 * Converts between JSON text and Java objects with Gson. A shared Gson built in the static
 * initializer serves serialization, bean parsing and the map helpers, while the list helpers and
 * toObject build their own instances. GsonToList hands Gson a hand-written ParameterizedType
 * meaning List<cls>, because a Class alone cannot carry the element type.
 */
package com.garriro.hcewallet.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        // Example: with cls = User.class the type reads List<User>, so each array element is built
        // as a User rather than as a generic map.
        Type type = new ParameterizedTypeImpl(cls);
        Gson gson = new Gson();

        list = gson.fromJson(gsonString, type);


        return list;
    }

    //转换 List<Object>
    @Deprecated
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        // Each element is decoded on its own against cls, and input that is not a JSON array fails
        // at getAsJsonArray.
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * 转成 list
     * 解决泛型问题
     */
    public static <T> List<Map<String, T>> GsonToListMaps(String json) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased here, so Gson fills values as plain objects: numbers come back as Double
            // and nested objects as maps, whatever T the caller names.
            list = gson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 转成 map 的
     * 解决泛型问题
     */
    public static <T> Map<String, T> GsonToMaps(String json) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(json, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * 将json解析为指定类型,Gson 配置为保留null字段
     * 可解析List<Xxxx> 类型
     */
    public static <T> T toObject(Type type, String respone) {
        // serializeNulls and pretty printing shape only output, so for this parse they give the
        // same result as a default Gson.
        return (new GsonBuilder()).serializeNulls().setPrettyPrinting().create().fromJson(respone, type);
    }


    /**
     * 将{@link #GsonToList(String, Class)} 转为Type
     */
    private static class ParameterizedTypeImpl implements ParameterizedType {

        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }


}
