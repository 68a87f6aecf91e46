package net.duohuo.core.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Events by name, delivered on the main thread to the listeners registered under that name (one
 * per tag). An event fired while nobody listens is kept and handed to the next listener of its
 * name, unless clearEvents drops it first.
 */
public class EventBus {

    private final Map<String, Map<String, OnEventListener>> listeners = new HashMap<>();

    private final Map<String, Event> pending = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void fireEvent(String name, Object... params) {
        final Event event = new Event(name, params);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Event event) {
        ArrayList<OnEventListener> list;
        synchronized (this) {
            Map<String, OnEventListener> map = listeners.get(event.getName());
            if (map == null || map.isEmpty()) {
                pending.put(event.getName(), event);
                return;
            }
            list = new ArrayList<>(map.values());
        }
        for (OnEventListener listener : list) {
            listener.doInUI(event);
        }
    }

    public void registerListener(String name, String tag, final OnEventListener listener) {
        final Event event;
        synchronized (this) {
            Map<String, OnEventListener> map = listeners.get(name);
            if (map == null) {
                listeners.put(name, map = new LinkedHashMap<>());
            }
            map.put(tag, listener);
            event = pending.remove(name);
        }
        if (event != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.doInUI(event);
                }
            });
        }
    }

    public synchronized void unregisterListener(String name, String tag) {
        Map<String, OnEventListener> map = listeners.get(name);
        if (map != null) {
            map.remove(tag);
        }
    }

    /**
     * Whether an event of this name waits for a listener.
     */
    public synchronized boolean checkEvent(String name) {
        return pending.containsKey(name);
    }

    public synchronized void clearEvents(String name) {
        pending.remove(name);
    }
}
