package stub;

/*
 * Stand-in for the Bluetooth door lock itself, for runs under Robolectric, where there is no radio.
 * It is built on Robolectric's shadows of BluetoothAdapter, BluetoothDevice and BluetoothGatt.
 * Once powered on, it advertises its name to every LE scan of the default adapter. It takes
 * connections with the lock's services (write FFE5/FFE9, notify FFE0/FFE4, which notifies once the
 * phone has written "enable" to its client configuration descriptor 2902). It answers the login
 * and open commands written to it with notifications through the GATT callback, always posted to
 * the main looper and never from inside the write. It holds the secret and counter it shares with
 * the lock server (LockApi): it answers a login command "A1<nonce>" with "A2<signature>", and it
 * opens on a valid open command "B1<counter><signature>" for that nonce (reply "B200"; a bad one
 * gets "B201").
 */

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.UUID;

import util.HexUtil;

import static org.robolectric.Shadows.shadowOf;

public class LockDevice {
    public static final long ADVERTISING_INTERVAL = 100;
    static final UUID WRITE_SERVICE = UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE_CHARACTERISTIC = UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY_CHARACTERISTIC = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String name;
    public final BluetoothDevice device;
    private final String secret;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler air = new Handler(Looper.getMainLooper());
    public int counter;
    /** Times the door opened. */
    public int opened;
    /** How many more commands the lock takes and answers; the rest it drops unanswered. */
    public int answersLeft = Integer.MAX_VALUE;
    private boolean on;
    private String nonce;

    /**
     * The lock the server knows as this record, with the same name, address, secret and counter.
     */
    public LockDevice(LockApi.Lock lock) {
        name = lock.name;
        secret = lock.secret;
        counter = lock.counter;
        device = adapter.getRemoteDevice(lock.address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    public LockDevice powerOn() {
        on = true;
        air.post(this::advertise);
        return this;
    }

    public void powerOff() {
        on = false;
    }

    private void advertise() {
        if (!on) {
            return;
        }
        List<BluetoothAdapter.LeScanCallback> scans;
        try {
            scans = new ArrayList<>(shadowOf(adapter).getLeScanCallbacks());
        } catch (ConcurrentModificationException e) {
            scans = new ArrayList<>();
        }
        for (BluetoothAdapter.LeScanCallback scan : scans) {
            scan.onLeScan(device, -60, new byte[0]);
        }
        air.postDelayed(this::advertise, ADVERTISING_INTERVAL);
    }

    /**
     * A phone opened a link: the lock offers its services and sees each write on it.
     */
    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = shadowOf(gatt);
        BluetoothGattService writeService = new BluetoothGattService(WRITE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        writeService.addCharacteristic(new BluetoothGattCharacteristic(WRITE_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattService notifyService = new BluetoothGattService(NOTIFY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        notifyService.addCharacteristic(notify);
        link.addDiscoverableService(writeService);
        link.addDiscoverableService(notifyService);
        link.allowCharacteristicNotification(notify);
        BluetoothGattCallback phone = link.getGattCallback();
        link.setGattCallback(new Link(phone, link, notify));
        air.post(() -> {
            if (on && !link.isClosed()) {
                phone.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            }
        });
    }

    /**
     * The lock's answer to a command, or null when it gives none.
     */
    synchronized String answer(String command) {
        if (answersLeft <= 0) {
            return null;
        }
        answersLeft--;
        if (command.startsWith("A1") && command.length() == 18) {
            nonce = command.substring(2);
            return "A2" + LockApi.sign(secret, "login", nonce);
        }
        if (command.startsWith("B1") && command.length() == 26) {
            String count = command.substring(2, 10);
            boolean valid = nonce != null && Long.parseLong(count, 16) >= counter
                    && command.substring(10).equals(LockApi.sign(secret, "open", nonce, count));
            nonce = null;
            if (valid) {
                counter = Integer.parseInt(count, 16) + 1;
                opened++;
                return "B200";
            }
            return "B201";
        }
        return null;
    }

    /**
     * Between the phone's GATT callback and the stack: passes every event on, and hands each
     * write on the lock's write characteristic to the lock.
     */
    private class Link extends BluetoothGattCallback {
        final BluetoothGattCallback phone;
        final ShadowBluetoothGatt link;
        final BluetoothGattCharacteristic notify;
        /** Whether the phone has enabled notifications on this link. */
        boolean notifying;

        Link(BluetoothGattCallback phone, ShadowBluetoothGatt link, BluetoothGattCharacteristic notify) {
            this.phone = phone;
            this.link = link;
            this.notify = notify;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            phone.onCharacteristicWrite(gatt, characteristic, status);
            if (!WRITE_CHARACTERISTIC.equals(characteristic.getUuid())) {
                return;
            }
            String reply = answer(HexUtil.toHexString(characteristic.getValue()));
            if (reply == null) {
                return;
            }
            air.post(() -> {
                if (on && notifying && !link.isClosed()) {
                    notify.setValue(HexUtil.hexToBytes(reply));
                    phone.onCharacteristicChanged(gatt, notify);
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            phone.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (CLIENT_CONFIG.equals(descriptor.getUuid()) && descriptor.getCharacteristic() == notify) {
                notifying = Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, descriptor.getValue());
            }
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            phone.onReadRemoteRssi(gatt, rssi, status);
        }
    }
}
