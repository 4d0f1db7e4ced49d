/*
 * Captures the List<Configure> generic type so Gson can parse the stored config items.
 */
package com.sellavik.yaoqianshu.util;

import com.sellavik.yaoqianshu.entity.Configure;

import java.util.List;

final class ConfigTypeToken extends com.google.gson.reflect.TypeToken<List<Configure>> { }
