/*
 * Holds process-wide state for the app: one static reference to the running Application, the
 * logged-in user's ID, token, name, phone, email, level and User object, and three reusable
 * toasts. onCreate stores the instance and starts the push SDK, ApiClient, the image loader and
 * analytics; every static helper reads instance, so none works before that. User getters return
 * the cached static value and fall back to PreferenceUtil while it is empty, and setters write
 * both, so values outlive the process. saveUserInfo fills them from a User and logout clears them.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.igexin.sdk.PushManager;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

/**
 * 全局数据
 */

public class Application extends android.app.Application {
	// 全局Context
	private static Application instance;
	// 用户数据
	private static String userId, token, userName, userPhone, userEmail;
	private static User user;
	/** 全局Toast */
	private static Toast toast, longToast, customToast;
	/**
	 * 0 counts as not loaded: getUserLevel rereads preferences on each call while it stays 0.
	 */
	private static int userLevel; // 用户级别

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 个推
		PushManager.getInstance().initialize(getApplicationContext());
		// API客户端
		ApiClient.init(this);
		// 初始化图片加载器
		initImageLoader(getApplicationContext());
		// 统计
		com.analytics.agent.AnalyticsAgent.openActivityDurationTrack(false);
	}

	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) instance
				.getSystemService(INPUT_METHOD_SERVICE);
		// Only the view's window token is used, so any view from the focused window works.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 隐藏键盘
	}

	public static android.app.Application getInstance() {
		return instance;
	}

	/** 获取当前登录用户ID */
	public static String getUserId() {
		// A null or empty cache triggers a preference read, so after logout stores null every call
		// reads again.
		if (TextUtils.isEmpty(userId)) {
			userId = PreferenceUtil.getString(instance, "uid");
		}
		return userId;
	}

	/** 设置当前登录用户ID */
	public static void setUserId(String pUserId) {
		userId = pUserId;
		// Also written to preferences so getUserId can restore it in a new process.
		PreferenceUtil.putString(instance, "uid", pUserId);

	}

	/** 获取当前登录用户昵称 */
	public static String getUserName() {
		if (TextUtils.isEmpty(userName)) {
			userName = PreferenceUtil.getString(instance, "name");
		}
		return userName;

	}

	/** 设置当前登录用户昵称 */
	public static void setUserName(String name) {
		userName = name;
		PreferenceUtil.putString(instance, "name", name);

	}

	/**
	 * 获取当前登录用户等级
	 */
	public static int getUserLevel() {
		if (userLevel == 0) {
			userLevel = PreferenceUtil.getInt(instance, "level");
		}
		return userLevel;
	}

	/**
	 * 设置当前登录用户等级
	 */
	private static void setUserLevel(int level) {
		userLevel = level;
		PreferenceUtil.putInt(instance, "level", level);
	}

	/** 短Toast */
	public static void showShortToast(String message) {
		// One shared toast: a later message replaces the text of the one showing instead of
		// queuing another.
		if (toast == null) {
			toast = Toast.makeText(instance, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	public static void showShortToast(int message) {
		if (toast == null) {
			toast = Toast.makeText(instance, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	/** 长Toast */
	public static void showLongToast(String message) {
		// Kept apart from the short toast so short and long messages do not overwrite each other.
		if (longToast == null) {
			longToast = Toast.makeText(instance, message, Toast.LENGTH_LONG);
		} else {
			longToast.setText(message);
		}
		longToast.show();
	}

	public static void showLongToast(int message) {
		if (longToast == null) {
			longToast = Toast.makeText(instance, message, Toast.LENGTH_LONG);
		} else {
			longToast.setText(message);
		}
		longToast.show();
	}

	/** 自定义Toast */
	public static void showCustomToast(String message) {
		// Built once from toast_center and placed at the bottom, raised by the dp200 dimension;
		// later calls only swap the text.
		if (customToast == null) {
			customToast = new Toast(instance);
			customToast.setDuration(Toast.LENGTH_SHORT);
			View toastView = LayoutInflater.from(instance).inflate(
					R.layout.toast_center, null);
			TextView content = (TextView) toastView.findViewById(R.id.message);
			content.setText(message);
			customToast.setGravity(Gravity.BOTTOM, 0, getInstance()
					.getResources().getDimensionPixelOffset(R.dimen.dp200));
			customToast.setView(toastView);
		} else {
			TextView content = (TextView) customToast.getView().findViewById(
					R.id.message);
			content.setText(message);
		}
		customToast.show();
	}

	/** 取消Toast */
	public static void dismissCustomToast() {
		if (customToast != null) {
			customToast.cancel();
		}
	}

	/** 设置手机号码 */
	public static void setUserPhone(String phone) {
		userPhone = phone;
		PreferenceUtil.putString(instance, "phone", phone);
	}

	/** 获取手机号码 */
	public static String getUserPhone() {
		if (TextUtils.isEmpty(userPhone)) {
			userPhone = PreferenceUtil.getString(instance, "phone");
		}
		return userPhone;
	}

	/** 设置Email */
	public static void setUserEmail(String email) {
		Application.userEmail = email;
		PreferenceUtil.putString(instance, "email", email);
	}

	/** 获取Email */
	public static String getUserEmail() {
		if (TextUtils.isEmpty(Application.userEmail)) {
			userEmail = PreferenceUtil.getString(instance, "email");
		}
		return userEmail;
	}

	/**
	 * 设置Token
	 */
	public static void setToken(String token) {
		Application.token = token;
		PreferenceUtil.putString(instance, "token", token);

	}

	/**
	 * 获取Token
	 */
	public static String getToken() {
		if (TextUtils.isEmpty(token)) {
			token = PreferenceUtil.getString(instance, "token");
		}
		return token;
	}

	/**
	 * 设置用户
	 */
	public static void setUser(User user) {
		Application.user = user;
		PreferenceUtil.putUser(instance, "user", user);
	}

	/**
	 * 获取用户
	 */
	public static User getUser() {
		// Reloaded from preferences only while the cached object is null.
		if (user == null) {
			user = PreferenceUtil.getUser(instance, "user");

		}
		return user;
	}

	public static void initImageLoader(Context context) {
		// Caches decoded images in memory and on disk, honours EXIF orientation and decodes as
		// RGB_565, 2 bytes per pixel instead of 4.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Disk cache 200 * 1024 * 1024 = 209,715,200 bytes, memory cache 80 * 1024 * 1024 =
		// 83,886,080 bytes; LIFO serves the most recently requested images first and MD5 hashes
		// name the disk files.
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.diskCacheSize(200 * 1024 * 1024)
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
				.memoryCacheSize(80 * 1024 * 1024).defaultDisplayImageOptions(options).build();
		// Must run before any ImageLoader display call, which onCreate ensures.
		ImageLoader.getInstance().init(config);
	}

	public static void saveUserInfo(User user) {
		// setUserLevel is private, so this and logout are the only ways to change the level.
		setUserId(user.userid);
		setUserLevel(user.userlevel);
		setUserName(user.userrealname);
		setUserPhone(user.phone);
		setUserEmail(user.useremail);
		setUser(user);
	}

	public static void logout() {
		NotificationManager notificationManager = (NotificationManager) instance
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 取消所有通知
		notificationManager.cancelAll();
		// Writes 0 or null through every setter, replacing both the cached and the stored values.
		setUserLevel(0);
		setUserId(null);
		setToken(null);
		setUserName(null);
		setUserPhone(null);
		setUserEmail(null);
		setUser(null);
		cancelNotifications();
	}

	/**
	 * Returns the manifest version name, or the empty string if the package lookup fails.
	 */
	public static String getVersionName() {
		String version = "";
		try {
			String pkName = instance.getPackageName();
			PackageInfo pi = (instance.getPackageManager()).getPackageInfo(pkName, 0);
			return pi.versionName; // 版本名称
		} catch (PackageManager.NameNotFoundException ex) {
		}
		return version;
	}

	/** 清除所有通知 */
	public static void cancelNotifications() {
		NotificationManager nm = (NotificationManager) getInstance()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}
}
