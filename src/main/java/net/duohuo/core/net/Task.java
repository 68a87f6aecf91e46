package net.duohuo.core.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import net.duohuo.core.Const;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CachePolicy;

/**
 * Callback of one Net request. Net hands results over with transfer: -400 success (buildResult's
 * value), -401 net error, -403 unknown host; each reaches the main thread and stops the loadings.
 * A failed result's msg is toasted unless Net.showToast(false).
 * The NetInterceptor sees a network result first and may consume it by returning true.
 * Net's setters are package-private so that, not being inherited, they do not hide the methods of
 * the screens that create tasks (setResult of an Activity).
 */
public class Task<T> {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    List<Loading> loadings;

    private Result result;

    private String url;

    private Map<String, Object> params;

    private CachePolicy policy;

    private boolean showToast = true;

    private int percent = -1;

    public void onResult(T result) {
    }

    public void onError() {
    }

    /**
     * Host not found while a network is available; by default the same as a net error.
     */
    public void onUnKnowHostError() {
        onError();
    }

    public void onPercent(int percent) {
    }

    /**
     * Turns the result into what onResult gets; by default the Result itself.
     */
    public Object buildResult(Result result) {
        return result;
    }

    /**
     * Called on the transfer thread; onPercent follows on the main thread when the percent changes.
     */
    void onProgress(long current, long total) {
        if (total <= 0) {
            return;
        }
        final int p = (int) (current * 100 / total);
        if (p != percent) {
            percent = p;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onPercent(p);
                }
            });
        }
    }

    void transfer(final Object obj, final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadings != null) {
                    for (Loading loading : loadings) {
                        loading.stopLoading();
                    }
                }
                try {
                    if (code == -401) {
                        onError();
                    } else if (code == -403) {
                        onUnKnowHostError();
                    } else {
                        NetInterceptor interceptor = Ioc.get(NetInterceptor.class);
                        if (result != null && interceptor != null && interceptor.onResult(result, Task.this)) {
                            return;
                        }
                        if (result != null && showToast && !result.success() && !TextUtils.isEmpty(result.msg())) {
                            Ioc.get(IDialog.class).showToastShort(Ioc.getApplicationContext(), result.msg());
                        }
                        onResult((T) obj);
                    }
                } catch (RuntimeException e) {
                    // As on Net's main-thread path, handler errors are swallowed unless
                    // Const.net_error_try is false.
                    if (!Const.net_error_try) {
                        throw e;
                    }
                }
            }
        });
    }

    public Result getResult() {
        return result;
    }

    void setResult(Result result) {
        this.result = result;
    }

    void setUrl(String url) {
        this.url = url;
    }

    void setParams(Map<String, Object> params) {
        this.params = params;
    }

    void setPolicy(CachePolicy policy) {
        this.policy = policy;
    }

    void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }
}
