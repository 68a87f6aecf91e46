/*
 * Copies the groupId and longGroupId extras into AddGroupManagerActivity. Each is read under its
 * own key, or else under StrUtil.camel2Underline of that key. Both fields become "" when missing
 * or empty, so they are never null after inject. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AddGroupManagerActivity$$Proxy implements IProxy<AddGroupManagerActivity> {

    @Override
    public void inject(Context context, AddGroupManagerActivity t) {
        if (t.getIntent().hasExtra("groupId")) {
            t.groupId = t.getIntent().getStringExtra("groupId");
        } else {
            t.groupId = t.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
        }
        if (t.groupId == null || t.groupId.length() == 0) {
            t.groupId = "";
        }

        // longGroupId is read as a String extra too. A value stored under another type reads as
        // null here and ends up "".
        if (t.getIntent().hasExtra("longGroupId")) {
            t.longGroupId = t.getIntent().getStringExtra("longGroupId");
        } else {
            t.longGroupId = t.getIntent().getStringExtra(StrUtil.camel2Underline("longGroupId"));
        }
        if (t.longGroupId == null || t.longGroupId.length() == 0) {
            t.longGroupId = "";
        }
    }

    @Override
    public void injectEvent(AddGroupManagerActivity t) {
    }

    @Override
    public void unInjectEvent(AddGroupManagerActivity t) {
    }
}
