/*
 * Thin static forwards to TrafficStats for per-thread tags, operation counts and socket tagging.
 * The datagram-socket pair branches on SDK level. API 24 and later call the platform's datagram
 * methods directly. Older releases get the socket's file descriptor through ParcelFileDescriptor,
 * tag or untag a DatagramSocketWrapper built on that descriptor, and then detach it.
 */
package network;

import android.net.TrafficStats;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;

public final class TrafficStatsCompat {

    /**
     * The deprecated methods here pass their arguments to TrafficStats unchanged and add no
     * version checks.
     */
    @Deprecated
    public static void clearThreadStatsTag() {
        TrafficStats.clearThreadStatsTag();
    }

    @Deprecated
    public static int getThreadStatsTag() {
        return TrafficStats.getThreadStatsTag();
    }

    @Deprecated
    public static void incrementOperationCount(int operationCount) {
        TrafficStats.incrementOperationCount(operationCount);
    }

    @Deprecated
    public static void setThreadStatsTag(int tag) {
        TrafficStats.setThreadStatsTag(tag);
    }

    /**
     * Despite its different name, this calls the two-argument
     * TrafficStats.incrementOperationCount, which counts the operations against the given tag.
     */
    @Deprecated
    public static void incrementOperationCountBy(int tag, int operationCount) {
        TrafficStats.incrementOperationCount(tag, operationCount);
    }

    @Deprecated
    public static void untagSocket(Socket socket) throws SocketException{
        TrafficStats.untagSocket(socket);
    }

    @Deprecated
    public static void tagSocket(Socket socket) throws SocketException{
        TrafficStats.tagSocket(socket);
    }

    /**
     * Before API 24 the socket is untagged through a wrapper around its file descriptor.
     */
    public static void untagDatagramSocket(@NonNull DatagramSocket socket) throws SocketException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TrafficStats.untagDatagramSocket(socket);
        } else {
            // fromDatagramSocket gives a ParcelFileDescriptor for the same underlying descriptor
            // the socket uses, so the wrapper tags the live socket.
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromDatagramSocket(socket);
            TrafficStats.untagSocket(new DatagramSocketWrapper(socket, pfd.getFileDescriptor()));
            // Detaching ends the ParcelFileDescriptor's ownership, so it never closes the
            // descriptor, and the socket keeps sole ownership of it.
            pfd.detachFd();
        }
    }

    /**
     * Before API 24 the socket is tagged through a wrapper around its file descriptor.
     */
    public static void tagDatagramSocket(@NonNull DatagramSocket socket) throws SocketException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TrafficStats.tagDatagramSocket(socket);
        } else {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromDatagramSocket(socket);
            TrafficStats.tagSocket(new DatagramSocketWrapper(socket, pfd.getFileDescriptor()));
            // Detached for the same reason as in untagDatagramSocket: the socket, not pfd, must
            // keep owning the descriptor.
            pfd.detachFd();
        }
    }
}
