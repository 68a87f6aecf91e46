package net.duohuo.magappx.start;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import net.duohuo.magappx.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's path: the actions read one a line, activities followed as the app starts
 * them, and the screen printed after each action.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void consentThenTheIndexIsPrinted() throws Exception {
        LocalServer server = new LocalServer().site();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            new Session(new PrintStream(printed, true, "UTF-8")).run(new BufferedReader(new StringReader("tap 同意\nwait 4\n")));
        } finally {
            server.stop();
        }
        String[] screens = printed.toString("UTF-8").split("> ");
        assertTrue(screens[0], screens[0].startsWith("screen: net.duohuo.magappx.main.WelcomeActivity") && screens[0].contains("buttons: 查看协议 | 同意"));
        assertTrue(screens[2], screens[2].contains("screen: net.duohuo.magappx.main.IndexTabActivity"));
    }
}
