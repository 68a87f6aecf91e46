/*
 * Tracks read item ids in two static in-memory maps chosen by the url tag. saveReadRecord fills
 * them and isReadRecord looks ids up, so records last only while the process runs.
 */
package net.duohuo.magappx.common.util;

import android.text.TextUtils;

import java.util.HashMap;

public class ReadRecordUtil {
	public static void saveReadRecord(String id, String url){
		if(TextUtils.isEmpty(id)){
			return;
		}
		// Only these two tags are stored; any other tag, or an empty id, is ignored and later
		// reads false.
		if("info_item".equals(url)){
			infoList.put(id, url);
		}else if("forum_item".equals(url)){
			forumList.put(id, url);
		}
	}
	
	public static void deleteReadRecord(){
	}

	public static boolean isReadRecord(String id, String url){
		if(TextUtils.isEmpty(id)){
			return false;
		}
		if("info_item".equals(url)){
			if(infoList.get(id) != null){
				return true;
			}
			return false;
		}else if("forum_item".equals(url)){
			if(forumList.get(id) != null){
				return true;
			}
			return false;
		}
		return false;
	}
	public static HashMap<String,String> infoList = new HashMap<String, String>();
	public static HashMap<String,String> forumList = new HashMap<String, String>();
}
