package model;

/**
 * Lock server reply carrying a command to write to the lock: {"code":200,"msg":"ok","data":{"command":"..."}}.
 */
public class CommandResponse {
    public int code;
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String command;

        public String getCommand() {
            return command;
        }
    }
}
