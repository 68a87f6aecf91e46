/*
 * Fills FileLookActivity's four string fields from its launch intent. For each field it reads the
 * extra under the camelCase name when that key is present, and otherwise under the name
 * StrUtil.camel2Underline produces. It then turns null or empty into an empty string, so the
 * activity can test the fields with isEmpty rather than with null checks.
 */
package net.duohuo.magappx.attachment.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FileLookActivity$$Proxy implements IProxy<FileLookActivity> {
    public void inject(Context context, FileLookActivity activity) {
        // hasExtra decides which key is read, so an extra present under the camelCase name but
        // holding null still wins over the underscore form and ends up as "".
        if (activity.getIntent().hasExtra("fileType")) {
			activity.fileType = activity.getIntent().getStringExtra("fileType");
		} else {
			activity.fileType = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fileType"));
		}
		if (activity.fileType == null || activity.fileType.length() == 0) {
		   activity.fileType = "";
		}
		
		if (activity.getIntent().hasExtra("fileName")) {
			activity.fileName = activity.getIntent().getStringExtra("fileName");
		} else {
			activity.fileName = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fileName"));
		}
		if (activity.fileName == null || activity.fileName.length() == 0) {
		   activity.fileName = "";
		}
		
		if (activity.getIntent().hasExtra("id")) {
			activity.id = activity.getIntent().getStringExtra("id");
		} else {
			activity.id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
		}
		if (activity.id == null || activity.id.length() == 0) {
		   activity.id = "";
		}
		
		if (activity.getIntent().hasExtra("url")) {
			activity.url = activity.getIntent().getStringExtra("url");
		} else {
			activity.url = activity.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
		}
		if (activity.url == null || activity.url.length() == 0) {
		   activity.url = "";
		}
		
    }
    
    public void injectEvent(FileLookActivity activity) {
    }

	public void unInjectEvent(FileLookActivity activity) {
		
	}
}
