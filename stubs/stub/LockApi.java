package stub;

/*
 * Part of the stub server (see StubServer): the lock server. Each lock has its Bluetooth name, its
 * address and a secret shared with the lock itself (see LockDevice). An unlock takes a fresh
 * login command with a nonce for the lock, then the lock's reply to it, which the server checks
 * before it issues a one-time open command bound to that nonce and the lock's counter.
 */

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import util.HexUtil;

public class LockApi {
    /** The lock of the demo tenant's checked-in order: its home card opens it. */
    public static final String DEMO_LOCK = "2B2DDED8A3DDB07E11E932D4";

    public final Map<String, Lock> locks = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    LockApi(StubServer server) {
        add(new Lock(DEMO_LOCK, "SL-A3DDB07E", "00:11:22:33:44:55", "6C6F636B2D736563726574"));
        server.api("GET", "lock/{id}/loginCommand", request -> {
            Lock lock = lock(request.param(0));
            synchronized (lock) {
                byte[] nonce = new byte[8];
                random.nextBytes(nonce);
                lock.nonce = HexUtil.toHexString(nonce);
                return command("A1" + lock.nonce);
            }
        });
        server.api("GET", "lock/{id}/info", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("name", lock(request.param(0)).name);
            return data;
        });
        server.api("POST", "lock/{id}/openCommand", request -> {
            Lock lock = lock(request.param(0));
            String login = request.field("login");
            synchronized (lock) {
                if (lock.nonce == null || login == null || !login.equalsIgnoreCase("A2" + sign(lock.secret, "login", lock.nonce))) {
                    throw new StubServer.Refusal(403, "开锁认证失败");
                }
                String counter = String.format("%08X", lock.counter++);
                String open = "B1" + counter + sign(lock.secret, "open", lock.nonce, counter);
                lock.nonce = null;
                return command(open);
            }
        });
    }

    public void add(Lock lock) {
        locks.put(lock.id, lock);
    }

    private Lock lock(String id) throws StubServer.Refusal {
        Lock lock = locks.get(id);
        if (lock == null) {
            throw new StubServer.Refusal(404, "门锁不存在");
        }
        return lock;
    }

    private static JsonObject command(String command) {
        JsonObject data = new JsonObject();
        data.addProperty("command", command);
        return data;
    }

    /**
     * The first 8 bytes of HMAC-SHA256 over the parts, in hex: what the lock and the server both
     * compute from their shared secret.
     */
    public static String sign(String secretHex, String... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(HexUtil.hexToBytes(secretHex), "HmacSHA256"));
            byte[] sum = mac.doFinal(String.join(":", parts).getBytes(StandardCharsets.UTF_8));
            return HexUtil.toHexString(Arrays.copyOf(sum, 8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A lock as the server knows it; nonce is the login command in progress.
     */
    public static class Lock {
        public final String id;
        public final String name;
        public final String address;
        public final String secret;
        public int counter;
        String nonce;

        public Lock(String id, String name, String address, String secret) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.secret = secret;
        }
    }
}
