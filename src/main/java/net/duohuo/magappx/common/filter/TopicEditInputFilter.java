/*
 * Input filter that reacts to a typed "#" when topics are enabled by opening the topic search
 * screen for the given circle, with request code 4101, and leaves the typed text as it is. In
 * ShowPostActivity it first counts the topics already in the text and opens nothing once the
 * site's configured maximum is reached. Users who are not logged in go to login instead.
 */
package net.duohuo.magappx.common.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class TopicEditInputFilter implements InputFilter {

    Context context;
    String circle_id;
    private boolean isOpenTopic;

    public TopicEditInputFilter(Context context, String circle_id, boolean isOpenTopic) {

        this.context = context;
        this.circle_id = circle_id;
        this.isOpenTopic = isOpenTopic;
    }

    /**
     * source   新输入的字符串
     * start    新输入的字符串起始下标
     * end     新输入的字符串终点下标（不含）
     * dest    输入之前文本框内容
     * dstart   被替换区间在原内容中的起始坐标
     * dend    被替换区间在原内容中的终点坐标（不含）
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Both conditions must hold: the whole inserted text is exactly "#" and topics were
        // enabled in the constructor.
        if ("#".equals(source.toString()) && isOpenTopic){
            goTopic(dest);
        }

        return source;
    }

    private void goTopic(Spanned dest){
        if(UserApi.checkLogin()){
            //选择话题是否已达上限
            if ((context instanceof ShowPostActivity && dest != null && isMaxTopic(dest.toString()))){
                return;
            }
            UrlSchemeProxy.search_topic(context).circle_id(circle_id).isInput("yes").goForResult(4101);
        }else {

            UrlSchemeProxy.login(context).go();
        }
    }

    public boolean isMaxTopic(String post_content) {//判断话题是否已达选择上限
        // A missing, empty or zero choose_topic_max disables the limit, and the method returns
        // false. Example: with a maximum of 3 and content that already holds 3 topics, 3 >= 3 and
        // the method returns true.
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).choose_topic_max) && SafeJsonUtil.getInteger(Ioc.get(SiteConfig.class).choose_topic_max) != 0)
        if(TextFaceUtil.getMatchTopicCount(post_content) >= SafeJsonUtil.getInteger(Ioc.get(SiteConfig.class).choose_topic_max)){
            return true;
        }
        return false;
    }
}
