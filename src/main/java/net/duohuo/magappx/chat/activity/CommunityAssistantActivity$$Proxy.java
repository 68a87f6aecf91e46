/*
 * Sets CommunityAssistantActivity's SiteConfig and DhDB from Ioc, then reads four string extras.
 * For each extra it tries the exact key first and then the key passed through
 * StrUtil.camel2Underline. A null or empty value is replaced by a field-specific default.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;

/**
 * Unlike the other proxies, several defaults here are not empty, so the screen opens with a usable
 * id, type and title even from a bare intent.
 */
public class CommunityAssistantActivity$$Proxy implements IProxy<CommunityAssistantActivity> {

    @Override
    public void inject(Context context, CommunityAssistantActivity t) {
        // Both services are looked up with the activity's context before any extra is read.
        t.siteConfig = Ioc.get(context, SiteConfig.class);
        t.db = Ioc.get(context, DhDB.class);

        if (t.getIntent().hasExtra("id")) {
            t.id = t.getIntent().getStringExtra("id");
        } else {
            t.id = t.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
        }
        if (t.id == null || t.id.length() == 0) {
            // A missing id falls back to "1".
            t.id = "1";
        }

        if (t.getIntent().hasExtra("type")) {
            t.type = t.getIntent().getStringExtra("type");
        } else {
            t.type = t.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (t.type == null || t.type.length() == 0) {
            // A missing type falls back to "-1".
            t.type = "-1";
        }

        if (t.getIntent().hasExtra("menu")) {
            t.menu = t.getIntent().getStringExtra("menu");
        } else {
            t.menu = t.getIntent().getStringExtra(StrUtil.camel2Underline("menu"));
        }
        if (t.menu == null || t.menu.length() == 0) {
            // A missing menu falls back to "".
            t.menu = "";
        }

        if (t.getIntent().hasExtra("name")) {
            t.name = t.getIntent().getStringExtra("name");
        } else {
            t.name = t.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        if (t.name == null || t.name.length() == 0) {
            // A missing name falls back to "社区助手" as the screen's name.
            t.name = "社区助手";
        }
    }

    @Override
    public void injectEvent(CommunityAssistantActivity t) {
    }

    @Override
    public void unInjectEvent(CommunityAssistantActivity t) {
    }
}
