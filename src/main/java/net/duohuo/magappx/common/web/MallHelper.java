/*
 * Tracks the stack of activities opened from a mall web page so they can be closed as a group or
 * cut back to the first page. Once registered with the Application, the lifecycle callbacks fill
 * and drain the shared static list. MallWebActivity reads the list and isAllClose to decide
 * back-button visibility and exit animation. The two URL checks test whether a URL belongs to the
 * mall domains.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.UrlUtils;

public class MallHelper {
    /**
     * The list is kept in creation order, so index 0 is the first mall page and the last index is
     * the newest activity. It fills only after getActivityLifecycleCallbacks is passed to
     * registerActivityLifecycleCallbacks.
     */
    public static List<Activity> list = new ArrayList<>();
    static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Tracking begins at the first MallWebActivity. After that, every activity created is
            // added, whatever its type, until the list empties again.
            if(activity instanceof MallWebActivity || MallHelper.list.size()>0){
                MallHelper.list.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            if(MallHelper.list.size()>0){
                MallHelper.list.remove(activity);
            }
            // When the last tracked activity is destroyed, the close-all flag is reset so the next
            // mall session starts normally.
            if(MallHelper.list.size() == 0){
                isAllClose = false;
            }
        }
    };

    public static boolean isFirstOpen(){
        if(list.size() <= 0){
            return true;
        }
        return false;
    }

    /**
     * Whether the two topmost activities are both MallWebActivity.
     */
    public static boolean isCountOverOne(){
        // This uses ActivityManager's list, not the mall list. The size check comes first so that
        // get(size-2) cannot go out of range.
        List<Activity> activities = Ioc.get(ActivityManager.class).getActivities();
        int size = activities.size();
        if(activities.size()>= 2 && activities.get(size-1) instanceof MallWebActivity && activities.get(size-2) instanceof MallWebActivity){
            return true;
        }
        return false;
    }

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks(){
        return activityLifecycleCallbacks;
    }

    public static void removeAll(){
        if(list.size()>0){
            // The loop walks from the newest entry down to index 0. Mall pages go through closeWin
            // so their exit animation rules apply, and other activities just finish.
            for(int i = list.size()-1;i>=0;i--){
                if(list.get(i) instanceof MallWebActivity){
                    ((MallWebActivity) list.get(i)).closeWin();
                }else {
                    list.get(i).finish();
                }
            }
        }

    }

    public static void removeToLast(String url){
        if(list.size()>0){
            // The loop stops before index 0, so the first page stays open. For example, with three
            // entries it finishes entries 2 and 1, then the first page loads url as its new index.
            for(int i = list.size()-1;i>0;i--){
                list.get(i).finish();
            }
            ((MallWebActivity) list.get(0)).backToIndex(url);
        }
    }

    public static void removeToLast(){
        if(list.size()>0){
            for(int i = list.size()-1;i>0;i--){
                list.get(i).finish();
            }
        }
    }


    /**
     * Set by the close-all action and cleared in onActivityDestroyed once the list is empty.
     */
    public static boolean isAllClose = false;


    public static boolean isMallSafeUrl(String url) {
        String domain = "(http|https):{1}//(([a-z0-9]+)\\.)*magcloud\\.net";
        Pattern pattern = Pattern.compile(domain);
        Matcher matcher = pattern.matcher(url.toLowerCase());
        return matcher.matches();
    }

    public static boolean isMallStyle(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }

        // The query marker alone is enough and skips the domain check.
        if(url.indexOf("mag_sapp_style=1") != -1){
            return true;
        }

        String domain = "(http|https):{1}//(([a-z0-9]+)\\.)*sapp\\.magcloud\\.net";
        Pattern pattern = Pattern.compile(domain);
        // The lowercased URL is first reduced by UrlUtils.getBaseUrl, and that result must fully
        // match a host under sapp.magcloud.net.
        Matcher matcher = pattern.matcher(UrlUtils.getBaseUrl(url.toLowerCase()));
        return matcher.matches();
    }

    public static boolean finishWithDownAnim() {
        // With one tracked page, or during close-all, pages leave with the downward animation. For
        // example, list size 1 gives true.
        if(isAllClose || list.size() < 2){
            return true;
        }
        return false;
    }
}
