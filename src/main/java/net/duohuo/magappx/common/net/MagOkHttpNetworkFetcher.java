package net.duohuo.magappx.common.net;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;

import okhttp3.OkHttpClient;

/**
 * Fresco's image fetcher on the app's OkHttpClient, so images share its cookies and timeouts.
 */
public class MagOkHttpNetworkFetcher extends OkHttpNetworkFetcher {

    public MagOkHttpNetworkFetcher(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }
}
