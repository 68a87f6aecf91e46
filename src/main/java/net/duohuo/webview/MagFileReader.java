/*
 * Opens a document in the X5 SDK's file reader and passes the reader's string results on to an
 * optional IFileCallback. closeFileReader shuts the reader for a context.
 */
package net.duohuo.webview;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;

public class MagFileReader{
    public static void openFileReader(Context context, String url, IFileCallback fileCallback) {
        // All reader options are passed as strings, including flags such as "true".
        HashMap<String, String> params = new HashMap<>();
        params.put("local", "true");
        params.put("style", "2");
        params.put("allowAutoDestory", "true");
        QbSdk.openFileReader(context, url, params, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String s) {
                // fileCallback may be null, in which case the reader's results are simply dropped.
                if(fileCallback!=null){
                    fileCallback.onReceiveValue(s);
                }

            }
        });
    }

    public static void closeFileReader(Context context) {
        QbSdk.closeFileReader(context);
    }
}
