/*
 * Works as a NetInterceptor on two hooks. onRequest stamps the User-Agent header from webviewAgent
 * and the current token. onResult decides whether a failed result is taken over by a server popup.
 * Both fields are static, so every request handled by this class shares them.
 */
package net.duohuo.magappx.common.net;

import android.app.Activity;
import android.text.TextUtils;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.DialogPopWindow;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.Request;

/**
 * Adds the app's user agent to each request, and shows a server's error popup (a result with
 * error_type) once per screen: lastshowActivity holds the screen showing one until it closes.
 */
public class RequestInterceptor implements NetInterceptor {

    /**
     * Header prefix. It is joined to the agent with a space even while it is empty.
     */
    public static String webviewAgent = "";

    /**
     * Class name of the activity that last showed a popup. This class only assigns it and never
     * clears it.
     */
    public static String lastshowActivity = "";

    @Override
    public void onRequest(Request.Builder request) {
        // The token is read from the Ioc-held UserPreference at each request, so a login or logout
        // changes the agent on the next call.
        request.header("User-Agent", webviewAgent + " " + API.getUserAgent(Ioc.get(UserPreference.class).token));
    }

    @Override
    public boolean onResult(final Result result, Task task) {
        final Activity activity = Ioc.getCurrentActivity();
        // Returns false for a success, for a result with no error_type, or when there is no live
        // activity to show a popup on.
        if (result.success() || TextUtils.isEmpty(result.errorType()) || activity == null || activity.isFinishing()) {
            return false;
        }
        final String name = activity.getClass().getName();
        if (name.equals(lastshowActivity)) {
            // The same screen as the last popup reports true, as it does after showing one, but
            // shows nothing new.
            return true;
        }
        // The name is recorded before the popup is posted, so a second error that arrives before
        // the UI thread runs is already filtered out.
        lastshowActivity = name;
        // The popup is built and shown on the UI thread and is given the full result JSON.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogPopWindow popWindow = new DialogPopWindow(activity);
                popWindow.setData(result.json());
                popWindow.show();
            }
        });
        return true;
    }
}
