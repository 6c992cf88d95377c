/*
 * Checks two compat helpers and a shell utility against the Robolectric platform. The first test
 * puts a connected Wi-Fi network on the shadow ConnectivityManager and a disconnected one in the
 * broadcast, then checks restrict-background status and the thread stats tag. The second runs
 * shell commands and checks the exit code and both output streams.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.util.ShellUtils;
import support.AppTestCase;

public class ConnectivityManagerCompatTest extends AppTestCase {
    @Test
    public void theBroadcastNetworkIsQueriedAgainAndStatusAndTagsReachThePlatform() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // This info is disconnected while the manager's is connected, so the two can be told apart
        // below.
        NetworkInfo stale = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        Intent broadcast = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, stale);
        // The helper is expected to return the manager's current info for the broadcast's network
        // type, not the stale extra.
        assertSame(wifi, ConnectivityManagerCompat.getNetworkInfoFromIntent(cm, broadcast));
        // A broadcast with no network extra is expected to give null.
        assertNull(ConnectivityManagerCompat.getNetworkInfoFromIntent(cm, new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        shadowOf(cm).setRestrictBackgroundStatus(ConnectivityManagerCompat.BACKGROUND_WHITELISTED);
        assertEquals(ConnectivityManagerCompat.BACKGROUND_WHITELISTED, ConnectivityManagerCompat.getRestrictBackgroundStatus(cm));
        TrafficStatsCompat.setThreadStatsTag(7);
        assertEquals(7, TrafficStatsCompat.getThreadStatsTag());
        TrafficStatsCompat.clearThreadStatsTag();
        // Once cleared, the tag is expected to read as -1.
        assertEquals(-1, TrafficStatsCompat.getThreadStatsTag());
    }

    @Test
    public void shellCommandsShareOneShellAndReportExitCodeAndOutput() {
        // The commands share one shell, so "cd /" still holds for "pwd". The null entry must not
        // stop the run. The exit code 1 comes from the last command, "false".
        ShellUtils.CommandResult result = ShellUtils.execCmd(new String[]{"cd /", "pwd", null, "echo no >&2; false"}, false);
        assertEquals(1, result.exitCode);
        assertEquals("/", result.output);
        assertEquals("no", result.errorOutput);
        // With the third argument false, no standard output is expected to be collected.
        assertNull(ShellUtils.execCmd("echo a", false, false).output);
        // A null command array is expected to give exit code -1 rather than throw.
        assertEquals(-1, ShellUtils.execCmd((String[]) null, false).exitCode);
    }
}
