package net.duohuo.magappx.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.magappx.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command's host part: starts the app from its launcher as a phone would, carries out
 * the user's actions, one a line (tap, type, back, scroll, wait, shot), and prints the screen after each:
 * the top activity, its visible texts, the ids of the views that take taps, any dialog or popup
 * on top and a new toast. Activities the app starts are built and stacked; finished ones popped.
 */
public class Session {
    private final PrintStream out;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private int toasts;
    private Bitmap frame;

    public Session(PrintStream out) {
        this.out = out;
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
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1) {
                stack.get(i).pause().stop();
            }
            stack.get(i).destroy();
        }
    }

    private void act(String line) throws Exception {
        String[] words = line.split(" ", 3);
        String arg = line.substring(words[0].length()).trim();
        if (words[0].equals("tap")) {
            View v = find(arg, true);
            if (v == null) {
                out.println("  nothing shows " + arg);
                return;
            }
            if (!arg.equals(text(v)) && !arg.equals(idName(v))) {
                out.println("  tapped " + text(v));
            }
            tap(v);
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
        } else if (words[0].equals("scroll")) {
            List<View> windows = windows();
            View v = arg.isEmpty() ? scrollable(windows.get(windows.size() - 1), null) : find(arg, false);
            if (v == null) {
                out.println("  nothing scrolls " + arg);
                return;
            }
            if (v instanceof AbsListView) {
                ((AbsListView) v).scrollListBy(v.getHeight() * 3 / 4);
            } else {
                v.scrollBy(0, v.getHeight() * 3 / 4);
            }
        } else if (words[0].equals("shot")) {
            shot(arg);
        } else {
            out.println("  actions: tap <text or id>, type <id> <text>, back, scroll [id], wait <seconds>, shot <file.png>");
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            if (!stack.isEmpty()) {
                frame();
            }
            Thread.sleep(50);
        }
    }

    /** Builds the activities the app started and pops the finished ones. */
    private void follow() throws Exception {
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
            if (i < stack.size()) {
                c.destroy();
                continue;
            }
            c.pause();
            Integer code = requestCodes.remove(c.get());
            if (!stack.isEmpty()) {
                if (code != null && code >= 0) {
                    ShadowActivity finished = shadowOf(c.get());
                    shadowOf(top()).callOnActivityResult(code, finished.getResultCode(), finished.getResultIntent());
                }
                stack.get(stack.size() - 1).restart().resume();
            }
            c.stop().destroy();
        }
        if (!stack.isEmpty()) {
            shadowOf(stack.get(0).get()).setIsTaskRoot(true);
        }
    }

    private void start(Intent intent, int requestCode) throws Exception {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (name == null && info != null && info.activityInfo != null) {
            name = info.activityInfo.name;
        }
        if (name == null) {
            out.println("  (left the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        // only the task's bottom screen is its root: back on the others finishes them with their result
        shadowOf(c.get()).setIsTaskRoot(below == null);
        stack.add(c);
        requestCodes.put(c.get(), requestCode);
        c.setup();
        if (below != null) {
            below.stop();
        }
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
            collect(root, texts, taps, i > 0);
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
                collect(toast.getView(), texts, new ArrayList<String>(), true);
                text = String.join(" | ", texts);
            }
            out.println("  toast: " + text);
        }
    }

    /**
     * Visible texts in drawing order, and the views that take taps: by id (a dialog's by text), a
     * view without id by its first text in quotes.
     */
    private void collect(View v, List<String> texts, List<String> taps, boolean byText) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String text = text(v);
        if (text != null) {
            texts.add(text.length() > 60 ? text.substring(0, 60) + "…" : text);
        }
        if (v.isClickable()) {
            String label = byText && text != null ? text : idName(v);
            List<String> inner = new ArrayList<>();
            if (text != null) {
                inner.add(text);
            }
            for (int i = 0; label == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), inner, new ArrayList<String>(), false);
            }
            if (label != null || !inner.isEmpty()) {
                taps.add(label != null ? label : "\"" + inner.get(0) + "\"");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, taps, byText);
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

    /** The shown text field with this id name (the window's own content frame has an id too). */
    private static EditText field(View v, String id) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (v instanceof EditText && id.equals(idName(v))) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = field(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Taps the view or its nearest parent that takes taps; a list item by its list's item click. */
    private static void tap(View v) {
        View target = v;
        while (!target.isClickable()) {
            ViewParent parent = target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (!(parent instanceof View)) {
                target = v;
                break;
            }
            target = (View) parent;
        }
        TestApp.click(target);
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
