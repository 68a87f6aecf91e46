/*
 * Copies seven string extras from FilePaymentActivity's intent into its @Extra fields, one after
 * another, using the same rule for each. The rule looks for the exact key first. If that key is
 * absent, it tries the key passed through StrUtil.camel2Underline. A null or empty value ends up
 * as "", so no field is ever left null. No events are registered.
 */
package net.duohuo.magappx.attachment.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills FilePaymentActivity's extras from the intent; a missing one becomes an empty string.
 */
public class FilePaymentActivity$$Proxy implements IProxy<FilePaymentActivity> {
    @Override
    public void inject(Context context, FilePaymentActivity activity) {
        // hasExtra decides which key is read. When the exact key is present but holds a non-String
        // value, getStringExtra gives null, and the check below turns it into "".
        if (activity.getIntent().hasExtra("url")) {
            activity.url = activity.getIntent().getStringExtra("url");
        } else {
            activity.url = activity.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        // Null and empty are treated the same, so later code can read url without a null check.
        if (activity.url == null || activity.url.length() == 0) {
            activity.url = "";
        }
        if (activity.getIntent().hasExtra("id")) {
            activity.id = activity.getIntent().getStringExtra("id");
        } else {
            activity.id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
        }
        if (activity.id == null || activity.id.length() == 0) {
            activity.id = "";
        }
        if (activity.getIntent().hasExtra("fileName")) {
            activity.fileName = activity.getIntent().getStringExtra("fileName");
        } else {
            activity.fileName = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fileName"));
        }
        if (activity.fileName == null || activity.fileName.length() == 0) {
            activity.fileName = "";
        }
        if (activity.getIntent().hasExtra("fileSize")) {
            activity.fileSize = activity.getIntent().getStringExtra("fileSize");
        } else {
            activity.fileSize = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fileSize"));
        }
        if (activity.fileSize == null || activity.fileSize.length() == 0) {
            activity.fileSize = "";
        }
        if (activity.getIntent().hasExtra("fileType")) {
            activity.fileType = activity.getIntent().getStringExtra("fileType");
        } else {
            activity.fileType = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fileType"));
        }
        if (activity.fileType == null || activity.fileType.length() == 0) {
            activity.fileType = "";
        }
        // price stays text. FilePaymentActivity turns it into a number with SafeJsonUtil.getLong,
        // and "" counts as no price.
        if (activity.getIntent().hasExtra("price")) {
            activity.price = activity.getIntent().getStringExtra("price");
        } else {
            activity.price = activity.getIntent().getStringExtra(StrUtil.camel2Underline("price"));
        }
        if (activity.price == null || activity.price.length() == 0) {
            activity.price = "";
        }
        // hasPay stays text as well, and FilePaymentActivity reads it with
        // SafeJsonUtil.getBoolean.
        if (activity.getIntent().hasExtra("hasPay")) {
            activity.hasPay = activity.getIntent().getStringExtra("hasPay");
        } else {
            activity.hasPay = activity.getIntent().getStringExtra(StrUtil.camel2Underline("hasPay"));
        }
        if (activity.hasPay == null || activity.hasPay.length() == 0) {
            activity.hasPay = "";
        }
    }

    /**
     * The activity subscribes to no events, so both event hooks are empty.
     */
    @Override
    public void injectEvent(FilePaymentActivity activity) {
    }

    @Override
    public void unInjectEvent(FilePaymentActivity activity) {
    }
}
