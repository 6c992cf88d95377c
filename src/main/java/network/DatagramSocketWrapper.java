/*
 * Lets a DatagramSocket pass where a Socket is expected. The constructor builds a SocketImpl that
 * holds only the datagram socket's local port and descriptor and hands it to Socket's protected
 * constructor. Every operation of that impl throws UnsupportedOperationException, so the object is
 * good only for reading those two fields.
 */
package network;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

/**
 * A Socket that only carries a datagram socket's file descriptor and local port, so that
 * TrafficStats can tag it before API 24. It cannot connect or transfer anything.
 */
class DatagramSocketWrapper extends Socket {
    DatagramSocketWrapper(DatagramSocket socket, FileDescriptor fd) throws SocketException {
        // Socket(SocketImpl) is protected, which is why a subclass is needed to supply a custom
        // implementation.
        super(new DatagramSocketImplWrapper(socket, fd));
    }

    /**
     * Static, so it keeps no reference to an enclosing wrapper; it only fills SocketImpl's
     * protected localport and fd fields.
     */
    private static class DatagramSocketImplWrapper extends SocketImpl {
        DatagramSocketImplWrapper(DatagramSocket socket, FileDescriptor fd) {
            // Only the port is copied; the impl's address field stays null.
            this.localport = socket.getLocalPort();
            this.fd = fd;
        }

        @Override
        protected void accept(SocketImpl newSocket) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected int available() {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void bind(InetAddress host, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void close() {
            // Throws like the rest, so this impl never closes fd; the descriptor stays with the
            // DatagramSocket.
            throw new UnsupportedOperationException();
        }

        @Override
        protected void connect(String host, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void connect(InetAddress address, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void connect(SocketAddress address, int timeout) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void create(boolean isStreaming) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected InputStream getInputStream() {
            throw new UnsupportedOperationException();
        }

        @Override
        protected OutputStream getOutputStream() {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void listen(int backlog) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void sendUrgentData(int value) {
            throw new UnsupportedOperationException();
        }

        /**
         * Option reads throw too, so code asking this Socket for an option gets an exception
         * rather than a value.
         */
        @Override
        public Object getOption(int optID) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setOption(int optID, Object val) {
            throw new UnsupportedOperationException();
        }
    }
}
