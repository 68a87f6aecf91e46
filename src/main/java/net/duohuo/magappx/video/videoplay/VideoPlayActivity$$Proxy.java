package net.duohuo.magappx.video.videoplay;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Copies the contentId string extra from the launching Intent into the activity, trying the
 * camelCase key first and then its underscore form.
 */
public class VideoPlayActivity$$Proxy  implements IProxy<VideoPlayActivity>{
    @Override
    public void inject(Context context, VideoPlayActivity activity) {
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
    public void unInjectEvent(VideoPlayActivity activity) {
    }

    @Override
    public void injectEvent(VideoPlayActivity activity) {
    }
}
