/*
 * Synthesizes text into a WAV file in the cache directory with the platform TextToSpeech engine
 * and reports the path to the listener on the main thread. init replaces any earlier engine. The
 * engine's init callback then attaches a progress listener and starts synthesis. Both success and
 * failure are routed through result.
 */
package net.duohuo.magapp.onlinevoice;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.alibaba.fastjson.JSONArray;

import java.io.File;

/**
 * 文字合成语音文件(系统TTS),合成后回调文件路径
 */
public class CreateVoiceUtil {
    Context context;
    TextToSpeech tts;
    OnCreateVoiceListener listener;
    Handler handler = new Handler(Looper.getMainLooper());

    public interface OnCreateVoiceListener {
        void onSuccess(String path, int part);

        void onFail();

        void allComplete(JSONArray array);
    }

    public static void initVoice(Application application, String params) {
    }

    public CreateVoiceUtil(Context context) {
        this.context = context;
    }

    public void setOnCreateVoiceListener(OnCreateVoiceListener listener) {
        this.listener = listener;
    }

    public void init(final String text) {
        // The name comes from the text's hashCode, so the same text always maps to the same file,
        // which is overwritten on each call.
        final File file = new File(context.getCacheDir(), "voice_" + text.hashCode() + ".wav");
        onDestroy();
        tts = new TextToSpeech(context, status -> {
            // tts is null here if onDestroy ran before the engine finished starting, and that case
            // reports failure.
            if (status != TextToSpeech.SUCCESS || tts == null) {
                result(null);
                return;
            }
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    result(file.getPath());
                }

                @Override
                public void onError(String utteranceId) {
                    result(null);
                }
            });
            if (tts.synthesizeToFile(text, null, file, "voice") != TextToSpeech.SUCCESS) result(null);
        });
    }

    void result(final String path) {
        // Utterance callbacks arrive off the main thread, so delivery is posted to the main
        // looper. A listener cleared before the post runs gets nothing.
        handler.post(() -> {
            if (listener == null) return;
            if (path == null) {
                listener.onFail();
                return;
            }
            // There is always exactly one output file, so part is 1 and allComplete gets a
            // one-element array.
            listener.onSuccess(path, 1);
            JSONArray array = new JSONArray();
            array.add(path);
            listener.allComplete(array);
        });
    }

    public void onDestroy() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }
}
