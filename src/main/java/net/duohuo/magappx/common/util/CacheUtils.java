/*
 * Reads and writes simple typed values in one private SharedPreferences file, opened by the name
 * constant on every call, under the key strings declared here. Writes go through apply(), which
 * updates the in-memory copy at once and saves to disk in the background, so a read right after a
 * put already sees the new value. Missing keys give false, an empty string, 0 or the passed
 * default.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CacheUtils {

	public static final String VIDEO_POSITION = "video_position";

	public static final String UPGRADE_TIME = "upgrade_time";

	public static String commentKey = "commentKey";
	public static String assistantId = "assistantId";
	public static String assistantList = "assistantList";
	/**
	 * Built once, when the class is first loaded, from the userId held at that moment, so the key
	 * does not follow later changes to that id.
	 */
	public static String addMaJia = "addMaJia" + Ioc.get(UserPreference.class).userId;

	public static String oldLastTime = "oldLastTime";

	public static String lastTime = "lastTime";

	public static String openPush = "openPush";

	public static String pushTime = "pushTime";
	//用户初始字体大小
	public static String fontCurrentIndex = "fontCurrentIndex";

	public static String youzanConfigKey = "youzanConfigKey";

	public static String openIndexPopAd = "openIndexPopAd";


	public static String commentAtUsers = "commentAtUsers";
	public static String addAtUsers = "addAtUsers";
	public static String recentFaces = "recentFaces";


	/**
	 * Shared static handle that each boolean accessor reassigns before use; the other accessors
	 * fetch the preferences inline instead.
	 */
	static SharedPreferences sp;
	static final  String name = "nana";


	public static Boolean getBoolean(Context context, String key){
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return sp.getBoolean(key, false);
	}
	public static Boolean getBoolean(Context context, String key,boolean value){
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return sp.getBoolean(key, value);
	}
	public static void putBoolean(Context context, String key, boolean value) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, value).apply();
	}
	public static void putString(Context context, String key, String value) {
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
	public static String getString(Context context, String key){
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
	}
	public static int getInt(Context context, String key){
		return getInt(context, key, 0);
	}

	/**
	 * SharedPreferences.getInt throws ClassCastException when the key holds a value of another
	 * type; the catch turns that, or any other failure, into defValue.
	 */
	public static int getInt(Context context, String key, int defValue){
		int int_value = defValue;
		try{
			int_value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defValue);
		}catch (Exception e){

		}
		return int_value;
	}

	public static void putInt(Context context, String key, int value){
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}


	public static long getLong(Context context, String key){
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, 0);
	}

	public static void putLong(Context context, String key, long value){
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
	}

}
