/*
 * Calls callback on each connectivity change for as long as the given lifecycle lives. The
 * receiver is registered on the application context at construction and unregistered in the
 * lifecycle's onDestroy, so each instance is tied to one lifecycle owner.
 */
package net.duohuo.magappx.chat.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 网络变化监听,随页面生命周期注销
 */
public class NetworkChangeManager {
    public interface ChangeCallback {
        void onChange();
    }

    public NetworkChangeManager(Lifecycle lifecycle, Context context, final ChangeCallback callback) {
        // The same application context is used to register and to unregister, which
        // unregisterReceiver requires.
        final Context app = context.getApplicationContext();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Skips the sticky broadcast delivered at registration, so the callback fires only
                // on changes that happen later.
                if (!isInitialStickyBroadcast()) callback.onChange();
            }
        };
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                app.unregisterReceiver(receiver);
            }
        });
    }
}
