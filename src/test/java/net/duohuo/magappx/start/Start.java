package net.duohuo.magappx.start;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.QiniuServer;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivityTest;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The start command (tools/start): the app's server, chat and cloud storage stand-ins on this machine, and the
 * app under Robolectric driven by the actions read from standard input. Run with plain java on the
 * test class path (surefire's fork does not hand standard input on). The phone's own part stands in
 * too: its shared storage, mounted, a gallery (three photos, one of a QR code, and a short video in
 * the camera folder, listed by the media store, with a decoder that shows a frame of any video), a
 * file received in WeChat and one in QQ, and the services the app starts and binds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {Start.Decoder.class, Start.Services.class, Start.ImageMemory.class, Start.ImageCode.class},
        instrumentedPackages = "com.facebook.imagepipeline.core")
public class Start {
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String host = System.getProperty("start.host", "127.0.0.1");
        LocalServer server = new LocalServer(host, 0).site();
        ChatServer chat = new ChatServer(host, 0);
        server.chat(chat);
        QiniuServer cloud = new QiniuServer(host, 0);
        server.cloud(cloud);
        storage();
        gallery();
        location();
        // the phone's player plays any address it is given: a minute's sound, ready at once
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        try {
            new Session(new PrintStream(System.out, true, "UTF-8")).chat(chat)
                    .run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
        } finally {
            cloud.stop();
            chat.halt();
            server.stop();
        }
    }

    /** The phone's shared storage, mounted as on a phone, and the root that holds the app's own files on it. */
    static void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        while (dir != null && !"Android".equals(dir.getName())) {
            dir = dir.getParentFile();
        }
        if (dir != null) {
            ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().toPath());
        }
    }

    /** The phone's files: photos and a video in the camera folder, files received in WeChat and QQ. */
    static void gallery() throws Exception {
        List<File> photos = new ArrayList<>();
        int[] colours = {0xff3399cc, 0xffee8833};
        for (int i = 0; i < colours.length; i++) {
            Bitmap photo = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colours[i]);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, png);
            photos.add(PicPickAlbumActivityTest.camera("IMG_" + (i + 1) + ".png", png.toByteArray()));
        }
        // and an older photo of a QR code, the link of 老周's 早茶店 post: the album's last photo
        ByteArrayOutputStream qr = new ByteArrayOutputStream();
        EncodingHandler.createQRImage("https://app.site.example/mag/circle/v1/show/wapShowView?id=2", 360).compress(Bitmap.CompressFormat.PNG, 100, qr);
        photos.add(PicPickAlbumActivityTest.camera("IMG_0.png", qr.toByteArray()));
        photos.get(2).setLastModified(photos.get(2).lastModified() - 60000);
        // decoded once here: the native graphics look their classes up on first use, which can fail in
        // a thread that the album interrupts (it cancels a row's decoding when the row is bound again)
        BitmapFactory.decodeFile(photos.get(0).getPath());
        byte[] sample = new byte[4096];
        File video = PicPickAlbumActivityTest.camera("VID_1.mp4", sample);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 180), sample);
        PicPickAlbumActivityTest.gallery(photos, Collections.singletonList(video));
        File wechat = new File(Environment.getExternalStorageDirectory(), "Tencent/MicroMsg/Download");
        File qq = new File(Environment.getExternalStorageDirectory(), "Tencent/QQfile_recv");
        wechat.mkdirs();
        qq.mkdirs();
        Files.write(new File(wechat, "route.pdf").toPath(), "%PDF-1.4 river route".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(qq, "list.txt").toPath(), "water, towel, head lamp".getBytes(StandardCharsets.UTF_8));
    }

    /** The phone's position: its GPS last fixed it by the river (read through Android's LocationManager). */
    static void location() {
        android.location.LocationManager manager = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(23.12);
        here.setLongitude(113.26);
        here.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(here);
    }

    /**
     * The phone's services: a service of the app's own (its manifest's) is built when the app first
     * starts or binds it; each start runs its onStartCommand, each bind connects with the binder
     * its onBind hands out (once per intent), the last unbind unbinds it, and it is destroyed once
     * it is stopped and no longer bound. As a phone's activity manager, each call changes the
     * service's state at once and the service's own steps run on the main looper after it, in call
     * order (an unbind, stop and new bind destroy it and build it anew). Other services stay with
     * Robolectric's record.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Services extends ShadowContextImpl {
        private static final Map<ComponentName, Service> running = new LinkedHashMap<>();
        private static final Set<ComponentName> started = new HashSet<>();
        private static final Map<ServiceConnection, Intent> bound = new HashMap<>();
        private static final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
        private static final List<String> destroyed = new ArrayList<>();
        private static int startId;
        private static boolean busy;

        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            final Intent intent = own(service);
            if (intent == null) {
                return super.startService(service);
            }
            started.add(intent.getComponent());
            post(new Runnable() {
                @Override
                public void run() {
                    service(intent.getComponent()).onStartCommand(intent, 0, ++startId);
                }
            });
            return intent.getComponent();
        }

        @Implementation(minSdk = Build.VERSION_CODES.O)
        @Override
        protected ComponentName startForegroundService(Intent service) {
            return startService(service);
        }

        @Implementation
        @Override
        protected boolean stopService(Intent service) {
            final Intent intent = own(service);
            if (intent == null) {
                return super.stopService(service);
            }
            boolean was = started.remove(intent.getComponent());
            destroyIfIdle(intent.getComponent());
            return was;
        }

        @Implementation
        @Override
        protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
            return bind(service, conn) || super.bindService(service, conn, flags);
        }

        @Implementation(minSdk = Build.VERSION_CODES.Q)
        @Override
        protected boolean bindService(Intent service, int flags, Executor executor, ServiceConnection conn) {
            return bind(service, conn) || super.bindService(service, flags, executor, conn);
        }

        @Implementation
        @Override
        protected void unbindService(final ServiceConnection conn) {
            final Intent intent = bound.remove(conn);
            if (intent == null) {
                super.unbindService(conn);
                return;
            }
            final ComponentName name = intent.getComponent();
            if (isBound(name)) {
                return;
            }
            for (final Intent.FilterComparison key : new ArrayList<>(binders.keySet())) {
                if (name.equals(key.getIntent().getComponent())) {
                    binders.remove(key);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            running.get(name).onUnbind(key.getIntent());
                        }
                    });
                }
            }
            destroyIfIdle(name);
        }

        private boolean bind(Intent service, final ServiceConnection conn) {
            final Intent intent = own(service);
            if (intent == null) {
                return false;
            }
            bound.put(conn, intent);
            post(new Runnable() {
                @Override
                public void run() {
                    if (bound.get(conn) != intent) {
                        return;
                    }
                    Service s = service(intent.getComponent());
                    Intent.FilterComparison key = new Intent.FilterComparison(intent);
                    if (!binders.containsKey(key)) {
                        binders.put(key, s.onBind(intent));
                    }
                    if (binders.get(key) != null) {
                        conn.onServiceConnected(intent.getComponent(), binders.get(key));
                    } else {
                        conn.onNullBinding(intent.getComponent());
                    }
                }
            });
            return true;
        }

        /** A copy of the intent naming the app's own service it starts, or null for another's. */
        private static Intent own(Intent service) {
            Application app = RuntimeEnvironment.getApplication();
            ResolveInfo info = app.getPackageManager().resolveService(service, 0);
            if (info == null || info.serviceInfo == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
                return null;
            }
            return new Intent(service).setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        }

        private static Service service(ComponentName name) {
            if (!running.containsKey(name)) {
                try {
                    running.put(name, Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class)).create().get());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return running.get(name);
        }

        /** Once neither started nor bound, the service's destroy is posted after its other steps. */
        private static void destroyIfIdle(final ComponentName name) {
            if (started.contains(name) || isBound(name)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (running.containsKey(name)) {
                        running.remove(name).onDestroy();
                        destroyed.add(name.getClassName().substring(name.getClassName().lastIndexOf('.') + 1));
                    }
                }
            });
        }

        /** The app ends: each running service is destroyed, and none is started or bound after. */
        static void end() {
            for (ComponentName name : new ArrayList<>(running.keySet())) {
                running.remove(name).onDestroy();
                destroyed.add(name.getClassName().substring(name.getClassName().lastIndexOf('.') + 1));
            }
            started.clear();
            bound.clear();
            binders.clear();
        }

        /** The running services by class name, each with whether it is started and bound. */
        static List<String> running() {
            List<String> names = new ArrayList<>();
            for (ComponentName name : running.keySet()) {
                String state = (started.contains(name) ? "started" : "") + (started.contains(name) && isBound(name) ? ", " : "")
                        + (isBound(name) ? "bound" : "");
                names.add(name.getClassName().substring(name.getClassName().lastIndexOf('.') + 1) + " (" + state + ")");
            }
            return names;
        }

        /** The services destroyed since the last call, by class name. */
        static List<String> destroyed() {
            List<String> names = new ArrayList<>(destroyed);
            destroyed.clear();
            return names;
        }

        private static boolean isBound(ComponentName name) {
            for (Intent other : bound.values()) {
                if (name.equals(other.getComponent())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Posts the service's step. Building a service runs the main looper (Robolectric's
         * controller), so a step falling due while another runs waits for the next of the host's.
         */
        private static void post(final Runnable step) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (busy) {
                        new Handler(Looper.getMainLooper()).postDelayed(this, 1);
                        return;
                    }
                    busy = true;
                    try {
                        step.run();
                    } finally {
                        busy = false;
                    }
                }
            });
        }
    }

    /**
     * The phone's picture library (Fresco) keeps pictures in its native memory, whose code is built for
     * phones only: here it keeps them in Java buffers, so pictures draw.
     */
    @Implements(ImagePipelineExperiments.class)
    public static class ImageMemory {
        @Implementation
        protected long getMemoryType() {
            return MemoryChunkType.BUFFER_MEMORY;
        }
    }

    /** Nor is its native transcoder: its Java one resizes pictures here. */
    @Implements(NativeCodeSetup.class)
    public static class ImageCode {
        @Implementation
        protected static boolean getUseNativeCode() {
            return false;
        }
    }

    /**
     * The phone's video decoder (the host decodes none): any video, the gallery's or a trimmed copy,
     * reads as 320x180 and 10 s and shows a frame at any time.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Decoder extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xff2e7d32);
            return frame;
        }

        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            if (keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) {
                return "320";
            }
            if (keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) {
                return "180";
            }
            return keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION ? "10000" : null;
        }
    }
}
