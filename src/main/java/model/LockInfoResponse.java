package model;

/**
 * Lock server reply with the lock's advertised Bluetooth name: {"code":200,"msg":"ok","data":{"name":"..."}}.
 */
public class LockInfoResponse {
    public int code;
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String name;

        public String getName() {
            return name;
        }
    }
}
