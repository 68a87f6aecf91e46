// Stand-in for Umeng verify SDK UMAuthUIControlClickListener.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
