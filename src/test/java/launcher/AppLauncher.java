package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.igexin.sdk.PushService;
import com.milavia.store.service.GeTuiPushService;

import stub.FlowBillApi;
import stub.LockApi;
import stub.LockDevice;
import stub.StubServer;

/**
 * The host of the app, not a test: it starts the stub server, launches the manifest's LAUNCHER
 * activity as a phone's launcher does, plays the activity manager (starts the activities and runs the
 * services the app starts, finishes what it finishes, Back), the permission dialog (allows), the camera and gallery apps (their photo: the stub's ID card, stub.FlowBillApi),
 * the push server and the notification shade, and runs a script of user actions, one a line or separated by ';':
 * {@code tap <id>|<text> [n]}, {@code press <id>|<text> [n]} (held past the long-press timeout),
 * {@code type <id> <text>} (text {@code sms:<phone>} types the last code sent to that phone),
 * {@code drag <id> <dx> <dy>}, {@code back}, {@code wait <ms>}, {@code push <text>} (a push message),
 * {@code notification} (taps the latest one), {@code relaunch} (the LAUNCHER activity again). After each
 * step it prints the screen on top and saves it as target/screens/NN-Screen.png.
 * Run: mvn -q test -Dtest=AppLauncher [-Dscript=FILE|"a; b"] [-Dstart=ACTIVITY-CLASS [-Dextras=k=v,...]]
 * [-Dstub.appVersion=V -Dstub.appDownloadUrl=URL] [-Dstub.tokenLifetime=MS] [-Dstub.codeInterval=MS]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /** The requests the host answers as results (see hostResult). */
    private static final List<String> HOST_ANSWERS = Arrays.asList(MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_CHOOSER,
            Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, REQUEST_PERMISSIONS, BluetoothAdapter.ACTION_REQUEST_ENABLE);
    /** The main clock's time for the start (the splash's delay passes) and for each step (a second Back within 2 s). */
    private static final long START_MILLIS = 4000;
    private static final long STEP_MILLIS = 1000;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Notification> posted = new ArrayList<>();
    private Intent launcher;
    private StubServer server;
    private Application app;
    private int step;
    private int toastsShown;

    /** The server runs, and the app's setting points at it, before the app starts. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void run() throws Exception {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // The phone's Bluetooth is on and the demo lock is in range (the stand-in stub.LockDevice).
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        new LockDevice(server.lock.locks.get(LockApi.DEMO_LOCK)).powerOn();
        launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        Intent intent = launcher;
        String start = System.getProperty("start");
        if (start != null && !start.isEmpty()) {
            intent = new Intent().setClassName(app, start);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("=")) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
        }
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        launch(intent);
        settle(START_MILLIS);
        show("start");
        for (String line : script()) {
            if (!line.trim().isEmpty()) {
                act(line.trim());
                settle(STEP_MILLIS);
                show(line.trim());
            }
        }
    }

    private List<String> script() throws Exception {
        String script = System.getProperty("script", "");
        if (new File(script).isFile()) {
            return Files.readAllLines(Paths.get(script));
        }
        return Arrays.asList(script.split(";"));
    }

    private void act(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                tap(find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0));
                break;
            case "press":
                drag(find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0), 0, 0,
                        ViewConfiguration.getLongPressTimeout() + 100);
                break;
            case "type":
                String text = words.length > 2 ? words[2] : "";
                if (text.startsWith("sms:")) {
                    text = server.login.lastCode(text.substring(4));
                }
                ((EditText) find(words[1], 0)).setText(text);
                break;
            case "drag":
                String[] d = words[2].split("\\s+");
                drag(find(words[1], 0), Integer.parseInt(d[0]), Integer.parseInt(d[1]), 0);
                break;
            case "back":
                // To the window on top: a popup, a dialog, or the screen; the key's release goes
                // nowhere once its press has closed the window.
                List<View> open = windows();
                if (!open.isEmpty()) {
                    open.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    if (open.get(0).isShown()) {
                        open.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                }
                break;
            case "wait":
                long until = SystemClock.uptimeMillis() + Long.parseLong(words[1]);
                while (SystemClock.uptimeMillis() < until) {
                    pump(100);
                }
                break;
            case "push":
                // The push server's message reaches the push SDK's service, as the app registered it.
                app.startService(new Intent(app, GeTuiPushService.class).putExtra(PushService.EXTRA_TASK_ID, "task-" + step)
                        .putExtra(PushService.EXTRA_MESSAGE_ID, "message-" + step)
                        .putExtra(PushService.EXTRA_PAYLOAD, line.substring(4).trim().getBytes(StandardCharsets.UTF_8)));
                break;
            case "notification":
                posted.get(posted.size() - 1).contentIntent.send();
                break;
            case "relaunch":
                launch(launcher);
                settle(START_MILLIS);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** The windows on top first: the showing popup and dialog, then the top screen. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView().getRootView());
        }
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        if (!stack.isEmpty()) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The newest dialog that is still showing, or null. */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View find(String idName, int index) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collect(root, id, idName, found);
            if (found.size() > index) {
                return found.get(index);
            }
        }
        throw new IllegalArgumentException("no visible view " + idName + " [" + index + "]");
    }

    private static void collect(View view, int id, String text, List<View> found) {
        if (!onScreen(view)) {
            return;
        }
        if (id != 0 ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, text, found);
            }
        }
    }

    /** A finger down and up on the middle of the view, through its window. */
    private void tap(View view) {
        drag(view, 0, 0, 0);
    }

    /** Down, a move in ten parts, held for the given time of the main clock, then up. */
    private void drag(View view, int dx, int dy, long hold) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10 && (dx != 0 || dy != 0); i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 120 + hold, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Runs the main thread for the given time of its clock, with real time for the background work, as the screens change. */
    private void settle(long millis) throws Exception {
        for (int i = 0; i < 40; i++) {
            pump(millis / 40);
        }
    }

    private void pump(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(15);
        manage();
    }

    /** The activity manager's part: starts, results, permissions, services, notifications, finishes. */
    private void manage() throws Exception {
        if (!stack.isEmpty()) {
            ShadowActivity top = shadowOf(top());
            ShadowActivity.IntentForResult forResult = top.getNextStartedActivityForResult();
            if (forResult != null && forResult.requestCode >= 0 && forResult.intent.getComponent() == null) {
                hostResult(top, forResult.intent);
            }
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Class<?> cls = Class.forName(service.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(cls)) {
                Robolectric.buildIntentService(cls.asSubclass(IntentService.class), service).create().handleIntent().destroy();
            } else {
                // A started service stays running and takes each later start.
                services.computeIfAbsent(cls.getName(), name -> Robolectric.buildService(cls.asSubclass(Service.class)).create())
                        .withIntent(service).startCommand(0, step);
            }
        }
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (!posted.contains(notification)) {
                posted.add(notification);
                System.out.println("host: notification [" + shadowOf(notification).getContentTitle() + "] ["
                        + shadowOf(notification).getContentText() + "]");
            }
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null) {
                launch(started);
            } else if (!HOST_ANSWERS.contains(started.getAction())) {
                System.out.println("host: opens " + started.getAction() + " " + started.getData());
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                controller.pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    /** The host's permission dialog (allows), Bluetooth switch, camera and gallery apps answer; other apps only open. */
    private void hostResult(ShadowActivity caller, Intent intent) throws Exception {
        Intent request = intent;
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            request = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if (REQUEST_PERMISSIONS.equals(request.getAction())) {
            String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
            shadowOf(app).grantPermissions(names);
            int[] grants = new int[names.length];
            Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
            System.out.println("host: allows " + Arrays.toString(names));
            caller.receiveResult(intent, Activity.RESULT_OK,
                    new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, grants));
        } else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(request.getAction())) {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            System.out.println("host: Bluetooth turned on");
            caller.receiveResult(intent, Activity.RESULT_OK, new Intent());
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                out.write(FlowBillApi.cardImage());
            }
            System.out.println("host: camera took a photo into " + output);
            caller.receiveResult(intent, Activity.RESULT_OK, new Intent());
        } else if (Intent.ACTION_PICK.equals(request.getAction()) || Intent.ACTION_GET_CONTENT.equals(request.getAction())) {
            File file = new File(app.getCacheDir(), "gallery.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(FlowBillApi.cardImage());
            }
            System.out.println("host: gallery picked " + file);
            caller.receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } else {
            System.out.println("host: opens " + request.getAction() + " " + request.getData());
            caller.receiveResult(intent, Activity.RESULT_OK, new Intent());
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("host: starts " + cls.getName());
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Prints the screen on top (class, title, visible texts, the new toasts) and saves its picture. */
    private void show(String after) throws Exception {
        StringBuilder texts = new StringBuilder();
        for (View root : windows()) {
            texts(root, texts);
        }
        System.out.println("\n== after: " + after);
        if (stack.isEmpty()) {
            System.out.println("screen: none (no screen is shown)");
            return;
        }
        System.out.println("screen: " + top().getClass().getName() + "  title: " + top().getTitle());
        System.out.println("texts:" + texts);
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (Toast toast : toasts.subList(toastsShown, toasts.size())) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        toastsShown = toasts.size();
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View view = dialog.getWindow().getDecorView();
            canvas.drawColor(0x88000000);
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", step++, top().getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void texts(View view, StringBuilder out) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append(" [").append(text).append(']');
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.append(" [(").append(((EditText) view).getHint()).append(")]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
