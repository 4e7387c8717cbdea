/*
 * Drives the app under Robolectric through a scripted series of user and phone actions, read one
 * step a line and run in order by run(). Screens form a stack of activity controllers: start
 * pushes a new one over the current one, and settle, run after every step, drains the main looper,
 * turns the starts the app made into new screens or answers from another app, lets the BLE module
 * respond, and pops finished screens, handing their results back through the requests map. Every
 * lookup by id or text searches root(), which is the newest popup or dialog of the top screen
 * before the screen itself. All output goes to standard out, and each step is echoed with "> " in
 * front.
 */
package com.calverex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.calverex.stubs.device.BleModule;
import com.calverex.tool.customview.MySwitch;
import com.calverex.tool.pridalix.PridaLixActivity;
import com.google.zxing.client.android.Intents;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's host here: runs the app under Robolectric from its launcher and does what a user
 * does, following the steps file named by the system property calverex.steps (host/run.sh).
 * Steps, one a line: type ID TEXT | click ID-or-TEXT | pick ID INDEX | back | wait SECONDS |
 * print | shot FILE.png | toast | wheel N VALUE | refresh ID | restart | scan TEXT-or-cancel |
 * env wifi SSID-or-off | env scan SSID... | env location on-or-off | env bluetooth on-or-off |
 * permit yes-or-no. It plays the phone's part (screens' lifecycle, other apps, camera and gallery,
 * permission dialogs, Wi-Fi, location, Bluetooth) and brings up the BLE module in range; no logic
 * of the app lives here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * The head of the deque is the screen the user sees, since push and peek both work at the
     * head. After launch the stack is never empty, because settle removes finished screens only
     * while more than one remain.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** How each screen started for a result was started, to hand its result back when it ends. */
    private final Map<Activity, IntentForResult> requests = new HashMap<>();
    /**
     * The application context, set first in run and used to resolve id names in the app's own
     * package and to reach system services.
     */
    private Context context;
    /**
     * An index into the application's list of shown toasts: the entries before it were already
     * printed by an earlier toast step.
     */
    private int toastsSeen;
    /** The newest permission request still unanswered, and the screen that made it. */
    private IntentForResult permissionRequest;
    /**
     * Kept apart from top() because other screens may be on top by the time a permit step answers.
     */
    private Activity permissionAsker;
    /**
     * Replaced by a fresh module once the app has connected to it, so that a later scan sees a
     * device nobody is connected to.
     */
    private BleModule bleModule;

    @Test
    public void run() throws Exception {
        context = RuntimeEnvironment.getApplication();
        bleModule = bleModule();
        launch();
        // The property must be set before the test runs; Start sets it from its first argument.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("calverex.steps")));
        // Each line is trimmed first, so indented steps and indented comment lines work too.
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // Splitting into at most three parts keeps all text after the second word as one
            // piece, so "type name a b" sets the field to "a b".
            String[] w = line.split("\\s+", 3);
            System.out.println("> " + line);
            switch (w[0]) {
                case "type": ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                // click and scan take the whole rest of the line rather than w[1], so a target
                // with spaces such as "click Log in" works; substring(6) drops "click " and
                // substring(5) drops "scan ".
                case "click": click(line.substring(6).trim()); break;
                case "pick": pick(w[1], Integer.parseInt(w[2])); break;
                case "back": back(); break;
                case "wait": waitFor(Double.parseDouble(w[1])); break;
                case "print": print(); break;
                case "shot": shot(w[1]); break;
                case "toast": toasts(); break;
                case "wheel": wheel(Integer.parseInt(w[1]), w[2]); break;
                case "refresh": refresh(w[1]); break;
                case "restart": restart(); break;
                case "scan": scan(line.substring(5).trim()); break;
                // An env step with no value passes "", which env treats as on, because only "off"
                // means off.
                case "env": env(w[1], w.length > 2 ? w[2] : ""); break;
                case "permit": permit(w[1].equals("yes")); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            // Settling after each step lets the next step see the screen the previous one led to.
            settle();
        }
    }

    /**
     * The launch intent names the launcher activity explicitly, which start needs in order to load
     * its class.
     */
    private void launch() throws ClassNotFoundException {
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts a screen over the current one, which is paused before and stopped after. */
    private Activity start(Intent intent) throws ClassNotFoundException {
        // below is null only for the first screen.
        ActivityController<? extends Activity> below = screens.peek();
        // The order follows Android's: the old screen is paused, setup() creates, starts and
        // resumes the new one, and only then is the old one stopped.
        if (below != null) below.pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) below.stop();
        return top();
    }

    private Activity top() {
        return screens.peek().get();
    }

    /**
     * Runs what the app posted, follows the screens it started (an intent for another app is
     * printed) and destroys the ones it finished; the screen that comes back on top is resumed
     * with the result of the one that ended.
     */
    private void settle() throws Exception {
        // Running everything already posted to the main looper first means starts the step
        // triggered through posted work are recorded before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult next;
        // Each call takes one recorded start off the top screen's list. Starts that asked for no
        // result are expected to carry a negative request code, which the checks below rely on.
        while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            ComponentName target = next.intent.getComponent();
            if (target == null) {
                // An implicit intent is resolved against the app's own package first; if one of
                // its activities matches, the intent is treated as the app's own screen.
                ResolveInfo own = context.getPackageManager().resolveActivity(
                        new Intent(next.intent).setPackage(context.getPackageName()), 0);
                if (own != null) target = new ComponentName(context, own.activityInfo.name);
            }
            if (target == null || !target.getPackageName().equals(context.getPackageName())) {
                anotherApp(next);
            } else {
                // the recorded intent stays untouched: it is the key its result is handed back by
                Activity started = start(new Intent(next.intent).setComponent(target));
                // Only starts that asked for a result are remembered, keyed by the new Activity
                // object.
                if (next.requestCode >= 0) requests.put(started, next);
            }
            // The new screen's posted work may start yet another screen; since top() has changed,
            // the loop then reads the new screen's starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The BLE module is asked only after new screens are up, so a scan started by a screen
        // that just opened is answered in the same step.
        ble();
        // The screen on top before finished ones are removed; if it is among them, its result goes
        // to the screen that comes back.
        ActivityController<? extends Activity> ended = screens.peek();
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        // The loop walks a copy because screens changes inside it. The size check keeps the last
        // screen even if it is finishing, so top() always has a screen.
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screens.size() > 1 && screen.get().isFinishing()) {
                screens.remove(screen);
                finished.add(screen);
            }
        }
        // The head changes only when the top screen itself finished. The screen beneath is
        // restarted, given the result, then resumed, the order in which Android calls
        // onActivityResult before onResume. Example: A starts B with request code 7; B sets
        // RESULT_OK and finishes; A is restarted, receives 7's intent with B's code and data, and
        // is resumed.
        if (screens.peek() != ended) {
            ended.pause();
            screens.peek().restart();
            IntentForResult request = requests.remove(ended.get());
            if (request != null) {
                shadowOf(top()).receiveResult(request.intent, shadowOf(ended.get()).getResultCode(),
                        shadowOf(ended.get()).getResultIntent());
            }
            screens.peek().resume();
        }
        // Finished screens are destroyed only after the result has been read from them. Their
        // requests entries are dropped as well, so a screen that finished under others leaves no
        // entry behind.
        for (ActivityController<? extends Activity> screen : finished) {
            requests.remove(screen.get());
            screen.close();
        }
        // Destroying screens can post work or start screens, so settle repeats until a pass
        // finishes no screen.
        if (!finished.isEmpty()) settle();
    }

    /**
     * An intent for another app is printed. The phone's camera and gallery answer as they would,
     * with a photo (a plain grey picture).
     */
    private void anotherApp(IntentForResult request) throws Exception {
        Intent intent = request.intent;
        // This extra is what Android's permission request intent carries, so its presence marks a
        // permission dialog.
        String[] permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        System.out.println("[to another app] " + intent.getAction()
                + (intent.getData() != null ? " " + intent.getData() : "")
                + (permissions != null ? " " + Arrays.toString(permissions) : ""));
        // A start without a result gets no answer at all.
        if (request.requestCode < 0) return;
        if (permissions != null) {
            // The request waits for a permit step; a newer request replaces an older one that was
            // never answered.
            permissionRequest = request;
            permissionAsker = top();
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // With EXTRA_OUTPUT the photo is written through the content resolver to the app's
            // uri; without it the result is still RESULT_OK but carries no data.
            if (output != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
                    photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            System.out.println("[the camera took a photo]");
            // The result goes to top(), because another app's intent pushes no screen and the
            // asker is still on top.
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, null);
        } else if (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            // The picked photo is a real file in the cache dir; its path is the DATA column that
            // Gallery serves.
            File file = new File(context.getCacheDir(), "gallery-photo.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Gallery gallery = new Gallery();
            gallery.path = file.getPath();
            // Registered under MediaStore's authority so queries on the returned uri reach
            // Gallery; the uri ends in "1", matching the row's _ID.
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
            System.out.println("[a photo was picked from the gallery]");
            // A request to another app other than a permission request, the camera or a gallery
            // pick is printed and otherwise left unanswered.
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        }
    }

    /** Answers the newest permission request as the phone's dialog does: allowed or refused. */
    private void permit(boolean allowed) {
        // A permit step with no pending request stops the run.
        if (permissionRequest == null) throw new IllegalStateException("no permission request");
        Intent intent = permissionRequest.intent;
        String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One result per requested name, all alike: a yes grants every permission that was asked
        // for at once.
        int[] results = new int[names.length];
        Arrays.fill(results, allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Recording the answer in the application shadow makes later permission checks by the app
        // agree with it.
        if (allowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        // Each request is answered once; a second permit step without a new request fails.
        permissionRequest = null;
        // RESULT_OK with the names and results extras is the form Activity reads to call the app's
        // onRequestPermissionsResult.
        shadowOf(permissionAsker).receiveResult(intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The PridaLix BLE module, with the key the app and the module share. */
    private static BleModule bleModule() {
        // The name and address are fixed; the key comes from the app's own screen constant, so
        // both sides use the same frame key.
        return new BleModule("PRIDALIX-01", "00:11:22:33:44:55", PridaLixActivity.FRAME_KEY);
    }

    /**
     * The BLE module in range: while Bluetooth is on it answers the app's running scans and takes
     * the app's connection; a scan after a connection finds it afresh.
     */
    private void ble() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Nothing happens unless Bluetooth is on and at least one LE scan is registered, so the
        // module answers only while the app scans.
        if (!adapter.isEnabled() || shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()) return;
        // A GATT on the device means the app connected to it before, so a new module object takes
        // its place.
        if (!shadowOf(bleModule.device).getBluetoothGatts().isEmpty()) bleModule = bleModule();
        bleModule.advertise();
        // Checked again after advertising: if the app connected while handling the advertisement,
        // the module accepts at once.
        if (!shadowOf(bleModule.device).getBluetoothGatts().isEmpty()) bleModule.acceptConnection();
        // Lets the app handle the connection callbacks before settle goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap photo() {
        // The camera and the gallery both use this 64 by 64 grey bitmap, written as JPEG at
        // quality 90.
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        return photo;
    }

    /** The phone's gallery: the picked photo's row, with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by anotherApp before registration. Every query returns this one row with _ID 1 and
         * this path, whatever the uri, projection or selection.
         */
        String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {1, path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes change nothing: insert gives null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Every screen is finished and destroyed, and the launcher starts again; preferences stay. */
    private void restart() throws Exception {
        while (shadowOf(top()).getNextStartedActivityForResult() != null) {
            // screens asked for but not started yet are dropped too
        }
        // Each screen is marked finishing and closed, which takes it through pause, stop and
        // destroy; no result is handed back here.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.get().finish();
            screen.close();
        }
        screens.clear();
        requests.clear();
        // A pending permission dialog is dropped along with the screen that asked.
        permissionRequest = null;
        // Only screens are closed; the application and its storage stay, which is why preferences
        // survive.
        launch();
    }

    private void waitFor(double seconds) throws Exception {
        // Fractional seconds work: "wait 0.2" ends 200 ms on, which is about four rounds of 50 ms,
        // while "wait 0" runs none.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // the app's clock moves with the wall clock, so animations and delays run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Settling every round lets screens opened or finished by delayed work be followed
            // during the wait.
            settle();
        }
    }

    /** The newest popup or dialog still showing on the top screen, else that screen. */
    private View root() {
        // A popup comes before a dialog, and either counts only if it belongs to the top screen.
        PopupWindow popup = popup();
        if (popup != null) return popup.getContentView();
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private PopupWindow popup() {
        // This is the most recently shown popup; it counts only while it is showing and when its
        // content's context leads back to the top screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == top()
                ? popup : null;
    }

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from newest to oldest. A dialog counts only if it is showing, its decor view is
        // visible and it is owned by the top screen, so one left by a screen beneath is ignored.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.getWindow().getDecorView().getVisibility() == View.VISIBLE
                    && owner(dialog.getContext()) == top()) return dialog;
        }
        return null;
    }

    private static Activity owner(Context context) {
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper around the activity, until
        // an Activity turns up; any other context, the application's for example, gives null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private View find(String idName) {
        // getIdentifier gives 0 for an unknown name, and then no lookup is made. The search covers
        // only root(), so with a dialog open the screen beneath it cannot be reached.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View v = id == 0 ? null : root().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + top());
        return v;
    }

    private void click(String target) {
        // An id name is tried first, then a view whose full text is exactly the target.
        View v = byIdOrText(target);
        PopupWindow popup = popup();
        // A miss is retried only past a popup that lets outside touches through; a miss under any
        // other popup fails.
        if (v == null && popup != null && popup.isOutsideTouchable()) {
            // a tap outside a popup closes it and reaches the window beneath
            popup.dismiss();
            v = byIdOrText(target);
        }
        if (v == null) throw new IllegalArgumentException("nothing to click: " + target);
        // Climbs from the matched view, often a label, to the nearest clickable ancestor, stopping
        // at a list's direct child so list items can be handled below. Example: the text "Save"
        // inside a clickable row clicks the row.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        // Checks the view and every ancestor; the walk ends at the root, whose parent is not a
        // View.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (!p.isEnabled()) {
                // as on a phone, a tap on a disabled control (or inside a disabled parent) does nothing
                System.out.println("[disabled, the tap does nothing] " + target);
                return;
            }
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            // an item of a list (an AlertDialog's items too) is clicked through its list
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // The position comes from the list itself, so the item id passed along is the
            // adapter's id for that row.
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
            return;
        }
        v.performClick();
    }

    private View byIdOrText(String target) {
        int id = context.getResources().getIdentifier(target, "id", context.getPackageName());
        View v = id == 0 ? null : root().findViewById(id);
        return v != null ? v : byText(root(), target);
    }

    private View byText(View v, String text) {
        // Hidden subtrees and pager pages beside the current one are skipped whole. The search is
        // depth-first, so when several views show the same text the first in child order wins.
        if (!onScreen(v)) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void pick(String idName, int index) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        if (list instanceof ListView) {
            // A ListView item is built fresh from the adapter and clicked with the index as its
            // id; any other adapter view only has its selection set.
            list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        } else {
            list.setSelection(index);
        }
    }

    /** BACK as the phone sends it: a focusable popup closes, else the key goes to the top window. */
    private void back() {
        PopupWindow popup = popup();
        // A popup that is not focusable does not take BACK, so the key goes on to the dialog or
        // the screen.
        if (popup != null && popup.isFocusable()) {
            popup.dismiss();
            return;
        }
        Dialog dialog = dialog();
        // Both the down and the up event are sent, because Activity and Dialog act on BACK when
        // the up follows a tracked down.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog != null) dialog.dispatchKeyEvent(key); else top().dispatchKeyEvent(key);
        }
    }

    /** The toasts shown since the last toast step, utilcode's custom-view ones too. */
    private void toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // For a plain toast the message is read by reflection from its shadow's text field; for a
        // toast with its own view, that view's texts are printed.
        for (Toast toast : shown.subList(toastsSeen, shown.size())) {
            StringBuilder out = new StringBuilder();
            if (toast.getView() != null) texts(toast.getView(), out);
            else out.append("  ").append((Object) ReflectionHelpers.getField(Shadow.extract(toast), "text")).append('\n');
            System.out.print("[toast]\n" + out);
        }
        // Compared before the index moves, so "[no toast]" means no toast appeared since the last
        // toast step.
        if (toastsSeen == shown.size()) System.out.println("[no toast]");
        toastsSeen = shown.size();
    }

    /** Turns the Nth number wheel (from 1) to VALUE, a shown text or a number, and tells its listener. */
    private void wheel(int n, String value) {
        List<View> wheels = new ArrayList<>();
        views(root(), NumberPicker.class, wheels);
        // N counts from 1 over the visible wheels in depth-first order, so wheel 1 is the first
        // one found.
        NumberPicker wheel = (NumberPicker) wheels.get(n - 1);
        List<String> shown = wheel.getDisplayedValues() == null ? null : Arrays.asList(wheel.getDisplayedValues());
        int from = wheel.getValue();
        // A value that is neither a shown label nor an integer fails; an integer is taken as the
        // raw value even when the wheel shows labels.
        if (shown != null && !shown.contains(value) && !value.matches("-?\\d+")) {
            throw new IllegalArgumentException("no " + value + " on wheel " + n + ": " + shown);
        }
        // A label maps to minimum plus its index. Example: labels ["Jan","Feb","Mar"] with minimum
        // 1 and value "Feb" give 1 + 1 = 2; "5" on a wheel without labels gives 5.
        int to = shown != null && shown.contains(value) ? wheel.getMinValue() + shown.indexOf(value) : Integer.parseInt(value);
        wheel.setValue(to);
        // setValue alone does not call the listener, and NumberPicker has no getter for it, so it
        // is taken from the shadow.
        NumberPicker.OnValueChangeListener listener =
                ((ShadowNumberPicker) Shadow.extract(wheel)).getOnValueChangeListener();
        // The listener gets the value the wheel holds after setValue, which can differ from the
        // requested one when that is out of range.
        if (listener != null) listener.onValueChange(wheel, from, wheel.getValue());
    }

    private static void views(View v, Class<?> type, List<View> out) {
        if (!onScreen(v)) return;
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), type, out);
        }
    }

    /** The pull-to-refresh gesture: the spinner shows and the layout's listener is told. */
    private void refresh(String idName) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) find(idName);
        // setRefreshing(true) shows the spinner without telling the listener, so the private
        // mListener field is read by reflection and called as the gesture would.
        layout.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        if (listener != null) listener.onRefresh();
    }

    /** Ends the capture screen as the camera would: with zxing's scan result, or cancelled. */
    private void scan(String text) {
        Activity capture = top();
        // The scan step must run while zxing's capture screen is on top.
        if (!(capture instanceof com.journeyapps.barcodescanner.CaptureActivity)) {
            throw new IllegalStateException("no capture screen: " + capture);
        }
        if (text.equals("cancel")) {
            capture.setResult(Activity.RESULT_CANCELED);
        } else {
            // The format is always QR_CODE, whatever the text is.
            capture.setResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                    .putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        }
        // finish only marks the screen; settle after the step pops it and hands the result to the
        // screen that asked.
        capture.finish();
    }

    /** The phone's surroundings: Wi-Fi joined or off, Wi-Fi scan results, location, Bluetooth. */
    private void env(String what, String value) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Any value other than "off" means on: for wifi it is the SSID, and for location and
        // bluetooth it is "on".
        boolean on = !value.equals("off");
        switch (what) {
            case "wifi":
                wifi.setWifiEnabled(on);
                // A new WifiInfo each time; with Wi-Fi off it keeps its default SSID.
                WifiInfo info = ShadowWifiInfo.newInstance();
                if (on) shadowOf(info).setSSID(value);
                shadowOf(wifi).setConnectionInfo(info);
                NetworkInfo network = ShadowNetworkInfo.newInstance(
                        on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true,
                        on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
                ConnectivityManager connectivity =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
                // A sticky broadcast, so receivers registered later still get the latest
                // connectivity change.
                context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                break;
            case "scan":
                List<ScanResult> found = new ArrayList<>();
                for (String ssid : value.split("\\s+")) {
                    if (ssid.isEmpty()) continue;
                    // Each network's BSSID comes from its position in the list: the third SSID
                    // gets 02:00:00:00:00:02. All of them share the same security, a -50 dBm
                    // signal and 2437 MHz.
                    found.add(ShadowScanResult.newInstance(ssid, String.format("02:00:00:00:00:%02x", found.size()),
                            "[WPA2-PSK-CCMP][ESS]", -50, 2437));
                }
                shadowOf(wifi).setScanResults(found);
                context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                break;
            case "location":
                LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                shadowOf(location).setLocationEnabled(on);
                // Both the GPS and the network providers follow the switch, so checks on either
                // one agree.
                shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
                shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
                break;
            case "bluetooth":
                // Read by ble() at the next settle, which answers scans only while this is on.
                shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
                break;
            default: throw new IllegalArgumentException("unknown env: " + what);
        }
    }

    private void print() {
        View root = root();
        // root() prefers the popup, so a root that is not the screen's window is the popup if one
        // is showing and the dialog otherwise.
        String over = root == top().getWindow().getDecorView() ? "" : popup() != null ? ", popup" : ", dialog";
        StringBuilder out = new StringBuilder("[" + top().getClass().getSimpleName() + over + "]\n");
        texts(root, out);
        System.out.print(out);
    }

    /** Not hidden, and not on a pager's page beside the current one. */
    private static boolean onScreen(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (!(v.getParent() instanceof ViewPager)) return true;
        ViewPager pager = (ViewPager) v.getParent();
        // A ViewPager lays its pages side by side, each one pager width wide, so the current page
        // starts at index times width: width 1080 and item 2 give left 2160.
        return v.getLeft() == pager.getCurrentItem() * pager.getWidth();
    }

    private void texts(View v, StringBuilder out) {
        if (!onScreen(v)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Compound buttons add [on] or [off]; one with no text prints only its state.
            String state = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [on]" : " [off]") : "";
            if (t != null && t.toString().trim().length() > 0) out.append("  ").append(t).append(state).append('\n');
            else if (!state.isEmpty()) out.append(" ").append(state).append('\n');
        }
        // MySwitch is handled here with its own on or off line.
        if (v instanceof MySwitch) out.append("  [").append(((MySwitch) v).isChecked() ? "on" : "off").append("]\n");
        // A WebView shows no text here, so its loaded url is printed instead.
        if (v instanceof WebView) out.append("  [web] ").append(((WebView) v).getUrl()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    private void shot(String file) throws Exception {
        View v = root();
        // A root that was never laid out has width 0; it is measured and laid out at 1080 by 1920
        // so there is something to draw, otherwise its current size is used.
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // A relative file name is taken from the process's working directory.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
