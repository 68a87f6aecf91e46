package net.duohuo.magappx.start;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.QiniuServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (tools/start): the app's server, chat and cloud storage stand-ins on this machine, and the
 * app under Robolectric driven by the actions read from standard input. Run with plain java on the
 * test class path (surefire's fork does not hand standard input on).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        try {
            new Session(new PrintStream(System.out, true, "UTF-8"))
                    .run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
        } finally {
            cloud.stop();
            chat.halt();
            server.stop();
        }
    }
}
