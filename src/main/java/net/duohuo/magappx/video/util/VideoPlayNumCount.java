package net.duohuo.magappx.video.util;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;

/**
 * Tells the server that a video was played once; the answer is not used.
 */
public class VideoPlayNumCount {

    public static void videoPlayNumCount(String videoContentId) {
        Net net = Net.url(API.Video.videoPlayNum);
        net.param("video_content_id", videoContentId);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
    }
}
