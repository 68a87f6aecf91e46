/*
 * Checks the route table by gathering every page name the app can open and opening each one from a
 * plain activity. The names are the static builder methods of UrlSchemeProxy plus the names found
 * in link literals under src/main/java. Robolectric records started activities on the application
 * shadow, so next() drains any earlier intent before each open and reads the new one after it. A
 * name listed as unknown in README.md must land on CommonWebActivity with DEFAULT_WAP when opened
 * by link, and must start nothing when opened by its builder. Every other name must start some
 * other declared screen, and a second test follows the email builder into its two forms.
 */
package net.duohuo.core.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.ErrorActivity;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.fragment.RegisterMailFragment;
import net.duohuo.magappx.main.login.fragment.VerifyMailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The route table over every page name the code opens: each opens a declared screen, or is one of
 * the README's unknown pages and opens the default web page (by link) or nothing (by builder).
 */
@RunWith(RobolectricTestRunner.class)
public class UrlSchemeProxyTest {
    /**
     * The exact url extra the unknown-page fallback must carry; only a CommonWebActivity start
     * with this url counts as the fallback.
     */
    static final String DEFAULT_WAP = "https://app.portal.example/mag/index/v1/index/defaultWap";
    /**
     * Launching context for every open, built fresh in setUp before each test.
     */
    Activity from;

    @Before
    public void setUp() {
        TestApp.init(false);
        from = Robolectric.buildActivity(ErrorActivity.class).setup().get();
    }

    /**
     * Pops the oldest started-activity intent not yet read, or null when none is left; each call
     * consumes one entry, so the order of calls matters.
     */
    Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builder names, and the names the sources write into links (app_code + "://name", "magapp://name"). */
    static Set<String> pageNamesOfTheCode(Set<String> builders) throws Exception {
        // Starts from the builder names so that a page reachable only by builder is still covered;
        // the TreeSet sorts the names and drops duplicates, so a name written in many files is
        // tested once.
        Set<String> names = new TreeSet<>(builders);
        // Matches a double quote followed by either "://" (the tail of an app_code + "://name"
        // literal) or the fixed scheme before it, and captures the run of letters and underscores
        // after it: in "://userHome?id=" the group is userHome, and a name is cut at its first
        // digit or hyphen.
        Pattern link = Pattern.compile("\"(?:magapp)?://([A-Za-z_]+)");
        // Paths are relative to the working directory, so the test must run from the module root
        // where src/main/java and README.md sit; try-with-resources closes the walk.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // Casting the method reference to Iterable lets the filtered stream be walked in a
            // plain for loop, so the IOException from readAllBytes propagates out of the method
            // instead of being trapped inside a lambda.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Matcher m = link.matcher(new String(Files.readAllBytes(f), "UTF-8"));
                while (m.find()) {
                    names.add(m.group(1));
                }
            }
        }
        return names;
    }

    /**
     * Returns the backticked single-word names in the README paragraph that starts at "Unknown
     * pages:" and ends at the next blank line. If either marker is missing, indexOf gives -1 and
     * substring throws StringIndexOutOfBoundsException.
     */
    static Set<String> unknownPagesOfTheReadme() throws Exception {
        String readme = new String(Files.readAllBytes(new File("README.md").toPath()), "UTF-8");
        String list = readme.substring(readme.indexOf("Unknown pages:"));
        list = list.substring(0, list.indexOf("\n\n"));
        Set<String> names = new TreeSet<>();
        Matcher m = Pattern.compile("`(\\w+)`").matcher(list);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    @Test
    public void everyPageNameOfTheCodeOpensAScreenOrIsAnUnknownPageOfTheReadme() throws Exception {
        Set<String> builders = new TreeSet<>();
        for (Method m : UrlSchemeProxy.class.getDeclaredMethods()) {
            // A builder is a static method that returns UrlSchemeProxy and takes only a Context,
            // like email(Context); overloads with other parameters are left out.
            if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == UrlSchemeProxy.class
                    && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == Context.class) {
                builders.add(m.getName());
            }
        }
        Set<String> unknown = unknownPagesOfTheReadme();
        Set<String> names = pageNamesOfTheCode(builders);
        // Every unknown page named in the README must also appear in the code, so a stale README
        // entry fails here instead of passing unnoticed.
        assertTrue(names.containsAll(unknown));
        for (String name : names) {
            // Drains whatever the previous iteration's builder call started, so the read below
            // sees only this link's start.
            next();
            // Opens the bare name as the app's own link with no query, e.g. appcode +
            // "://userHome".
            UrlScheme.toUrl(from, UrlScheme.appcode + "://" + name);
            Intent opened = next();
            assertNotNull(name, opened);
            // Counts as the fallback only when both the activity and the url match; a real web
            // route with some other url is not the fallback.
            boolean web = opened.getComponent().getClassName().equals(CommonWebActivity.class.getName())
                    && DEFAULT_WAP.equals(opened.getStringExtra("url"));
            // Checked both ways: an unknown name must fall back, and a known name must not. The
            // name is the failure message.
            assertEquals(name, unknown.contains(name), web);
            // the screen is declared in the manifest
            from.getPackageManager().getActivityInfo(opened.getComponent(), 0);
            if (builders.contains(name)) {
                ((UrlSchemeProxy) UrlSchemeProxy.class.getMethod(name, Context.class).invoke(null, from)).go();
                Intent built = next();
                // By builder, an unknown page starts nothing at all, while a known one must start
                // exactly something.
                assertEquals(name, unknown.contains(name), built == null);
            }
        }
    }

    @Test
    public void theEmailPageIsTheRegisterFormForRegisterTypesAndTheMailCodeFormForOthers() {
        // The type "qq_register " carries a trailing space and must still choose the register
        // form. The headUrl holds ? and &, so the later check shows it was escaped into the url
        // extra and decoded back whole rather than split into separate params.
        UrlSchemeProxy.email(from).type("qq_register ").name("amy").headUrl("https://p.example/a.png?x=1&y=2").go();
        Intent register = next();
        assertEquals(FragmentDisplayActivity.class.getName(), register.getComponent().getClassName());
        // The fragment is rebuilt from the url extra alone, so that url carries the whole route
        // into FragmentDisplayActivity.
        assertTrue(UrlScheme.urlToFragment(register.getStringExtra("url")) instanceof RegisterMailFragment);
        assertEquals("https://p.example/a.png?x=1&y=2", UrlScheme.getParamMap(register.getStringExtra("url")).getString("headUrl"));

        // A type without "register", such as the forget-password one, must get the mail code form
        // instead.
        UrlSchemeProxy.email(from).type("type_email_forget_pwd").go();
        assertTrue(UrlScheme.urlToFragment(next().getStringExtra("url")) instanceof VerifyMailFragment);
        // Each go() starts exactly one screen, so after the two reads nothing remains.
        assertNull(next());
    }
}
