/*
 * Fills the injected fields of a LongContentPostAcitivity. siteConfig comes from the Ioc
 * container, then eight string extras are read from the launching intent. Each extra is looked up
 * under its own key and, if that key is absent, under the key from StrUtil.camel2Underline.
 * Missing or empty values get a default, so none of the eight fields is null after inject. Every
 * default is an empty string except disableSwitchCircle, which becomes "0", and jumpTo, which
 * becomes "false".
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;

public class LongContentPostAcitivity$$Proxy implements IProxy<LongContentPostAcitivity> {

    public void inject(Context context, LongContentPostAcitivity target) {
                        // Taken from the Ioc container with the context passed to inject, before
                        // any extra is read.
                        target.siteConfig = Ioc.get(context, SiteConfig.class); 
                        // The fallback key is read even when it is absent too; getStringExtra then
                        // returns null, which the check below replaces.
                        if (target.getIntent().hasExtra("title"))
                target.title = target.getIntent().getStringExtra("title");
            else
                target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));

                        if (target.title == null || target.title.length() == 0) {
                target.title = "";
            }
                                        if (target.getIntent().hasExtra("contentId"))
                target.contentId = target.getIntent().getStringExtra("contentId");
            else
                target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));

                        if (target.contentId == null || target.contentId.length() == 0) {
                target.contentId = "";
            }
                                        if (target.getIntent().hasExtra("showStory"))
                target.showStory = target.getIntent().getStringExtra("showStory");
            else
                target.showStory = target.getIntent().getStringExtra(StrUtil.camel2Underline("showStory"));

                        if (target.showStory == null || target.showStory.length() == 0) {
                target.showStory = "";
            }
                                        // predata is kept as the raw string; nothing here parses
                                        // it.
                                        if (target.getIntent().hasExtra("predata"))
                target.predata = target.getIntent().getStringExtra("predata");
            else
                target.predata = target.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));

                        if (target.predata == null || target.predata.length() == 0) {
                target.predata = "";
            }
                                        if (target.getIntent().hasExtra("disableSwitchCircle"))
                target.disableSwitchCircle = target.getIntent().getStringExtra("disableSwitchCircle");
            else
                target.disableSwitchCircle = target.getIntent().getStringExtra(StrUtil.camel2Underline("disableSwitchCircle"));

                        // This flag is stored as a string, so a missing value reads as "0" rather
                        // than a number.
                        if (target.disableSwitchCircle == null || target.disableSwitchCircle.length() == 0) {
                target.disableSwitchCircle = "0";
            }
                                        if (target.getIntent().hasExtra("jumpTo"))
                target.jumpTo = target.getIntent().getStringExtra("jumpTo");
            else
                target.jumpTo = target.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));

                        // A missing jumpTo reads as the string "false", not a boolean.
                        if (target.jumpTo == null || target.jumpTo.length() == 0) {
                target.jumpTo = "false";
            }
                                        if (target.getIntent().hasExtra("topicTitle"))
                target.topicTitle = target.getIntent().getStringExtra("topicTitle");
            else
                target.topicTitle = target.getIntent().getStringExtra(StrUtil.camel2Underline("topicTitle"));

                        if (target.topicTitle == null || target.topicTitle.length() == 0) {
                target.topicTitle = "";
            }
                                        if (target.getIntent().hasExtra("circleId"))
                target.circleId = target.getIntent().getStringExtra("circleId");
            else
                target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));

                        // An empty circleId stays empty; unlike the two flags above, it gets no
                        // other default.
                        if (target.circleId == null || target.circleId.length() == 0) {
                target.circleId = "";
            }
                                }

                            public void injectEvent(LongContentPostAcitivity target) {
    }


    public void unInjectEvent(LongContentPostAcitivity target) {
    }
}
