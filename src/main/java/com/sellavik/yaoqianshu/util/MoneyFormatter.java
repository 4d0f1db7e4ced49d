/*
 * Formats dates, numbers, money and file sizes for display, checks phone and email text against
 * patterns, and reads one setting from the config JSON cached in preferences. Every method is
 * static and standalone; getConfigValue relies on PreferenceUtil and ConfigTypeToken.
 */
package com.sellavik.yaoqianshu.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.Configure;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class MoneyFormatter {

	/**
	 * Parses yyyy-MM-dd HH:mm:ss and reformats it by type. Type 1 drops seconds, 2 keeps only the
	 * date and 4 uses a two-digit year. Type 3 gives HH:mm for today, the input unchanged for
	 * yesterday and the date otherwise. Empty input gives null, while unparsable input or an
	 * unknown type returns the input.
	 */
	public static String formatDate(String dateTime, int type) {
		if (TextUtils.isEmpty(dateTime)) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
			return dateTime;
		}
		switch (type) {
			case 1:
				return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
			case 2:
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			case 3:
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
				if (DateUtils.isToday(date.getTime())) {
					return simpleDateFormat.format(date);
				}

				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				// Adding one day and then testing for today detects a timestamp from yesterday.
				calendar.add(Calendar.DATE, 1);
				if (DateUtils.isToday(calendar.getTime().getTime())) {
					return dateTime;
				}

				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			case 4:
				return new SimpleDateFormat("yy-MM-dd HH:mm").format(date);
			default:
				break;
		}
		return dateTime;
	}

	public static String formatDateShort(String dateTime) {
		return formatDate(dateTime, 2);
	}

	public static String formatNumber(double number) {
        NumberFormat format = NumberFormat.getInstance();
        return format.format(number);
    }

    /**
     * True only for exactly 11 digits whose first two are 13, 14, 15, 17 or 18.
     */
    public static boolean isMobileNumber(String text) {
        String pattern = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$";
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (Pattern.compile(pattern).matcher(text).matches()) {
            return true;
        }
        return false;
    }

    public static boolean isEmail(String text) {
        String pattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (Pattern.compile(pattern).matcher(text).matches()) {
            return true;
        }
        return false;
    }

    public static String formatFileSize(long sizeByte) {
        long sizeK = sizeByte / 1024;
        // Each step uses integer division: 1536 bytes gives 1K, anything under 1024 bytes gives
        // 0K, and 1024 K or more switches to whole megabytes.
        return sizeK < 1024 ? sizeK + "K" : (sizeK / 1024) + "M";
    }

    public static String truncate(String text, int length) {
        // Longer text keeps its first length characters plus three dots, so abcdef with 3 becomes
        // abc...
        if (text.length() > length) {
            return text.substring(0, length) + "...";
        } else {
            return text;
        }
    }

    /**
     * Looks up a setting by the resource string's text in the cached config JSON, which must be an
     * object. A missing or null items array, or no matching name, gives 0.
     */
    public static String getConfigValue(Context context, int name) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        JsonObject jsonObject = (JsonObject) new JsonParser().parse(PreferenceUtil.getString(context, "config"));
        List<Configure> items = !jsonObject.has("items") || jsonObject.get("items").isJsonNull() ? new ArrayList<Configure>() : (List<Configure>) gson.fromJson(jsonObject.getAsJsonArray("items"), new ConfigTypeToken().getType());

        for (Configure configure : items) {
            if (configure.name.equals(context.getString(name))) {
                return configure.value;
            }
        }
        return "0";
    }

    public static String formatMoneyYuan(double money) {
        String pattern = "#,###";
        // Zero and fractional amounts get two decimals: 0 gives 0.00元, 1234.5 gives 1,234.50元 and
        // 12345 gives 12,345元.
        if (money == 0 || (((long) money) != money)) {
            pattern = "#,##0.00";
        }
        DecimalFormat format = new DecimalFormat(pattern + "元");
        return format.format(money);
    }

    public static String formatMoney(double money) {
        String pattern = "#,###";
        if (money == 0 || (((long) money) != money)) {
            pattern = "#,##0.00";
        }
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(money);
    }
}
