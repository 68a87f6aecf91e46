/*
 * Posts a comment on a course. After login it opens CommonCommentActivity. When that screen
 * reports success through the static commentCallBack, this code sends the text, the mentioned
 * users and any pictures or video to the comment-reply endpoint for contentId. onSuccess runs only
 * if that request succeeds.
 */
package net.duohuo.magappx.specialcolumn;

import android.app.Activity;
import android.content.Intent;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 音频/视频课程的写评论，与图文课程相同的接口
 */
class CourseComment {

    static void reply(Activity activity, String contentId, Runnable onSuccess) {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(activity, CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("picupload", "open");
                // The callback goes into a static field before the activity starts, so a later
                // reply() call replaces it and only the most recent caller is notified.
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String ids, String friends, int commentUploadType, RichContent.Pic pic) {
                        // The type is fixed at 1 in the query string, the same type the voice
                        // page's comment list requests.
                        Net net = Net.url(API.SpecialColumn.commentReply + "?type=1");
                        net.param("type_id", contentId);
                        net.param("content", content);
                        // Upload type 1 sends picture ids. Type 2 sends the video id and its
                        // thumbnail as pics, and is skipped when pic is null. Any other type sends
                        // text and users only.
                        if (commentUploadType == 1) net.param("pics", ids);
                        if (commentUploadType == 2 && pic != null) {
                            net.param("video", pic.videoAid);
                            net.param("pics", pic.thumbAid);
                        }
                        net.param("users", friends);
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) onSuccess.run();
                            }
                        });
                    }
                };
                activity.startActivity(intent);
            }
        });
    }
}
