package com.ixvera.base.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON text to objects.
 */
public class JSONUtils {

    /**
     * The objects of a JSON array.
     */
    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
