/*
 * Gson type token that carries the generic List<OCR> type for parsing JSON arrays of OCR entries.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.OCR;

import java.util.List;

class OcrListTypeToken extends com.google.gson.reflect.TypeToken<List<OCR>> {
}
