/*
 * Watches whether a TCP port on one host accepts connections, and tells a listener when that flips
 * between reachable and unreachable. start runs the object on its own thread. There, run resolves
 * the host once, then loops: connect, pass the result to changeState, and sleep until the next
 * interval. stop interrupts that thread and waits for it. The listener is shared with other
 * threads under monitor, while state and the timestamp are updated by the worker.
 */
package com.ixlevex.android.networking;

import android.net.Uri;
import android.util.Log;

import com.ixlevex.android.util.EndpointUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

public class HostReachabilityChecker implements Runnable {
    private static final String TAG = HostReachabilityChecker.class.getSimpleName();
    /**
     * Milliseconds a single connect attempt may block before the host counts as unreachable.
     */
    private static final int CONNECTION_TIMEOUT = 5000;

    private String hostToCheck;
    private int hostPort;
    /**
     * Milliseconds between checks; the default constructor keeps 10000.
     */
    private long checkInterval = 10000;
    /**
     * Zero makes the first loop pass check at once. start does not reset it, so a quick restart
     * may wait out the rest of the previous interval.
     */
    private long lastCheckTimestamp = 0;
    private Thread runningThread;
    private ReachabilityChangedListener listener;
    /**
     * Guards listener, so setListener waits while a callback is running.
     */
    private Object monitor = new Object();

    private enum ReachablityState { StateUnknown, StateReachable, StateUnreachable }
    ReachablityState state = ReachablityState.StateUnknown;

    public interface ReachabilityChangedListener {
        public void onReachabilityChanged(boolean currentState);
    }

    public HostReachabilityChecker() { }

    public HostReachabilityChecker(String host, int port, long checkInterval) {
        this.hostToCheck = host;
        this.hostPort = port;
        this.checkInterval = checkInterval;
    }

    public void setListener(ReachabilityChangedListener newListener) {
        synchronized (monitor) {
            this.listener = newListener;
        }
    }

    // Gets called when the worker thread starts
    @Override
    public void run() {
        // With no host given, the API server's host is used, with port 8080 when it equals the
        // default host and 1443 for any other.
        String host = hostToCheck;
        int port = hostPort;

        if (host == null) {
            host = Uri.parse(EndpointUtil.getAPIServer("https://api.host.example")).getHost();
            if(host.equals("api.host.example")) {
                port = 8080;
            }
            else {
                port = 1443;
            }
        }

        InetAddress address = null;

        try {
            // Resolved once per run. A failed lookup ends the thread without notifying the
            // listener.
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            Log.e(TAG, "Unable to monitor host " + host + ". Worker thread stopping...", e);
            return;
        }

        // Resetting to unknown makes sure the first result of this run is reported, even if it
        // matches the previous run's state.
        changeState(ReachablityState.StateUnknown);

        while (!Thread.currentThread().isInterrupted()) {
            long dt = System.currentTimeMillis() - lastCheckTimestamp;

            // Example: with a 10000 ms interval and 3000 ms since the last check, the thread
            // sleeps 7000 ms and then loops back to check.
            if (dt >= checkInterval) {
                boolean isReachable = checkHttpReachability(address, host, port);

                if (isReachable) {
                    changeState(ReachablityState.StateReachable);
                } else {
                    changeState(ReachablityState.StateUnreachable);
                }

                lastCheckTimestamp = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(checkInterval - dt);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that sleep cleared, so the loop condition sees
                    // it and run returns.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    private void changeState(ReachablityState s) {
        // Unknown is stored silently. A known state notifies only when it differs from the stored
        // one, so a run of equal results produces one callback. The callback runs on the worker
        // thread while holding monitor.
        if (s == ReachablityState.StateUnknown) {
            state = s;
            return;
        } else if (state == s) {
            return;
        }

        state = s;

        synchronized (monitor) {
            if(listener != null) {
                listener.onReachabilityChanged(state == ReachablityState.StateReachable);
            }
        }
    }

    /**
     * Reachable means a TCP connect succeeds within CONNECTION_TIMEOUT; nothing is sent. Every
     * exception counts as unreachable, and the socket is closed either way.
     */
    private boolean checkHttpReachability(InetAddress address, String host, int port) {
        boolean result = false;
        Socket sock = null;

        try {
            SocketAddress sockaddr = new InetSocketAddress(address, port);
            sock = new Socket();

            // Timeout required - it's in milliseconds
            sock.connect(sockaddr, CONNECTION_TIMEOUT);
            result =  true;
        } catch(Exception ex) {
        } finally {
            if (sock != null) {
                try { sock.close(); } catch (IOException e) { }
            }
        }

        return result;
    }

    public boolean isRunning() {
        // False before the first start and once run has returned, for example after an unknown
        // host.
        return runningThread != null ? runningThread.isAlive() : false;
    }

    public void start() {
        // Prevents a second worker while one is alive. A finished thread is simply replaced.
        if (!isRunning()) {
            runningThread = new Thread(this);
            runningThread.start();
        }
    }

    public void stop() {
        if (isRunning()) {
            // The worker sees the interrupt at the loop condition or in its sleep, so the join may
            // also wait for a connect already in progress, up to CONNECTION_TIMEOUT.
            runningThread.interrupt();

            // Keep waiting for the worker thread if this thread gets interrupted
            while (true) {
                try {
                    runningThread.join();
                } catch (InterruptedException e) {
                    continue;
                }
                // Cleared only after the join returns, so isRunning reports false afterward.
                runningThread = null;
                return;
            }
        }
    }
}
