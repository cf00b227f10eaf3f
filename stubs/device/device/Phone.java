// The device stand-in: the phone that the app runs on, inside Robolectric, with the API server
// stand-in behind it. It starts the screens the app asks for, hands other apps' intents to no one
// but notes them, answers a pending Google sign-in from its account picker, installs apps, lets
// the main looper and the app's network and background work settle, and tells what the screen shows.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

public final class Phone {

    public static final String DEVICE_ID = "358240051111110";
    private static ApiServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** Intents the app handed to other apps (browser, mail, store), newest last. */
    public final List<Intent> opened = new ArrayList<>();
    private Intent signInRequest;
    /** Toasts shown and intents opened before the last command: the screen tells of newer ones. */
    private int toastsBefore, openedBefore;

    /** The API server stand-in, started once for the whole run; the app's settings point at it. */
    public static synchronized ApiServer server() throws IOException {
        if (server == null) {
            server = ApiServer.start();
            System.setProperty("api.primary.url", server.baseUrl());
            System.setProperty("api.alternate.url", server.baseUrl());
        }
        return server;
    }

    /** A phone with this app installed, READ_PHONE_STATE granted and the given device id, showing the launcher. */
    public static Phone boot(String deviceId) throws IOException {
        server();
        Phone phone = new Phone();
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(phone.app.getSystemService(TelephonyManager.class)).setDeviceId(deviceId);
        phone.launch();
        return phone;
    }

    /** Opens the app's launcher screen, as a tap on the app's icon does. */
    public void launch() {
        begin();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
    }

    public Activity current() {
        if (screens.isEmpty()) {
            throw new IllegalStateException("The app is closed; launch starts it again");
        }
        return screens.get(screens.size() - 1).get();
    }

    /** The dialog on top of the screen, if one is showing. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Taps the view with that id name or text (in any case, as buttons show capitals), or the link
     * with that text: a link runs, any other view passes the tap to its nearest clickable parent.
     */
    public void tap(String target) {
        begin();
        View view = find(target);
        ClickableSpan link = link(view, target);
        while (link == null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new IllegalStateException(target + " is disabled");
        }
        if (link != null) {
            link.onClick(view);
        } else {
            // performClick runs the click listener directly, with no touch events and no pressed
            // state, unlike a finger on a real phone.
            view.performClick();
        }
        settle();
    }

    /** Types into the field as a keyboard does: the new text clears an error that the app does not set again. */
    public void type(String id, String text) {
        begin();
        EditText field = (EditText) find(id);
        field.resetErrorChangedFlag();
        field.setText(text);
        field.hideErrorIfUnchanged();
        settle();
    }

    /** Draws a finger over the whole view, row by row. */
    public void swipe(String id) {
        begin();
        View view = find(id);
        long time = SystemClock.uptimeMillis();
        int rows = 40;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int row = 0; row < rows; row++) {
            float y = (row + 0.5f) * view.getHeight() / rows;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, row % 2 == 0 ? 0 : view.getWidth() - 1, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, row % 2 == 0 ? view.getWidth() - 1 : 0, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, view.getHeight() - 1, 0));
        settle();
    }

    public void back() {
        begin();
        if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** The account picker answers the pending Google sign-in; a null email means no account came back. */
    public void signIn(String email, String displayName) {
        begin();
        if (signInRequest == null) {
            throw new IllegalStateException("No Google sign-in is waiting for an account (tap sign_in_button first)");
        }
        Intent account = email == null ? null : new Intent().putExtra("email", email).putExtra("displayName", displayName);
        shadowOf(current()).receiveResult(signInRequest, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, account);
        signInRequest = null;
        settle();
    }

    /** A new command starts: the screen tells only of the toasts and intents that come after. */
    void begin() {
        toastsBefore = ShadowToast.shownToastCount();
        openedBefore = opened.size();
    }

    public void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Runs the main looper until it, the app's network calls and its background tasks are quiet, then
     * lets a second pass and draws a frame, as a phone does, so that scrolls and animations end, and
     * waits for quiet again.
     */
    public void settle() {
        runUntilQuiet();
        // This moves the looper's clock on by a second without real waiting, so work posted with a
        // delay of up to a second runs now; a phone would take that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (!screens.isEmpty()) {
            frame();
        }
        runUntilQuiet();
    }

    private void runUntilQuiet() {
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = route();
            quiet = changed || working() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** What the screen shows: the screen, its views with id and text, a dialog, the last toast, notifications. */
    public String screen() {
        if (screens.isEmpty()) {
            return "the app is closed (launch starts it again)\n";
        }
        StringBuilder out = new StringBuilder("screen: " + current().getClass().getSimpleName() + "\n");
        describe(current().getWindow().getDecorView(), out);
        if (dialog() != null) {
            out.append("dialog:\n");
            describe(dialog().getWindow().getDecorView(), out);
        }
        if (signInRequest != null) {
            out.append("account picker: waiting for a Google account (signin EMAIL NAME)\n");
        }
        for (Intent intent : opened.subList(openedBefore, opened.size())) {
            out.append("opened in another app: ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
        }
        if (ShadowToast.shownToastCount() > toastsBefore) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            out.append("notification: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" | ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    /** Writes a PNG of the screen, with the dialog over it (needs Robolectric's native graphics). */
    public void shot(String file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Draws the screen, with the dialog over it. */
    private Bitmap frame() {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog() != null) {
            View dialogView = dialog().getWindow().getDecorView();
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        return bitmap;
    }

    private void start(Intent intent) {
        try {
            if (!screens.isEmpty()) {
                screens.get(screens.size() - 1).pause().stop();
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.add(Robolectric.buildActivity(screen, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the screens the app asked for, notes other apps' intents, and drops finished screens. */
    private boolean route() {
        boolean changed = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                start(intent);
            } else if ("com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(intent.getAction())) {
                signInRequest = intent;
            } else {
                opened.add(intent);
            }
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                boolean top = i == screens.size() - 1;
                ActivityController<? extends Activity> finished = screens.remove(i);
                (top ? finished.pause().stop() : finished).destroy();
                if (top && !screens.isEmpty()) {
                    screens.get(screens.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** Whether an OkHttp call or an AsyncTask is running on some thread. */
    private static boolean working() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("okhttp3.RealCall$AsyncCall") || frame.getClassName().startsWith("android.os.AsyncTask$")) {
                    return true;
                }
            }
        }
        return false;
    }

    private View find(String target) {
        View found = dialog() == null ? null : find(dialog().getWindow().getDecorView(), target);
        if (found == null) {
            found = find(current().getWindow().getDecorView(), target);
        }
        if (found == null) {
            throw new IllegalArgumentException("Nothing on the screen is called " + target);
        }
        return found;
    }

    private View find(View view, String target) {
        if (!view.isShown()) {
            return null;
        }
        if (target.equals(idName(view)) || (view instanceof TextView
                && (target.equalsIgnoreCase(((TextView) view).getText().toString()) || link(view, target) != null))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The link (a ClickableSpan) of a text view that covers that text, if any. */
    private static ClickableSpan link(View view, String target) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (target.equalsIgnoreCase(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                    return span;
                }
            }
        }
        return null;
    }

    private void describe(View view, StringBuilder out) {
        // Robolectric's WebView has no renderer and measures 0 x 0, though a phone's fills its screen
        if (!view.isShown() || (!view.getGlobalVisibleRect(new Rect()) && !(view instanceof WebView))) {
            return;
        }
        String id = idName(view);
        boolean shown = view instanceof TextView || view instanceof ImageView || view instanceof ProgressBar
                || view instanceof WebView || (id != null && view.isClickable());
        if (shown && (id != null || (view instanceof TextView && ((TextView) view).length() > 0))) {
            out.append("  ").append(id == null ? "-" : id).append(" (").append(view.getClass().getSimpleName()).append(')');
            if (view instanceof TextView) {
                out.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
                if (((TextView) view).getError() != null) {
                    out.append(" error \"").append(((TextView) view).getError()).append('"');
                }
            }
            if (view instanceof WebView) {
                out.append(" address \"").append(((WebView) view).getUrl()).append('"');
            }
            out.append(view.isEnabled() ? "" : " disabled").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : app.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
