/*
 * Builds one HTTP call from an address, parameters and headers, sends it through the OkHttpClient
 * held by Ioc, and reports the outcome to a Task. The static url() starts the chain and lets the
 * global urlChange hook rewrite the address. get, post and postJSON may answer from CacheManager
 * first. They then pass through request(), which starts the loading views and the progress dialog,
 * runs the NetInterceptor, adds the headers and enqueues the call. Responses become a Result and
 * go through handlerResult, which caches, logs, fills the task and delivers the value. The
 * download methods stream the body to a file instead and report progress and the file through the
 * task.
 */
package net.duohuo.core.net;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.Const;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.LogUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Net {


    /**
     * Already rewritten by urlChange when set through url() or setUrl(). get, post, postJSON and
     * breakPointDownload return without sending when it is empty.
     */
    private String url = null;
    /**
     * Sent as the query, form, JSON or multipart fields depending on the entry method, and used
     * together with url as the CacheManager key.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Added in request() after the interceptor has run; entries whose value is null are skipped.
     */
    private Map<String, String> headers = new HashMap<>();

    /**
     * useCache clears this on a cache hit, so the network request that follows under
     * POLICY_BEFORE_AND_AFTER_NET opens no dialog.
     */
    private boolean showProgress = true;
    private String progressMsg = "加载中...";
    private boolean showToast = true;
    /**
     * Each entry method overwrites this, and the callbacks read it through Net.this, so one Net
     * reports to whichever task was set last.
     */
    private Task task;
    /**
     * With the default POLICY_NOCACHE, handlerResult never writes a response into the cache.
     */
    private CachePolicy policy = CachePolicy.POLICY_NOCACHE;
    /**
     * 上传文件时是否跟踪进度
     */
    private boolean progress = false;

    /**
     * Set by request() or download() and dismissed by the failure, response or result paths.
     */
    private DialogFragment dialog;
    /**
     * Started in request() and handed to the task before the call is sent.
     */
    List<Loading> loadings = new ArrayList<>();

    /**
     * Starts the builder chain. If the static urlChange hook is set, it rewrites the address
     * before it is stored.
     */
    public static Net url(String url) {
        Net net = new Net();
        if (urlChange != null) {
            url = urlChange.onChange(url);
        }
        net.url = url;
        return net;
    }


    public void setUrl(String url) {
        if (urlChange != null) {
            url = urlChange.onChange(url);
        }
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Net param(String name, Object value) {
        return param(name, value, true);
    }

    /**
     * A null value always removes the key. With ignoreEmpty, an empty String also removes it, so
     * param("q", "") drops q while param("q", "", false) sends q with an empty value.
     */
    public Net param(String name, Object value, boolean ignoreEmpty) {
        if (value == null) {
            params.remove(name);
            return this;
        }
        if (ignoreEmpty && value instanceof String && TextUtils.isEmpty((String) value)) {
            params.remove(name);
            return this;
        }
        params.put(name, value);
        return this;
    }


    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Net header(String name, String value) {
        headers.put(name, value);
        return this;
    }


    public Net showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public Net progressMsg(String msg) {
        progressMsg = msg;
        return this;
    }

    public CachePolicy cachePolicy() {
        return policy;
    }

    public Net cache() {
        policy = CachePolicy.POLICY_BEFORE_AND_AFTER_NET;
        return this;
    }

    public Net cache(CachePolicy policy) {
        this.policy = policy;
        return this;
    }


    public void get(Task task) {
        this.task = task;
        if (checkCacheBeforRequest()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            Request.Builder request = new Request.Builder();
            // The parameters go into the query string through encodeUrl; a GET has no body.
            request.url(encodeUrl(url, params));
            request(request);
        }
    }

    /**
     * Only POLICY_CACHE_ONLY and POLICY_BEFORE_AND_AFTER_NET read the cache before the request. A
     * true result tells the caller to stop before the network.
     */
    private boolean checkCacheBeforRequest() {
        if (policy == CachePolicy.POLICY_CACHE_ONLY || policy == CachePolicy.POLICY_BEFORE_AND_AFTER_NET) {
            return useCache();
        }
        return false;
    }

    /**
     * On a hit, the cached text is delivered as a Result marked as cache, through the same
     * handlerResult path as a network response. Under POLICY_CACHE_ONLY a hit returns true and the
     * request is skipped. Under POLICY_BEFORE_AND_AFTER_NET it returns false, so the network
     * result arrives as a second delivery. A miss always returns false, so POLICY_CACHE_ONLY with
     * nothing stored still goes to the network.
     */
    private boolean useCache() {
        try {
            String cache_result = Ioc.get(CacheManager.class).get(url, params);
            if (!TextUtils.isEmpty(cache_result)) {
                Result result = new Result(cache_result);
                result.setCache(true);
                handlerResult(result);
                showProgress = false;
                return policy != CachePolicy.POLICY_BEFORE_AND_AFTER_NET;
            }
        } catch (Exception e) {
            // When Const.net_error_try is set, cache failures are swallowed and treated as a miss;
            // otherwise they propagate to the caller.
            if (!Const.net_error_try) {
                throw e;
            }
        }
        return false;
    }


    public void post(Task task) {
        this.task = task;
        if (checkCacheBeforRequest()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            Request.Builder request = new Request.Builder();
            request.url(url);
            FormBody.Builder formBody = new FormBody.Builder();
            // Null values are left out of the form. List and array values are expanded into
            // repeated fields.
            for (String key : params.keySet()) {
                if (params.get(key) != null) {
                    if (params.get(key) instanceof List) {

                        // For example, ids = ["1", "2"] becomes two fields, ids[]=1 and ids[]=2.
                        for (Object object : (List) params.get(key)) {
                            formBody.add(key + "[]", object.toString());
                        }
                    } else if (params.get(key).getClass().isArray()) {

                        for (Object object : (Object[]) params.get(key)) {
                            formBody.add(key + "[]", object.toString());
                        }
                    } else {
                        formBody.add(key, params.get(key).toString());
                    }
                }
            }
            request.post(formBody.build());
            request(request);
        }
    }

    public void postJSON(Task task) {
        this.task = task;
        if (checkCacheBeforRequest()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {

            // The whole params map is serialized as one JSON object and sent as the body.
            JSONObject jsonObject = new JSONObject(params);
            Request.Builder request = new Request.Builder();
            request.url(url);
            request.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
            request(request);
        }
    }


    /**
     * This is the shared send path for get, post, postJSON, upload, uploadLog and the
     * breakPointDownload probe. The task field must already be set, because it is written to at
     * once and read again in the callbacks.
     */
    private Call request(Request.Builder request) {
        task.loadings = loadings;
        for (Loading loading : loadings) {
            loading.loading();

        }
        Activity activity = Ioc.getCurrentActivity();
        // The dialog opens only over a live activity that is not finishing; otherwise the call
        // runs without one.
        if (showProgress && activity != null && !activity.isFinishing()) {
            dialog = Ioc.get(IDialog.class).showProgress(activity, progressMsg);
        }

        // The interceptor sees the builder before this object's own headers are added, and
        // addHeader keeps both if it set the same name.
        NetInterceptor interceptor = Ioc.get(NetInterceptor.class);
        if (interceptor != null) {
            interceptor.onRequest(request);
        }
        for (String key : headers.keySet()) {
            if (headers.get(key) != null) {
                request.addHeader(key, headers.get(key));
            }

        }


        // This local Call named task hides the task field, which is why the callbacks reach the
        // callback object through Net.this.task.
        Call task = Ioc.get(OkHttpClient.class).newCall(request.build());
        task.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ConnectivityManager connectivityManager = (ConnectivityManager) Ioc.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

                // An UnknownHostException while the device reports a usable active network is
                // reported as -403. Every other failure is reported as -401.
                if (e instanceof UnknownHostException && activeNetInfo != null && activeNetInfo.isAvailable()) {
                    Net.this.task.transfer(null, -403);
                } else {
                    //无网或网络问题

                    Net.this.task.transfer(null, -401);
                    // Only POLICY_ON_NET_ERROR falls back to the cache here, after -401 has
                    // already been sent. A hit then delivers a second, cached result.
                    if (Net.this.policy == CachePolicy.POLICY_ON_NET_ERROR) {
                        useCache();
                    }
                }
                // The dismiss is wrapped in try, so a failure while closing the dialog cannot
                // escape the failure callback.
                if (Net.this.dialog != null) {
                    try {
                        Net.this.dialog.dismissAllowingStateLoss();
                    } catch (Exception e2) {
                    }
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once, so the text is kept in Result. The Response
                    // kept beside it is used later only for metadata such as its content length.
                    String result = response.body().string();

                    Result resultRep = new Result(result);
                    resultRep.setResponse(response);
                    resultRep.setNet(Net.this);
                    handlerResult(resultRep);

                } catch (Exception e) {
                    // Parse or delivery errors are swallowed unless Const.net_error_try is false,
                    // in which case they are rethrown on OkHttp's callback thread.
                    if (!Const.net_error_try) {
                        throw e;
                    }

                }


            }

        });
        return task;
    }

    //处理返回结果
    private void handlerResult(Result result) {
        // Only fresh responses are stored, and only if they count as successful and a caching
        // policy is set. A body with no success key counts as successful.
        if (!result.isCache() && result.success() && policy != CachePolicy.POLICY_NOCACHE) {
            Ioc.get(CacheManager.class).create(url, params, result.plain());
        }
        if (LogUtil.isLog()) {
            LogUtil.d("net", "url:" + url + " params:" + params.toString() + " cache:" + result.isCache() + " result:" + result.plain());
        }

        // setResult runs before buildResult, so buildResult can see the raw Result. The url,
        // params, policy and toast flag are set afterwards, before delivery.
        task.setResult(result);

        Object rtn = task.buildResult(result);
        task.setUrl(url);
        task.setParams(params);
        task.setPolicy(policy);
        task.setShowToast(showToast);
        // On the main thread the value goes straight to onResult, and any exception it throws is
        // swallowed. On any other thread, such as OkHttp's callback thread, it is handed to
        // transfer with -400.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                task.onResult(rtn);
            } catch (Exception e) {

            }
        } else {
            task.transfer(rtn, -400);
        }

        if (dialog != null) {
            dialog.dismissAllowingStateLoss();

        }

    }

    public static String encodeUrl(String url, Map<String, Object> params) {

        // With no params, the address comes back unchanged unless Const.add_mag_dev is set.
        if (params == null || params.size() == 0) {
            if (!Const.add_mag_dev) {
                return url;
            }
        }

        StringBuilder sb = new StringBuilder(url);
        // A separator is added only when needed: ? if the address has no query yet, & if it has
        // one that does not already end in &.
        if (!url.contains("?")) {
            sb.append("?");
        } else {
            if (!url.endsWith("&")) {
                sb.append("&");
            }
        }
        for (String name : params.keySet()) {
            if (params.get(name) != null) {
                try {
                    sb.append(name.trim());
                    sb.append("=");
                    sb.append(URLEncoder.encode(params.get(name).toString(), "utf8"));
                    sb.append("&");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The fixed pair is appended after the trailing &, so the example above becomes
        // "...&q=a+b&magdev=magapp".
        if (Const.add_mag_dev) {
            sb.append("magdev=magapp");
        }
        return sb.toString();
    }


    /**
     * 此次上传是否跟踪进度
     */
    public void progress() {
        this.progress = true;
    }

    /**
     * Sends params as a multipart form. File values become file parts named after the file, and
     * other values become text parts. Unlike get and post, it does not check the cache, the empty
     * address or the scheme.
     */
    public Call upload(Task task) {
        this.task = task;

        OkHttpClient client = Ioc.get(OkHttpClient.class);
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                if (value instanceof File) {
                    MediaType fileType = MediaType.parse("application/octet-stream");
                    File file = (File) value;
                    RequestBody body = RequestBody.create(fileType, file);
                    multipartBody.addFormDataPart(key, file.getName(), body);
                } else {
                    multipartBody.addFormDataPart(key, value.toString());
                }
            }
        }

        RequestBody requestBody = multipartBody.build();
        // Only after progress() has been called is the body wrapped together with the task in
        // ProgressRequestBody.
        if (progress) {
            requestBody = new ProgressRequestBody(requestBody, task);
        }
        Request.Builder request = new Request.Builder();
        request.url(url).post(requestBody);
        return request(request);


    }


    /**
     * Turns off the progress dialog and downloads with no task, so completion and failure are
     * reported to no one.
     */
    public void download(String path) {
        showProgress(false);
        download(path, null);

    }

    /**
     * Any existing file at path is deleted first, and a failed download deletes what it wrote. The
     * total passed to onProgress is -1 when the server sends no length.
     */
    public Call download(final String path, final Task task) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        Activity activity = Ioc.getCurrentActivity();

        // The dialog opens over any current activity, without the isFinishing check that request()
        // makes.
        if (showProgress && activity != null) {
            dialog = Ioc.get(IDialog.class).showProgress(activity, progressMsg);
        }
        OkHttpClient client = Ioc.get(OkHttpClient.class);
        Request.Builder request = new Request.Builder();
        request.url(url);

        // Only this object's headers are sent; the NetInterceptor does not run for downloads.
        for (String key : headers.keySet()) {
            if (headers.get(key) != null) {
                request.addHeader(key, headers.get(key));
            }
        }
        Call call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (task != null) {
                    task.transfer(null, -401);
                }
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[8192];
                int len = 0;

                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // The stream is opened before the status check, so a non-2xx response still
                    // reaches finally and is closed, and the file is never created.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long sum = 0;
                    File file = new File(path);
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    // sum counts bytes written so far; onProgress is called once per buffer of up
                    // to 8192 bytes, before that buffer is written.
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        if (task != null) {
                            task.onProgress(sum, total);
                        }
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    if (task != null) {
                        task.transfer(file, -400);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes the partly written file, so a failed download leaves nothing at
                    // path.
                    new File(path).delete();
                    if (task != null) {
                        task.transfer(null, -401);
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
        return call;
    }

    /**
     * 子线程里面执行的，如果上次进行了一半，则断点下载。需要先查询出总大小，在调用此方法
     *
     * @param path
     * @param totalSize
     */
    private void doBreakPointDownload(String path, long totalSize, final Task task) {
        // Resumes into the file at path, treating its current length as the bytes already
        // downloaded.
        File file = new File(path);
        long length = 0;
        if (file.exists()) {
            length = file.length();
        }
        //本地文件大小和目标文件大小一样
        if (length >= totalSize) {
            if (task != null) {
                task.transfer(file, -400);
            }
            return;
        }

        OkHttpClient client = Ioc.get(OkHttpClient.class);
        Request.Builder request = new Request.Builder();
        request.url(url);

        for (String key : headers.keySet()) {
            if (headers.get(key) != null) {
                request.addHeader(key, headers.get(key));
            }
        }
        // Asks the server for the rest of the file, starting at the local length. For example,
        // with 300 bytes on disk and totalSize 1000, the header is bytes=300-1000.
        request.addHeader("RANGE", "bytes=" + length + "-" + totalSize);

        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (task != null) {
                    task.transfer(null, -401);
                }
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[8192];
                int len = 0;

                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long sum = 0;
                    File file = new File(path);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Opened in append mode so the new bytes follow the existing ones.
                    fos = new FileOutputStream(file, true);
                    // Progress starts from the bytes already on disk, so the first onProgress
                    // after resuming at 300 reports at least 300.
                    sum = file.length();
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        if (task != null) {
                            task.onProgress(sum, total);
                        }
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    if (task != null) {
                        task.transfer(file, -400);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (task != null) {
                        task.transfer(null, -401);
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * 断点式下载，需要服务端支持 网址必须能获取的文件的总大小
     *
     * @param filePath
     * @param callback
     */
    public void breakPointDownload(final String filePath, final Task callback) {
        // Replaces the task with an internal one, so the first request only probes the size. The
        // caller's callback is passed on to the real download.
        task = new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The length is read from the probe response's metadata. A positive value chooses
                // the resumable path; zero or -1 falls back to a full download, which deletes any
                // partial file.
                long total = result.response.body().contentLength();
                if (total > 0) {
                    doBreakPointDownload(filePath, total, callback);
                } else {
                    download(filePath, callback);
                }
            }
        };
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // No method is set, so the probe is a plain GET and goes through request() with its
        // dialog, interceptor and headers.
        Request.Builder request = new Request.Builder();
        request.url(url);
        request(request);
    }


    /**
     * Matches upload, except that each file part's file name gets the current milliseconds and
     * "new" appended, so repeated uploads of the same file send different names.
     */
    public Call uploadLog(Task task) {
        this.task = task;

        OkHttpClient client = Ioc.get(OkHttpClient.class);
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                if (value instanceof File) {
                    MediaType fileType = MediaType.parse("application/octet-stream");
                    File file = (File) value;
                    RequestBody body = RequestBody.create(fileType, file);
                    multipartBody.addFormDataPart(key, file.getName() + System.currentTimeMillis() + "new", body);
                } else {

                    multipartBody.addFormDataPart(key, value.toString());
                }
            }
        }

        RequestBody requestBody = multipartBody.build();
        if (progress) {
            requestBody = new ProgressRequestBody(requestBody, task);

        }
        Request.Builder request = new Request.Builder();
        request.url(url).post(requestBody);
        return request(request);


    }




    /**
     * Both methods register a LoadingIcon for the view in loadings and return it. loadingView
     * passes the extra argument 1 to its constructor.
     */
    public Loading loadView(View view) {
        LoadingIcon lodingIcon = new LoadingIcon(view);
        loadings.add(lodingIcon);
        return lodingIcon;
    }

    public Loading loadingView(View view) {
        LoadingIcon lodingIcon = new LoadingIcon(view, 1);
        loadings.add(lodingIcon);
        return lodingIcon;
    }

    /**
     * Any Loading added here is started by request() and given to the task.
     */
    public void loading(Loading loading) {
        loadings.add(loading);
    }

    /**
     * 网络请求结束后是否根据result 展示 toast
     *
     * @param showToast
     * @return
     */
    public Net showToast(boolean showToast) {

        this.showToast = showToast;
        return this;
    }

    /**
     * Shared by every Net. It is applied only when url() or setUrl() runs, so setting it later
     * does not change addresses already stored.
     */
    public static UrlChange urlChange;

    public static void setUrlChange(UrlChange urlChange) {
        Net.urlChange = urlChange;
    }

    public interface UrlChange {
        public String onChange(String url);
    }

}
