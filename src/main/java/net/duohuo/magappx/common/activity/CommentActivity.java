package net.duohuo.magappx.common.activity;

/**
 * Holds the callback a comment bar reports a sent comment through.
 */
public class CommentActivity {
    public interface CommentCallBack {
        void onCommentSuccess(String content, String extra);
    }
}
