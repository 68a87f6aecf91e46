/*
 * Copies the circle_id, precontent and hint string extras from the launching intent into the
 * matching fields of a LongContentEditTextActivity. Each value is looked up first under its own
 * key and then under the key produced by StrUtil.camel2Underline. A missing or empty result
 * becomes an empty string, so none of the three fields is null after inject.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class LongContentEditTextActivity$$Proxy implements IProxy<LongContentEditTextActivity> {

    public void inject(Context context, LongContentEditTextActivity target) {
                                        // hasExtra only chooses which key to read. If the plain
                                        // key is absent, the fallback key is read even when it is
                                        // also absent, which gives null; the check below turns
                                        // that null into an empty string.
                                        if (target.getIntent().hasExtra("circle_id"))
                target.circle_id = target.getIntent().getStringExtra("circle_id");
            else
                target.circle_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));

                        if (target.circle_id == null || target.circle_id.length() == 0) {
                target.circle_id = "";
            }
                                        if (target.getIntent().hasExtra("precontent"))
                target.precontent = target.getIntent().getStringExtra("precontent");
            else
                target.precontent = target.getIntent().getStringExtra(StrUtil.camel2Underline("precontent"));

                        if (target.precontent == null || target.precontent.length() == 0) {
                target.precontent = "";
            }
                                        if (target.getIntent().hasExtra("hint"))
                target.hint = target.getIntent().getStringExtra("hint");
            else
                target.hint = target.getIntent().getStringExtra(StrUtil.camel2Underline("hint"));

                        if (target.hint == null || target.hint.length() == 0) {
                target.hint = "";
            }
                                }

                            public void injectEvent(LongContentEditTextActivity target) {
    }


    public void unInjectEvent(LongContentEditTextActivity target) {
    }
}
