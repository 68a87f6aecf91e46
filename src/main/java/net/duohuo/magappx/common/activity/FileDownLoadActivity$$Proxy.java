/*
 * Fills FileDownLoadActivity's url, encryptAid and filename fields from its launching intent. For
 * each field, the extra under the field's own name wins if present; otherwise, the key produced by
 * StrUtil.camel2Underline is tried. A missing or empty value ends up as an empty string, so these
 * fields are never null afterward.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FileDownLoadActivity$$Proxy implements IProxy<FileDownLoadActivity> {
    @Override
    public void inject(Context context, final FileDownLoadActivity target) {
            if (target.getIntent().hasExtra("url")) {
                target.url = target.getIntent().getStringExtra("url");
            } else {
                target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
            }
            // This also covers a key that exists but holds null or a non-string value, for which
            // getStringExtra returns null.
            if(target.url == null || target.url.length() == 0){
                target.url = "";
            }
        if (target.getIntent().hasExtra("encryptAid")) {
            target.encryptAid = target.getIntent().getStringExtra("encryptAid");
        } else {
            target.encryptAid = target.getIntent().getStringExtra(StrUtil.camel2Underline("encryptAid"));
        }
        if(target.encryptAid == null || target.encryptAid.length() == 0){
            target.encryptAid = "";
        }
            if (target.getIntent().hasExtra("filename")) {
                target.filename = target.getIntent().getStringExtra("filename");
            } else {
                target.filename = target.getIntent().getStringExtra(StrUtil.camel2Underline("filename"));
            }
            if(target.filename == null || target.filename.length() == 0){
                target.filename = "";
            }
    }

    @Override
    public void injectEvent(final FileDownLoadActivity target) {
    }

    @Override
    public void unInjectEvent(final FileDownLoadActivity target) {
    }
}
