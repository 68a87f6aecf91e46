package net.duohuo.magappx.common.net;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import net.duohuo.core.net.Net;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fresco's image fetcher on the app's OkHttpClient, so images share its cookies and timeouts.
 */
public class MagOkHttpNetworkFetcher extends OkHttpNetworkFetcher {

    public MagOkHttpNetworkFetcher(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    /**
     * Each image url goes through Net's url hook, as the app's own requests do.
     */
    @Override
    protected void fetchWithRequest(OkHttpNetworkFetchState fetchState, NetworkFetcher.Callback callback, Request request) {
        if (Net.urlChange != null) {
            request = request.newBuilder().url(Net.urlChange.onChange(request.url().toString())).build();
        }
        super.fetchWithRequest(fetchState, callback, request);
    }
}
