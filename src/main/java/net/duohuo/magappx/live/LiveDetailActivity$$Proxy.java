/*
 * Copies three string extras, pic, videoPath and contentId, from the activity's launching Intent
 * into its fields. For each one, the camel-case key is read when present, otherwise the key
 * produced by StrUtil.camel2Underline is tried. A missing or empty value becomes "". The activity
 * must already hold its Intent when inject runs, and both event hooks do nothing.
 */
package net.duohuo.magappx.live;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class LiveDetailActivity$$Proxy  implements IProxy<LiveDetailActivity>{
    @Override
    public void inject(Context context, LiveDetailActivity activity) {
        if (activity.getIntent().hasExtra("pic")) {
            activity.pic = activity.getIntent().getStringExtra("pic");
        }else{
            activity.pic = activity.getIntent().getStringExtra(StrUtil.camel2Underline("pic"));
        }
        // Turning null into "" lets later code use pic without a null check.
        if(activity.pic == null || activity.pic.length() == 0){
            activity.pic = ""; 
        }
        if (activity.getIntent().hasExtra("videoPath")) {
            activity.videoPath = activity.getIntent().getStringExtra("videoPath");
        }else{
            activity.videoPath = activity.getIntent().getStringExtra(StrUtil.camel2Underline("videoPath"));
        }
        if(activity.videoPath == null || activity.videoPath.length() == 0){
            activity.videoPath = ""; 
        }
        if (activity.getIntent().hasExtra("contentId")) {
            activity.contentId = activity.getIntent().getStringExtra("contentId");
        }else{
            activity.contentId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        if(activity.contentId == null || activity.contentId.length() == 0){
            activity.contentId = ""; 
        }
     }

    @Override
    public void unInjectEvent(LiveDetailActivity activity) {
    }

    @Override
    public void injectEvent(LiveDetailActivity activity) {
    }
}
