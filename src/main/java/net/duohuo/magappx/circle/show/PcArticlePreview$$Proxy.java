/*
 * Fills PcArticlePreview.contentId from the launching intent. The extra named contentId is used if
 * present; otherwise the key produced by StrUtil.camel2Underline is read. A missing or empty value
 * becomes "".
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PcArticlePreview$$Proxy implements IProxy<PcArticlePreview> {

	@Override
	public void inject(Context context, final PcArticlePreview target) {
		if(target.getIntent().hasExtra("contentId")){ 
			target.contentId = target.getIntent().getStringExtra("contentId");
		}
		else {
			target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
		}
		// The activity builds request params and the preview URL from contentId, so it is never
		// left null.
		if(target.contentId == null || target.contentId.length() == 0){ 
			target.contentId = "";
		}

	}
	@Override
	public void injectEvent(final PcArticlePreview target) {

	}

	public void unInjectEvent(PcArticlePreview target) {
	}
}
