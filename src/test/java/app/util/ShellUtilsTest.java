/*
 * Runs a three-command script whose output, the numbers 1 to 40000 and then the working directory,
 * is larger than a pipe buffer, and checks that execCmd reads all of it. Output lines are joined
 * without separators, so the output starts "12345" and ends "3999940000/". The timeout fails the
 * test if the read hangs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShellUtilsTest {

    @Test(timeout = 20000)
    public void anOutputLargerThanThePipeIsReadWhole() {
        ShellUtils.CommandResult result = ShellUtils.execCmd(new String[]{"cd /", "seq 1 40000", "pwd"}, false, true);
        assertEquals(0, result.exitCode);
        assertTrue(result.output.startsWith("12345"));
        assertTrue(result.output.endsWith("3999940000/"));
    }
}
