/*
 * Exercises the Bluetooth lock SDK under Robolectric against a simulated LockDevice and the stub
 * lock server. Each run is started through OutSideClass.startLock or OpenLockClass.initLock and
 * must end in exactly one callback, result or error. The callback records it as a string prefixed
 * "off main: " when it is delivered off the main looper, so expected strings without a prefix also
 * assert delivery on main. setUpLock resets the SDK singletons and powers on a device built from
 * the server's demo lock record. awaitResult advances virtual time until the next callback
 * arrives.
 */
package com.example.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;

import com.example.bluetoothsdk.service.BlueToothStateReceiver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bluetooth.BluetoothScanCallback;
import listener.ResultCallback;
import stub.LockApi;
import stub.LockDevice;
import support.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockSdkTest extends AppTestCase {
    private BluetoothAdapter adapter;
    private LockDevice lock;
    /**
     * One entry per callback, in arrival order. awaitResult reads the newest entry.
     */
    private final List<String> results = new ArrayList<>();
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(String resultMsg) {
            results.add(onMain() + "result " + resultMsg);
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            results.add(onMain() + "error " + errorCode + " " + errorMsg);
        }
    };

    @Before
    public void setUpLock() {
        // Clearing the static instances makes each init build a fresh singleton, so callbacks and
        // state from an earlier test do not carry over.
        OutSideClass.instance = null;
        NetWorkClass.instance = null;
        BlueToothActivity.instance = null;
        OpenLockClass.instance = null;
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Marks the shadow adapter as enabled before any run starts.
        shadowOf(adapter).setEnabled(true);
        // powerOn returns the device, so lock is the powered device that answers the SDK. Its
        // opened count tracks how many open commands it carried out.
        lock = new LockDevice(server.lock.locks.get(LockApi.DEMO_LOCK)).powerOn();
    }

    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? "" : "off main: ";
    }

    /** Runs the main looper in 50 ms steps of virtual time until the next result, at most 30 s of it. */
    private String awaitResult() throws InterruptedException {
        int before = results.size();
        for (int step = 0; step < 600 && results.size() == before; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Virtual time only moves the main looper. The short real sleep lets work on other
            // threads progress between steps.
            Thread.sleep(5);
        }
        idle();
        // Runs after idle, so a second callback from the same run would already be recorded and
        // would fail this count.
        assertEquals("one result", before + 1, results.size());
        return results.get(before);
    }

    /**
     * init must come before getInstance. The callback is set before startLock so that a result
     * cannot arrive with no listener.
     */
    private String unlock(String lockId) throws InterruptedException {
        OutSideClass.init(app);
        OutSideClass.getInstance().setCallback(callback);
        OutSideClass.getInstance().startLock(lockId, adapter);
        return awaitResult();
    }

    @Test
    public void startLockOpensTheDoorAndThenReportsALockOutOfRange() throws Exception {
        // A successful run reports "B200" and the device counts one open.
        assertEquals("result B200", unlock(LockApi.DEMO_LOCK));
        assertEquals(1, lock.opened);

        // A powered-off device is not found, so the same run now ends with error 102.
        lock.powerOff();
        assertEquals("error 102 未找到蓝牙设备", unlock(LockApi.DEMO_LOCK));
    }

    @Test
    public void serverRefusalsEndTheRunWithNetworkError() throws Exception {
        // An id the server does not know ends the run with error 101.
        assertEquals("error 101 网络错误", unlock("UNKNOWN"));

        // A lock with the right name but not the server's secret: its login reply is refused.
        lock.powerOff();
        LockApi.Lock real = server.lock.locks.get(LockApi.DEMO_LOCK);
        LockDevice impostor = new LockDevice(new LockApi.Lock(real.id, real.name, real.address, "0BADC0DE")).powerOn();
        assertEquals("error 101 网络错误", unlock(LockApi.DEMO_LOCK));
        // The impostor never carried out an open command, so the refusal stopped the run before
        // the open step.
        assertEquals(0, impostor.opened);
    }

    @Test
    public void aSilentLockTimesOutWithInstructionFailure() throws Exception {
        // With zero answers left the device stays silent, and the run times out with error 107.
        lock.answersLeft = 0;
        assertEquals("error 107 开锁失败", unlock(LockApi.DEMO_LOCK));
    }

    @Test
    public void openLockClassUnlocksWithItsTimeoutsRearmedEachRun() throws Exception {
        // One OpenLockClass instance and one callback are reused across four initLock runs, so
        // each run must rearm its own timeouts.
        OpenLockClass.init(app);
        OpenLockClass olc = OpenLockClass.getInstance();
        olc.setCallback(callback);

        olc.initLock(LockApi.DEMO_LOCK, app, adapter);
        assertEquals("result B200", awaitResult());
        // The lock answers the login but not the open command: the run ends empty after 5 s.
        lock.answersLeft = 1;
        olc.initLock(LockApi.DEMO_LOCK, app, adapter);
        assertEquals("result ", awaitResult());
        lock.answersLeft = 0;
        olc.initLock(LockApi.DEMO_LOCK, app, adapter);
        assertEquals("error 107 开锁失败", awaitResult());
        // MAX_VALUE leaves the device answering every command again. The fourth run succeeds, so
        // the earlier timeouts did not leave the object stuck. Opened is 2 because only the first
        // and fourth runs reached the open command.
        lock.answersLeft = Integer.MAX_VALUE;
        olc.initLock(LockApi.DEMO_LOCK, app, adapter);
        assertEquals("result B200", awaitResult());
        assertEquals(2, lock.opened);
    }

    @Test
    public void stateReceiverRelaysDiscoveryBroadcasts() {
        List<String> events = new ArrayList<>();
        BlueToothStateReceiver receiver = new BlueToothStateReceiver();
        receiver.setCallback(new BluetoothScanCallback() {
            @Override
            public void onDiscoveryStarted() {
                events.add("started");
            }

            @Override
            public void onDeviceFound(BluetoothDevice device) {
                events.add("found " + device.getName());
            }

            @Override
            public void onDiscoveryFinished() {
                events.add("finished");
            }
        });
        // The filter also takes ACTION_STATE_CHANGED, but the STATE_ON broadcast must add no
        // entry, since the expected list holds only the three discovery events.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        app.registerReceiver(receiver, filter);

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        // The found entry uses device.getName(), so it has to match the simulated lock's name.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, lock.device));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // Robolectric queues the broadcasts on the main looper. Idling delivers them in sending
        // order, which the expected string checks.
        idle();
        assertEquals("[started, found " + lock.name + ", finished]", events.toString());
    }

    @Test
    public void demoScreenShowsItsLayout() {
        // setup runs create, start and resume. A child under the content frame shows that the
        // activity set a layout.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildCount() > 0);
    }
}
