/*
 * Net calls onRequest before adding its own headers to each request.
 */
package net.duohuo.core.net;

import okhttp3.Request;

public interface NetInterceptor {

    void onRequest(Request.Builder request);


    boolean onResult(Result result, Task task);

}
