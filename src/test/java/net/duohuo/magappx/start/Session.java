package net.duohuo.magappx.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageService;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedChoreographer;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command's host part: starts the app from its launcher as a phone would, carries out
 * the user's actions, one a line (tap, hold, taps, type, key, pick, drag, back, scroll, swipe, wait, shot, clip, open, say, push,
 * alarm, reopen), and prints the screen after each: the top activity, its visible texts, the ids of the views
 * that take taps, any dialog or popup on top, a new toast or notification, the app's services
 * destroyed since and those running when they changed. Activities the app starts are built and stacked; finished ones popped.
 */
public class Session {
    private final PrintStream out;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** The screen each one's result goes to: the one that started it, or with FLAG_ACTIVITY_FORWARD_RESULT that one's own. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /** Finished screens whose result waits for their caller to resume, as a phone holds it. */
    private final List<Activity> results = new ArrayList<>();
    /** Finished screens whose stop and destroy wait for the next step, as a phone's do for the screen below going idle. */
    private final List<ActivityController<? extends Activity>> gone = new ArrayList<>();
    private int toasts;
    private int notifications;
    /** The running services as last printed. */
    private String services = "";
    private Bitmap frame;
    /** Whether the next screen numbers its tap targets (the taps action) for tap #n. */
    private boolean numbered;
    private ChatServer chat;
    private static final String[] IME_ACTIONS = {"unspecified", "none", "go", "search", "send", "next", "done", "previous"};

    public Session(PrintStream out) {
        this.out = out;
    }

    /** The chat server through which the site's other users send (the say action). */
    public Session chat(ChatServer chat) {
        this.chat = chat;
        return this;
    }

    public void run(BufferedReader in) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
            idle(300);
        } catch (Throwable e) {
            crash(e);
        }
        print();
        String line;
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            try {
                act(line);
            } catch (Throwable e) {
                crash(e);
            }
            print();
        }
        end();
    }

    /** Ends the app's screens: the top one pauses and stops, then all are destroyed. */
    private void end() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1) {
                stack.get(i).pause().stop();
            }
            stack.get(i).destroy();
        }
        for (ActivityController<? extends Activity> c : gone) {
            c.stop().destroy();
        }
        stack.clear();
        gone.clear();
    }

    /**
     * The user closes the app and opens it again from its launcher: its screens end as at the end
     * of input, its services are destroyed, what it still had queued on the main thread is dropped,
     * then the application starts anew (its onCreate, with no callbacks of the old one) and so does
     * the launcher screen. Its files, databases and preferences stay, as on a phone.
     */
    private void reopen() throws Exception {
        end();
        Start.Services.end();
        ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        ReflectionHelpers.callStaticMethod(ShadowPausedChoreographer.class, "resetChoreographers");
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.<List<?>>getField(app, "mActivityLifecycleCallbacks").clear();
        app.onCreate();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    }

    private void act(String line) throws Exception {
        String[] words = line.split(" ", 3);
        String arg = line.substring(words[0].length()).trim();
        if (words[0].equals("tap") || words[0].equals("hold")) {
            String done = words[0].equals("tap") ? "tapped" : "held";
            View v = arg.matches("#[0-9]+") ? target(Integer.parseInt(arg.substring(1)), done) : find(arg, true);
            if (v == null) {
                out.println("  nothing shows " + arg);
                return;
            }
            boolean link = words[0].equals("tap") && !arg.matches("#[0-9]+") && link(v, arg);
            if (link) {
                out.println("  tapped link " + arg + " in " + text(v));
            } else if (!arg.equals(text(v)) && !arg.equals(idName(v)) && !arg.startsWith("#")) {
                out.println("  " + done + " " + text(v));
            }
            if (link) {
                touch((TextView) v, arg);
                step(shadowOf(Looper.getMainLooper()), 0);
            } else if (words[0].equals("tap")) {
                tap(v);
            } else {
                hold(v);
            }
        } else if (words[0].equals("type") && words.length == 3) {
            List<View> windows = windows();
            View v = field(windows.get(windows.size() - 1), words[1]);
            if (v == null) {
                out.println("  no text field " + words[1]);
                return;
            }
            v.requestFocus();
            ((EditText) v).setText(words[2]);
        } else if (words[0].equals("back")) {
            List<View> windows = windows();
            View root = windows.get(windows.size() - 1);
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            if (windows.size() == 1 && top().isFinishing()) {
                // Robolectric's back finishes the screen past the app's own finish(), which a phone runs
                top().finish();
            }
        } else if (words[0].equals("wait")) {
            idle((long) (Double.parseDouble(arg) * 1000));
            return;
        } else if (words[0].equals("scroll") || words[0].equals("swipe")) {
            List<View> windows = windows();
            View v = arg.isEmpty() ? scrollable(windows.get(windows.size() - 1), null) : find(arg, false);
            if (v == null) {
                out.println("  nothing scrolls " + arg);
                return;
            }
            if (words[0].equals("swipe")) {
                swipe(v);
            } else if (v instanceof AbsListView) {
                ((AbsListView) v).scrollListBy(v.getHeight() * 3 / 4);
            } else {
                v.scrollBy(0, v.getHeight() * 3 / 4);
            }
        } else if (words[0].equals("shot")) {
            shot(arg);
        } else if (words[0].equals("taps")) {
            numbered = true;
            return;
        } else if (words[0].equals("key")) {
            List<View> windows = windows();
            EditText v = field(windows.get(windows.size() - 1), arg);
            if (v == null) {
                out.println("  no text field " + arg);
                return;
            }
            // the keyboard's action key sends the field's own action (a plain field's is done)
            int action = v.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            action = action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action;
            out.println("  pressed " + IME_ACTIONS[action]);
            v.onEditorAction(action);
        } else if (words[0].equals("pick") && words.length == 3) {
            View v = find(words[1], false);
            if (!(v instanceof NumberPicker)) {
                out.println("  no number picker " + words[1]);
                return;
            }
            pick((NumberPicker) v, words[2]);
        } else if (words[0].equals("drag") && words.length == 3) {
            View v = words[1].matches("#[0-9]+") ? target(Integer.parseInt(words[1].substring(1)), "dragged") : find(words[1], false);
            if (v == null) {
                out.println("  nothing shows " + words[1]);
                return;
            }
            drag(v, Float.parseFloat(words[2]));
        } else if (words[0].equals("clip")) {
            // another app puts the text on the clipboard, then the user comes back to this one
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, arg));
            ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
            c.pause().stop();
            idle(300);
            c.restart().resume();
        } else if (words[0].equals("open")) {
            // another app opens the link (the app's scheme), as the phone's browser does
            start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg)), -1);
        } else if (words[0].equals("say") && words.length == 3) {
            say(words[1], words[2]);
        } else if (words[0].equals("push")) {
            push(arg);
        } else if (words[0].equals("alarm")) {
            alarm();
        } else if (words[0].equals("reopen")) {
            reopen();
        } else {
            out.println("  actions: tap <text, id or #n>, hold <text, id or #n>, taps, type <id[#n]> <text>, key <id>, pick <id> <number>, drag <id or #n> <fraction>, back, scroll [id], "
                    + "wait <seconds>, shot <file.png>, clip <text>, open <link>, say <account[@group]> <text or json>, push <json>, alarm, reopen");
            return;
        }
        idle(300);
    }

    /**
     * Lets the app's time pass in steps of 50 ms: the app's threads run in real time, the main
     * looper runs what is due with its clock 100 ms on a step (the app's delays pass twice as fast),
     * a frame is drawn, and the main thread's own work is not counted (a phone does it much quicker
     * than the host).
     */
    private void idle(long millis) throws Exception {
        for (long step = 0; step < millis && !stack.isEmpty(); step += 50) {
            step(shadowOf(Looper.getMainLooper()), 100);
            follow();
            if (!stack.isEmpty()) {
                frame();
            }
            Thread.sleep(50);
        }
    }

    /**
     * Runs what falls due on the main looper in the next millis of its clock, one task at a time, as
     * the looper's idleFor does, but ends at its time: what the app keeps posting anew (an endless
     * animation's frames) past a second of the host's time waits for the next step.
     */
    private static void step(ShadowLooper looper, long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        long stop = System.nanoTime() + 1_000_000_000L;
        Duration next;
        while (System.nanoTime() < stop && !(next = looper.getNextScheduledTaskTime()).isZero() && next.toMillis() <= end) {
            looper.runOneTask();
        }
        if (SystemClock.uptimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        }
    }

    /**
     * Builds the activities the app started and pops the finished ones: the one below resumes at
     * once, a popped one stops and is destroyed on the next step (after what the app posted meanwhile).
     */
    private void follow() throws Exception {
        for (ActivityController<? extends Activity> c : gone) {
            c.stop().destroy();
        }
        gone.clear();
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            start(next.intent, next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) {
                continue;
            }
            stack.remove(i);
            results.add(c.get());
            if (i < stack.size()) {
                c.destroy();
                continue;
            }
            c.pause();
            if (!stack.isEmpty()) {
                results(top());
                stack.get(stack.size() - 1).restart().resume();
            }
            gone.add(c);
        }
        if (!stack.isEmpty()) {
            shadowOf(stack.get(0).get()).setIsTaskRoot(true);
        }
    }

    /** Hands the caller, as it resumes, the results of the finished screens it started for one, in the order they finished. */
    private void results(Activity caller) {
        for (Activity finished : new ArrayList<>(results)) {
            if (callers.get(finished) != caller) {
                continue;
            }
            results.remove(finished);
            Integer code = requestCodes.remove(finished);
            if (code != null && code >= 0) {
                shadowOf(caller).callOnActivityResult(code, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        }
    }

    private void start(Intent intent, int requestCode) throws Exception {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (name == null && info != null && info.activityInfo != null) {
            name = info.activityInfo.name;
        }
        if (name == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            ask(intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES), requestCode);
            return;
        }
        if (name == null) {
            out.println("  (left the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        if (info != null && info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // a single-task screen that is open takes the new intent itself; the screens above it close
            for (int i = 0; i < stack.size(); i++) {
                ActivityController<? extends Activity> task = stack.get(i);
                if (task.get().getClass() == type && !task.get().isFinishing()) {
                    boolean covered = i < stack.size() - 1;
                    for (int j = stack.size() - 1; j > i; j--) {
                        ActivityController<? extends Activity> above = stack.remove(j);
                        requestCodes.remove(above.get());
                        above.get().finish();
                        if (j == stack.size()) {
                            above.pause();
                            gone.add(above);
                        } else {
                            above.destroy();
                        }
                    }
                    task.newIntent(intent);
                    if (covered) {
                        results(task.get());
                        task.restart().resume();
                    }
                    return;
                }
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        Activity caller = below == null ? null : below.get();
        if (caller != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
            // the new screen takes over the result the starting one owes its caller
            requestCode = requestCodes.put(caller, -1);
            caller = callers.get(caller);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        // only the task's bottom screen is its root: back on the others finishes them with their result
        shadowOf(c.get()).setIsTaskRoot(below == null);
        stack.add(c);
        // the phone has one alarm service: the screen's is the application's
        ((ShadowContextImpl) Shadow.extract(c.get().getBaseContext())).setSystemService(Context.ALARM_SERVICE,
                RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        requestCodes.put(c.get(), requestCode);
        callers.put(c.get(), caller);
        show(c);
        if (below != null) {
            below.stop();
        }
    }

    /**
     * Builds the screen up to resumed and shown, as ActivityController.setup() does, but leaves what it
     * posted to the step that follows: setup() idles the main looper until nothing is due, which an
     * endless animation never lets happen (each frame's vsync moves the clock on).
     */
    private static void show(ActivityController<? extends Activity> c) {
        c.create().start().postCreate(null).resume();
        final Activity activity = c.get();
        shadowOf(Looper.getMainLooper()).runPaused(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                ReflectionHelpers.setField(Activity.class, activity, "mDecor", activity.getWindow().getDecorView());
                ReflectionHelpers.callInstanceMethod(Activity.class, activity, "makeVisible");
            }
        });
        c.topActivityResumed(true);
    }

    /**
     * The phone's permission dialog over the screen that asked (which pauses under it): 允许 grants
     * the permissions it has not yet, 拒绝 or back refuses them; the answer then goes to the screen's
     * onRequestPermissionsResult and it resumes. Permissions already granted are answered at once.
     */
    private void ask(final String[] names, final int requestCode) {
        final ActivityController<? extends Activity> asker = stack.get(stack.size() - 1);
        final Application app = RuntimeEnvironment.getApplication();
        List<String> asked = new ArrayList<>();
        for (String permission : names) {
            if (app.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                asked.add(permission.substring(permission.lastIndexOf('.') + 1));
            }
        }
        if (asked.isEmpty()) {
            answer(asker.get(), names, requestCode);
            return;
        }
        out.println("  permission asked: " + String.join(", ", names));
        asker.pause();
        new AlertDialog.Builder(asker.get()).setTitle("要允许此应用使用以下权限吗？").setMessage(String.join("\n", asked))
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shadowOf(app).grantPermissions(names);
                    }
                })
                .setNegativeButton("拒绝", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        answer(asker.get(), names, requestCode);
                        asker.resume();
                    }
                }).show();
    }

    /** Hands the permissions' state to the screen that asked, as the phone's dialog returns it. */
    private static void answer(Activity asker, String[] names, int requestCode) {
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = asker.checkSelfPermission(names[i]);
        }
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(asker).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, data);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The top activity's window and the windows (dialogs, popups) shown over it, bottom first. */
    private List<View> windows() {
        Activity top = top();
        List<View> windows = new ArrayList<>();
        windows.add(top.getWindow().getDecorView());
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            if (root.getVisibility() == View.VISIBLE && activityOf(root.getContext()) == top) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private void print() {
        if (stack.isEmpty()) {
            out.println("screen: none, the app has ended");
            return;
        }
        List<View> windows = windows();
        out.println("screen: " + top().getClass().getName());
        for (int i = 0; i < windows.size(); i++) {
            View root = windows.get(i);
            List<String> texts = new ArrayList<>();
            List<String> taps = new ArrayList<>();
            collect(root, texts, taps, i > 0, numbered && i == windows.size() - 1 ? new ArrayList<View>() : null);
            String indent = i == 0 ? "  " : "    ";
            if (i > 0) {
                out.println("  " + (root.getClass().getSimpleName().equals("DecorView") ? "dialog:" : "popup:"));
            }
            out.println(indent + "texts: " + String.join(" | ", texts));
            out.println(indent + (i == 0 ? "taps: " : "buttons: ") + String.join(" | ", taps));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            String text = ShadowToast.getTextOfLatestToast();
            Toast toast = ShadowToast.getLatestToast();
            if (text == null && toast.getView() != null) {
                List<String> texts = new ArrayList<>();
                collect(toast.getView(), texts, new ArrayList<String>(), true, null);
                text = String.join(" | ", texts);
            }
            out.println("  toast: " + text);
        }
        List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (int i = notifications; i < posted.size(); i++) {
            Bundle extras = posted.get(i).extras;
            out.println("  notification: " + extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        notifications = posted.size();
        List<String> destroyed = Start.Services.destroyed();
        if (!destroyed.isEmpty()) {
            out.println("  services destroyed: " + String.join(" | ", destroyed));
        }
        String running = String.join(" | ", Start.Services.running());
        if (!running.equals(services) || !destroyed.isEmpty()) {
            out.println("  services: " + (running.isEmpty() ? "none" : running));
            services = running;
        }
        numbered = false;
    }

    /**
     * Visible texts in drawing order, and the views that take taps: by id (a dialog's by text), a
     * view without id by its first text in quotes. With a list of targets each tap is numbered
     * (#n, its place in that list), and so is each seek bar (a finger drags it), a view with neither
     * word nor id by its class in brackets.
     */
    private void collect(View v, List<String> texts, List<String> taps, boolean byText, List<View> targets) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String text = text(v);
        if (text != null) {
            texts.add(text.length() > 60 ? text.substring(0, 60) + "…" : text);
        }
        if (v.isClickable() || targets != null && v instanceof AbsSeekBar) {
            String label = byText && text != null ? text : idName(v);
            List<String> inner = new ArrayList<>();
            if (text != null) {
                inner.add(text);
            }
            for (int i = 0; label == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), inner, new ArrayList<String>(), false, null);
            }
            if (label == null && !inner.isEmpty()) {
                label = "\"" + inner.get(0) + "\"";
            }
            if (targets != null) {
                targets.add(v);
                taps.add("#" + targets.size() + " " + (label != null ? label : "(" + v.getClass().getSimpleName() + ")"));
            } else if (label != null) {
                taps.add(label);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, taps, byText, targets);
            }
        }
    }

    private static String text(View v) {
        if (!(v instanceof TextView)) {
            return null;
        }
        TextView t = (TextView) v;
        CharSequence text = t.getText().length() > 0 ? t.getText()
                : t.getHint() != null && t.getHint().length() > 0 ? "[" + t.getHint() + "]" : null;
        return text == null ? null : text.toString().replace('\n', ' ').trim();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The shown view with this text or id name in the topmost window (a dialog or popup takes the
     * taps while it shows); else the first whose text holds it.
     */
    private View find(String what, boolean partText) {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        View v = find(top, what, false);
        return v == null && partText ? find(top, what, true) : v;
    }

    /** The n-th tap target of the topmost window, as the taps action numbers them, printed as tapped or dragged. */
    private View target(int n, String done) {
        List<View> windows = windows();
        List<View> targets = new ArrayList<>();
        List<String> taps = new ArrayList<>();
        collect(windows.get(windows.size() - 1), new ArrayList<String>(), taps, windows.size() > 1, targets);
        if (n < 1 || n > targets.size()) {
            return null;
        }
        out.println("  " + done + " " + taps.get(n - 1));
        return targets.get(n - 1);
    }

    private static View find(View v, String what, boolean part) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        String text = text(v);
        if (part ? text != null && text.contains(what) : what.equals(text) || what.equals(idName(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The shown text field with this id name (the window's own content frame has an id too); else
     * the first text field inside the view of that name (a code box holding an unnamed field). A name
     * with #n (des#2) gives the n-th of them.
     */
    private static EditText field(View root, String id) {
        String[] named = id.split("#(?=[0-9]+$)");
        int n = named.length > 1 ? Integer.parseInt(named[1]) : 1;
        List<EditText> found = new ArrayList<>();
        fields(root, named[0], false, found);
        if (found.isEmpty()) {
            fields(root, named[0], true, found);
        }
        return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
    }

    /** The shown text fields with this id name (all with none), or, inside, those in the views of that name, in order. */
    private static void fields(View v, String id, boolean inside, List<EditText> found) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof EditText && (id == null || id.equals(idName(v)))) {
            found.add((EditText) v);
            return;
        }
        if (inside && v instanceof ViewGroup && v.getId() != android.R.id.content && id.equals(idName(v))) {
            fields(v, null, false, found);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                fields(group.getChildAt(i), id, inside, found);
            }
        }
    }

    /** The largest shown view in this window that can scroll down (a swipe up moves it). */
    private static View scrollable(View v, View best) {
        Rect shown = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(shown)) {
            return best;
        }
        if (v.canScrollVertically(1) && (best == null || shown.height() > best.getHeight())) {
            best = v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                best = scrollable(group.getChildAt(i), best);
            }
        }
        return best;
    }

    /** Taps the view or its nearest parent that takes taps; a list item by its list's item click; else nothing. */
    private void tap(View v) {
        View target = v;
        while (!target.isClickable()) {
            ViewParent parent = target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                step(shadowOf(Looper.getMainLooper()), 0);
                return;
            }
            if (!(parent instanceof View)) {
                out.println("  tapped nothing: " + (text(v) != null ? text(v) : idName(v)) + " takes no taps");
                return;
            }
            target = (View) parent;
        }
        // past the double-tap guards, as TestApp.click, but the looper runs only what is due, up to
        // a second, as a step does: a screen that lays itself out anew on each pass keeps going after
        TestApp.resetClickGuards();
        target.performClick();
        step(shadowOf(Looper.getMainLooper()), 0);
    }

    /** Whether the words lie in a link (a ClickableSpan, as a post's #topic#) of the view's text. */
    private static boolean link(View v, String words) {
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        int at = text instanceof Spanned ? text.toString().indexOf(words) : -1;
        for (ClickableSpan span : at < 0 ? new ClickableSpan[0] : ((Spanned) text).getSpans(at, at + words.length(), ClickableSpan.class)) {
            if (((Spanned) text).getSpanStart(span) <= at && ((Spanned) text).getSpanEnd(span) >= at + words.length()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A finger's tap on the middle of the words in the text view, through its window, as a phone
     * hands it on: the text's movement method or touch listener clicks the link under it.
     */
    private static void touch(TextView t, String words) {
        int off = t.getText().toString().indexOf(words) + words.length() / 2;
        Layout layout = t.getLayout();
        int line = layout.getLineForOffset(off);
        int[] at = new int[2];
        t.getLocationInWindow(at);
        float x = at[0] + t.getTotalPaddingLeft() - t.getScrollX() + layout.getPrimaryHorizontal(off);
        float y = at[1] + t.getTotalPaddingTop() - t.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        finger(t.getRootView(), x, y, x, y);
    }

    /** A long press on the view or its nearest parent that takes one, through its own listener; else nothing. */
    private void hold(View v) {
        View target = v;
        while (!target.isLongClickable()) {
            if (!(target.getParent() instanceof View)) {
                out.println("  held nothing: " + (text(v) != null ? text(v) : idName(v)) + " takes no long press");
                return;
            }
            target = (View) target.getParent();
        }
        target.performLongClick();
        step(shadowOf(Looper.getMainLooper()), 0);
    }

    /**
     * A user types the number into the picker's own field and presses done: the field lets it go,
     * and the picker takes the number as its value and tells its listener (a time picker its time).
     */
    private static void pick(NumberPicker picker, String number) {
        List<EditText> fields = new ArrayList<>();
        fields(picker, null, false, fields);
        EditText input = fields.get(0);
        input.requestFocus();
        input.setText(number);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * A finger's drag on the view, through its window as a phone hands touches on: down at its
     * centre, moves to the point at that fraction of its width, up there.
     */
    private void drag(View v, float fraction) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        finger(v.getRootView(), at[0] + v.getWidth() / 2f, y, at[0] + v.getWidth() * Math.max(0f, Math.min(1f, fraction)), y);
    }

    /**
     * A finger's quick swipe up on the view, through its window: down at three quarters of its shown
     * height, up at a quarter, fast enough to fling (a pager that snaps goes on to its next page).
     */
    private static void swipe(View v) {
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        finger(v.getRootView(), shown.centerX(), shown.top + shown.height() * 3 / 4f, shown.centerX(), shown.top + shown.height() / 4f);
    }

    /** Touches down on the window at one point, moves to the other in ten steps of 16 ms, and lifts there. */
    private static void finger(View root, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * A user of site.json sends from his own phone, and the chat server relays it as it relays any
     * user's send: to the signed-in user, or, named after the account (zhou@江边跑友群), to that group of
     * site.json's (by name or id) and its other members. A text, or given as JSON the fields of a
     * message of any kind the chat reads (body_type, content, ext), which take the text's place.
     */
    private void say(String who, String text) throws IOException {
        String account = who.split("@")[0];
        String group = who.contains("@") ? who.substring(who.indexOf('@') + 1) : null;
        JSONObject site;
        try (InputStream in = Session.class.getResourceAsStream("/site.json")) {
            site = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JSONObject from = null;
        JSONArray users = site.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (account.equals(users.getJSONObject(i).getString("account"))) {
                from = users.getJSONObject(i).getJSONObject("data");
            }
        }
        JSONObject room = null;
        JSONArray groups = site.getJSONArray("groups");
        for (int i = 0; group != null && i < groups.size(); i++) {
            JSONObject each = groups.getJSONObject(i);
            if (group.equals(each.getString("groupname")) || group.equals(each.getString("groupid")) || group.equals(each.getString("id"))) {
                room = each;
            }
        }
        int me = Ioc.get(UserPreference.class).userId;
        if (chat == null || from == null || me <= 0 || group != null && room == null) {
            out.println(chat == null ? "  no chat server" : from == null ? "  no site user " + account : me <= 0 ? "  nobody is signed in" : "  no site group " + group);
            return;
        }
        JSONObject sent = new JSONObject();
        sent.put("from_user_id", "user" + from.getString("user_id"));
        sent.put(room == null ? "to_user_id" : "group_id", room == null ? "user" + me : room.getString("groupid"));
        sent.put("msg_type", "msg");
        sent.put("body_type", 1);
        sent.put("content", new JSONObject().fluentPut("text", text));
        sent.put("ext", new JSONObject());
        if (text.startsWith("{")) {
            sent.putAll(JSON.parseObject(text));
        }
        List<String> members = new ArrayList<>();
        for (Object member : room == null ? new JSONArray() : room.getJSONArray("members")) {
            members.add("user" + member);
        }
        chat.relay(sent, members);
    }

    /**
     * The push SDK's delivery: the service the app registered with it gets the message (the
     * UMessage JSON as the "body" extra) on a worker thread, then is done with.
     */
    private void push(String json) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = PushAgent.getInstance(app).getPushIntentServiceClass();
        // the SDK's registration doesn't complete on this host, which leaves the service it names
        // unrecorded: then the app's service of the SDK's kind, from its manifest
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            if ((name == null || name.isEmpty()) && UmengMessageService.class.isAssignableFrom(Class.forName(info.name))) {
                name = info.name;
            }
        }
        if (name == null || name.isEmpty()) {
            out.println("  no push service registered");
            return;
        }
        final Intent intent = new Intent().setClassName(app, name).putExtra("body", json);
        final ServiceController<? extends Service> c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ((UmengMessageService) c.get()).onMessage(c.get(), intent);
            }
        });
        worker.start();
        worker.join(5000);
        c.destroy();
    }

    /**
     * The phone's clock reaches the next alarm the app set: its intent is sent. The phone has one
     * alarm service, the application's, which each screen is given.
     */
    private void alarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        if (next == null) {
            out.println("  no alarm set");
            return;
        }
        out.println("  alarm: " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(next.getTriggerAtMs()))
                + (next.operation == null ? "" : " " + shadowOf(next.operation).getSavedIntent()));
        alarms.fireAlarm(next);
    }

    /**
     * Draws the top activity and the windows over it, each placed by its gravity, as the screen
     * does on each frame (a pager's or list's scroll moves on drawing).
     */
    private Bitmap frame() {
        List<View> windows = windows();
        View decor = windows.get(0);
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        if (screen.isEmpty()) {
            return null;
        }
        if (frame == null || frame.getWidth() != screen.width() || frame.getHeight() != screen.height()) {
            frame = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        }
        frame.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(frame);
        decor.draw(canvas);
        for (int i = 1; i < windows.size(); i++) {
            View root = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return frame;
    }

    private void shot(String file) throws IOException {
        Bitmap bitmap = frame();
        try (FileOutputStream file_out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file_out);
        }
        out.println("  shot: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private void crash(Throwable e) {
        out.println("  crash: " + e);
        StackTraceElement[] frames = e.getStackTrace();
        for (int i = 0; i < Math.min(4, frames.length); i++) {
            out.println("    at " + frames[i]);
        }
    }
}
