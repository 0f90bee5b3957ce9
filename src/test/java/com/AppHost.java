/*
 * Drives the app under Robolectric the way the system would. It keeps a stack of activity
 * controllers and a map of started services, and runs a step loop that sleeps for real time and
 * then advances the main looper by the same 40 ms. Each step drains the shadow application's
 * queues of stopped services, started services and started activities, in that order. It then
 * removes finished activities, resumes whatever they uncovered, and reports a newly shown dialog
 * to the watcher. Tests call launch first, then pump, until or waitFor, and close last to tear
 * everything down.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the app under Robolectric, and no more: it starts the manifest's launcher activity, starts each
 * activity and service the app asks for as Android would, pauses, stops and destroys what finishes or is covered, and
 * lets the main looper run alongside real time (background work runs on real threads).
 */
public class AppHost {

    /** Told of each screen as it is left and of dialogs as they show. */
    public interface Watcher {
        /**
         * Called before the activity is covered or paused, so its views are still drawn as the
         * user left them; also called for the screen still on top at the end of a run.
         */
        void screen(Activity activity, String why);

        /**
         * Called once per dialog instance, on the first step that finds it both the latest dialog
         * and showing.
         */
        void dialog(Dialog dialog);
    }

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head of the deque is the top screen: push and peek work on the head, so iteration runs
     * from the top screen down.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Keyed by service class name, so a second start of the same service reuses its controller and
     * only delivers another start command.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Remembers the dialog already reported, because getLatestDialog keeps returning the same one
     * on later steps.
     */
    private Dialog lastDialog;
    /**
     * May stay null; every use of it is guarded.
     */
    public Watcher watcher;
    /** Intents no activity of the app takes (a call, another app's scanner), in order. */
    public final List<Intent> leftToSystem = new ArrayList<>();

    /** The stand-in server's request log stays out of the test output. */
    private static final java.util.logging.Logger SERVER_LOG = java.util.logging.Logger.getLogger("okhttp3.mockwebserver.MockWebServer");

    /**
     * The logger is held in a static field so the level set here is not lost if the logging
     * framework lets an unreferenced logger be collected.
     */
    public AppHost() {
        SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
        // The device plays the app's sounds: each asset decodes to a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    public Activity launch() {
        // setPackage limits the query to this app's own activities; if several declare the
        // launcher category, the first match is used.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
        // An explicit component makes start skip its own resolution.
        main.setClassName(app, found.get(0).activityInfo.name);
        start(main);
        // start pushes and sets up the new activity synchronously, so top() is the launched
        // activity here.
        return top();
    }

    public Activity top() {
        ActivityController<? extends Activity> c = stack.peek();
        return c == null ? null : c.get();
    }

    /** Runs the app for about this many milliseconds of real and looper time. */
    public void pump(long millis) {
        // A do-while, so pump(0) still makes one step. With 40 ms sleeps, pump(300) makes about
        // seven steps, fewer if steps take longer.
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until the condition holds or the time is up; returns whether it holds. */
    public boolean until(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        // The condition is checked before any step, so one that already holds returns at once
        // without running the looper; it is checked again before the deadline test, so a condition
        // that turns true on the last step still counts.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step();
        }
        return true;
    }

    /** The user leaves the app from the top screen (stop), meanwhile happens, and the user comes back (restart). */
    public void leaveAndComeBack(Runnable meanwhile) {
        // Stops the top activity without finishing it, then lets 300 ms pass before the meanwhile
        // action, so work queued by the stop can run first.
        stack.peek().pause().stop();
        pump(300);
        meanwhile.run();
        // The stack is not popped, so the same activity instance comes back, restarted and then
        // resumed as the system would do.
        stack.peek().restart().resume();
    }

    /** How many live activities of this class the host holds. */
    public int count(Class<? extends Activity> cls) {
        int n = 0;
        // Activities that are finishing still count until the next step's finishDone removes them.
        for (ActivityController<? extends Activity> c : stack) if (cls.isInstance(c.get())) n++;
        return n;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> cls, long maxMillis) {
        // The result of until is ignored; top is checked again, so a timeout returns null instead
        // of failing.
        until(() -> cls.isInstance(top()), maxMillis);
        return cls.isInstance(top()) ? (T) top() : null;
    }

    private void step() {
        try {
            // The real sleep gives background threads time to post their results; advancing the
            // looper by the same 40 ms keeps delayed messages in pace with wall time.
            Thread.sleep(40);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller and lets the step go on.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        ShadowApplication shadowApp = shadowOf(app);
        Intent next;
        // The app stops a service before starting it again (a restart), never the other way round.
        while ((next = shadowApp.getNextStoppedService()) != null) stopService(next);
        while ((next = shadowApp.getNextStartedService()) != null) startService(next);
        while ((next = shadowApp.getNextStartedActivity()) != null) start(next);
        // Runs after the starts. If A calls finish() and starts B, start leaves A running, B is
        // pushed on top, and finishDone then stops and destroys A below it without a restart,
        // because the top was not the one removed.
        finishDone();
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so when two dialogs first show within one step only
        // the later one is reported.
        if (d != null && d != lastDialog && d.isShowing()) {
            lastDialog = d;
            if (watcher != null) watcher.dialog(d);
        }
    }

    private void start(Intent intent) {
        ComponentName cn = intent.getComponent();
        // Implicit intents are resolved here; one that no app activity takes is recorded in
        // leftToSystem and the run goes on.
        if (cn == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("[host] no activity of the app takes " + intent + ": left to the system");
                leftToSystem.add(intent);
                return;
            }
            cn = new ComponentName(app, found.get(0).activityInfo.name);
        }
        Activity current = top();
        if (current != null && watcher != null) watcher.screen(current, "left for " + cn.getShortClassName());
        try {
            Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            // A finishing current activity is not stopped here; finishDone stops and destroys it.
            if (current != null && !current.isFinishing()) stack.peek().pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.push(controller);
            // setup runs the activity through create, start and resume, leaving it resumed on top.
            controller.setup();
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded ends the run; it is not left to the
            // system.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the stack from the top down and removes every activity that is finishing or already
     * destroyed. Only the top one is reported as finished and paused first; the ones below were
     * paused and stopped when they were covered. Example: with stack [C, B, A] and C finishing, C
     * is paused, stopped and destroyed, leaving [B, A], and B is then restarted and resumed.
     */
    private void finishDone() {
        boolean topGone = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                if (c == stack.peek()) {
                    topGone = true;
                    if (watcher != null) watcher.screen(c.get(), "finished");
                    c.pause();
                }
                c.stop().destroy();
                it.remove();
            } else if (c.get().isDestroyed()) {
                it.remove();
            }
        }
        // Finishing activities were all removed in the loop above, so the activity resumed here is
        // the first live one.
        if (topGone && stack.peek() != null) stack.peek().restart().resume();
    }

    /**
     * The first start creates the service and keeps its controller. Every start, first or not,
     * delivers a start command with flags 0 and start id 1.
     */
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, c);
            }
            c.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void stopService(Intent intent) {
        // A stop for a service this host never started finds no controller and does nothing.
        ServiceController<? extends Service> c = services.remove(intent.getComponent().getClassName());
        if (c != null) c.destroy();
    }

    public Service service(Class<? extends Service> cls) {
        ServiceController<? extends Service> c = services.get(cls.getName());
        // Null after a stop, since stopService removes the controller.
        return c == null ? null : c.get();
    }

    /** Ends every activity and service, as the system would when the process goes. */
    public void close() {
        // Pops from the top and finishes each live activity before pausing, stopping and
        // destroying it, so onDestroy sees isFinishing true.
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            if (!c.get().isDestroyed()) {
                if (!c.get().isFinishing()) c.get().finish();
                c.pause().stop().destroy();
            }
        }
        // Services are destroyed only after all activities are gone.
        for (ServiceController<? extends Service> c : services.values()) c.destroy();
        services.clear();
    }

    /** The texts a user sees under this view: shown text views, and the hints of empty fields. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE cuts off its whole subtree, so texts under an INVISIBLE or
        // GONE parent never appear.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // An empty EditText contributes its hint, as the screen would show it; other empty
            // text views contribute nothing.
            if ((t == null || t.length() == 0) && view instanceof EditText) t = ((EditText) view).getHint();
            // Text that is only whitespace is dropped; the rest is trimmed.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the view (a decor view for a whole screen) into a PNG file. */
    public static void snapshot(View view, File file) {
        int w = view.getWidth(), h = view.getHeight();
        // A view that has not been laid out has zero size, and a zero-size bitmap cannot be
        // created, so no file is written in that case.
        if (w <= 0 || h <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/screens, or any other parent directory, on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
