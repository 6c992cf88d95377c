/*
 * Runs shell commands by starting one su or sh process, writing each command line to its standard
 * input followed by exit, then optionally reading its stdout and stderr and waiting for its exit
 * code. Every public overload funnels into the String[] version, with isNeedResultMsg defaulting
 * to true, and the outcome is packed into a CommandResult. The class keeps no state between calls.
 */
package app.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 执行shell命令的工具类
 */
public class ShellUtils {

    /**
     * Throwing here means the class can only be used through its static methods.
     */
    public ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 执行shell命令
     *
     * @param command 执行命令
     * @param isRoot  是否执行命令需要root权限
     */
    public static CommandResult execCmd(String command, boolean isRoot) {
        // A null command becomes a one-element array holding null; the loop skips it, so the shell
        // is started and receives only exit.
        return execCmd(new String[]{command}, isRoot, true);
    }

    /**
     * 执行多条shell命令
     *
     * @param commands 命令list
     * @param isRoot   是否执行命令需要root权限
     */
    public static CommandResult execCmd(List<String> commands, boolean isRoot) {
        // A null list is passed on as a null array, which returns exitCode -1 without starting any
        // process.
        return execCmd(commands == null ? null : commands.toArray(new String[]{}),
                isRoot, true);
    }

    /**
     * 执行多条shell命令
     *
     * @param commands 命令数组
     * @param isRoot   是否执行命令需要root权限
     */
    public static CommandResult execCmd(String[] commands, boolean isRoot) {
        return execCmd(commands, isRoot, true);
    }

    /**
     * 执行shell命令
     *
     * @param command         执行命令
     * @param isRoot          是否执行命令需要root权限
     * @param isNeedResultMsg 是否需要结果信息
     */
    public static CommandResult execCmd(String command, boolean isRoot,
                                        boolean isNeedResultMsg) {
        return execCmd(new String[]{command}, isRoot, isNeedResultMsg);
    }

    /**
     * 执行多条shell命令
     *
     * @param commands        命令list
     * @param isRoot          是否执行命令需要root权限
     * @param isNeedResultMsg 是否需要结果信息
     */
    public static CommandResult execCmd(List<String> commands, boolean isRoot,
                                        boolean isNeedResultMsg) {
        return execCmd(commands == null ? null : commands.toArray(new String[]{}),
                isRoot, isNeedResultMsg);
    }

    /**
     * 执行多条shell命令
     *
     * @param commands        命令数组
     * @param isRoot          是否执行命令需要root权限
     * @param isNeedResultMsg 是否需要结果信息
     */
    public static CommandResult execCmd(String[] commands, boolean isRoot,
                                        boolean isNeedResultMsg) {
        // Stays -1 when there are no commands, or when an exception is thrown before waitFor
        // returns.
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }

        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            // All commands go to this single shell process, so state such as a cd or an exported
            // variable carries over to the following commands.
            process = Runtime.getRuntime().exec(
                    isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped and the remaining commands still run.
                if (command == null) {
                    continue;
                }
                // getBytes uses the platform default charset, while the output is decoded as UTF-8
                // below.
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // exit makes the shell terminate after the last command, so the reads below reach end
            // of stream and waitFor can return.
            os.writeBytes("exit\n");
            os.flush();

            // Output is read before waiting for the exit, so a long output cannot stall the shell.
            // Lines are joined without separators: "a\nb" gives "ab".
            if (isNeedResultMsg) {
                // When isNeedResultMsg is false, neither stream is read and both messages stay
                // null in the result.
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
                String s;
                while ((s = successResult.readLine()) != null) {
                    successMsg.append(s);
                }
                while ((s = errorResult.readLine()) != null) {
                    errorMsg.append(s);
                }
            }
            result = process.waitFor();
        } catch (Exception e) {
            // The exception is swallowed, so the caller sees exitCode -1 together with whatever
            // output had been gathered so far.
            e.printStackTrace();
        } finally {
            // Runs on success and on failure: the streams are closed first, then the process is
            // destroyed.
            CloseUtils.closeIO(os, successResult, errorResult);
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(result, successMsg == null ? null : successMsg
                .toString(), errorMsg == null ? null : errorMsg.toString());
    }


    /**
     * Plain mutable holder; output and errorOutput are null unless the output was requested.
     */
    public static class CommandResult {

        /**
         * 结果码
         **/
        public int exitCode;

        /**
         * 成功信息
         **/
        public String output;

        /**
         * 错误信息
         **/
        public String errorOutput;

        public CommandResult(int exitCode, String output, String errorOutput) {
            this.exitCode = exitCode;
            this.output = output;
            this.errorOutput = errorOutput;
        }
    }

}
