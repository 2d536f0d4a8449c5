package targethit.bottleshot.levelsgame.ma;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.stream.Collectors;

import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.AppPreferenceManager;
import targethit.bottleshot.levelsgame.ma.utils.ServerConfig;

/**
 * Plays the phone's part under Robolectric: starts the app as Android does (MyApplication from the
 * manifest, then the launcher activity), keeps the activity stack, taps views, presses back, hands
 * console messages to the game's WebView, and prints the screen.
 */
public class Phone {

    /** Records finishAffinity, which Robolectric treats as a plain finish, so the task closes. */
    @Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        boolean affinityFinished;

        @Implementation
        protected void finishAffinity() {
            affinityFinished = true;
            super.finishAffinity();
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** A new process: the app's static state is fresh, its stored preferences stay. */
    public static Phone start() throws Exception {
        newProcess();
        Phone phone = new Phone();
        Settings.Secure.putString(phone.app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f9a1c27b04e8d65");
        phone.open(phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName()));
        phone.settle();
        return phone;
    }

    private static void newProcess() throws Exception {
        AppConstant.canShowAd = false;
        AppConstant.isUniqueLaunchForPopUp = false;
        Field instance = AppPreferenceManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Installs build group n (1 to 4) of ServerConfig, in a process of its own. */
    public static void group(int n) throws Exception {
        newProcess();
        ServerConfig.groupIndiaApk = n == 1;
        ServerConfig.groupTwoManagePreferencesApk = n == 2;
        ServerConfig.groupThreeConsentPopupApk = n == 3;
        ServerConfig.groupFourBanGAApk = n == 4;
    }

    /** What the Singular stand-in logged: the events and revenue it tracked. */
    public static String singularLog() {
        return ShadowLog.getLogsForTag("Singular").stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public Dialog dialog() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** A view of the top dialog, else of the foreground activity, by its id name. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        Dialog dialog = dialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        return (T) (view != null ? view : top().findViewById(id));
    }

    /**
     * One step of the start command: a view's id name, back, or console:TEXT. As on a phone, a step
     * reaches only what is on screen; else it prints one line and does nothing.
     */
    public void step(String step) {
        boolean console = step.startsWith("console:");
        View target = top() == null ? null
                : step.equals("back") ? top().getWindow().getDecorView()
                : console ? top().findViewById(R.id.mainGameWeb) : view(step);
        if (target == null || !target.isShown()) {
            System.out.println("nothing on screen for the step " + step);
        } else if (step.equals("back")) {
            Dialog dialog = dialog();
            if (dialog != null) dialog.onBackPressed();
            else top().onBackPressed();
        } else if (console) {
            WebView web = (WebView) target;
            shadowOf(web).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                    step.substring("console:".length()), web.getUrl(), 1, ConsoleMessage.MessageLevel.LOG));
        } else {
            target.performClick();
        }
        settle();
    }

    /** Runs what the main looper holds, brings started activities to the front, closes finished ones. */
    public void settle() {
        for (boolean changed = true; changed; ) {
            shadowOf(getMainLooper()).idle();
            changed = false;
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                if (!stack.isEmpty()) stack.peek().pause();
                open(started);
                changed = true;
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                boolean wholeTask = ((TaskShadow) Shadow.extract(top())).affinityFinished;
                stack.pop().pause().stop().destroy();
                if (wholeTask) {
                    while (!stack.isEmpty()) stack.pop().get().finish();
                }
                if (!stack.isEmpty()) stack.peek().resume();
                changed = true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.push(controller);
            finishPageLoads(controller.get().getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The WebView engine's part: a page that was asked for has finished loading. */
    private void finishPageLoads(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            WebView web = (WebView) view;
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) finishPageLoads(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The foreground activity, the top dialog, each visible view's id name and text, the last toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (top() == null) return "(the app is closed)\n";
        out.append("activity ").append(top().getClass().getSimpleName()).append('\n');
        print(top().findViewById(android.R.id.content), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog\n");
            print(dialog.findViewById(android.R.id.content), out);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            StringBuilder text = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
            if (toast.getView() != null) {
                text.setLength(0);
                print(toast.getView(), text);
            }
            out.append("last toast: ").append(text.toString().trim()).append('\n');
        }
        return out.toString();
    }

    private void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view.getId() > 0 && (view.isClickable() || !text.isEmpty())) {
            out.append("  ").append(app.getResources().getResourceEntryName(view.getId()));
            out.append(text.isEmpty() ? "" : ": " + text).append('\n');
        } else if (!text.isEmpty()) {
            out.append("  ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
