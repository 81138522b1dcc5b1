/*
 * Tracks whether the device has a connected network and sends changes to registered listeners. One
 * instance per process is built from an Application context, and its constructor registers a
 * NetworkChangeReceiver for connectivity broadcasts. Two things trigger a fresh check: each
 * broadcast, and each isDeviceOnline call made while the cached flag is false. A check reads every
 * network from ConnectivityManager, stores the result in an AtomicBoolean and posts it to every
 * listener. Each post goes through a Handler bound to the thread that registered that listener.
 * The listener map is guarded by synchronizing on the map itself.
 */
package com.ixlevex.android.networking;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.collection.ArrayMap;

import com.ixlevex.android.commons.YLog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkConnectionMonitor {

    private Context context;

    /**
     * Network state listener.
     */
    public interface NetworkStateListener {
        void onNetworkStateChanged(boolean isOnline);
    }

    private static final String TAG = NetworkConnectionMonitor.class.getSimpleName();
    /**
     * Created on the first getInstance call and kept for the life of the process; the context
     * passed to later calls is ignored.
     */
    private static NetworkConnectionMonitor theInstance;
    /**
     * Starts true, so until a check reports offline, isDeviceOnline answers true without asking
     * the system.
     */
    private AtomicBoolean isDeviceOnline = new AtomicBoolean(true);
    /**
     * Keyed by the caller's listener, so each listener is held once; the value is the wrapper that
     * posts to the registering thread.
     */
    private ArrayMap<NetworkStateListener, NetworkStateListenerThreadAwareListener> listeners = new ArrayMap<>();
    private NetworkChangeReceiver broadcastReceiver;

    private NetworkConnectionMonitor(Context context) {
        // Any non-Application context fails with a RuntimeException; the stored context is held by
        // the static instance for the whole process.
        if (!(context instanceof Application)) {
            throw new RuntimeException("Use Application Context not Activity Context to get a NetworkConnectionMonitor instance");
        } else {
            this.context = context;
            YLog.debug(TAG, "### APPLICATION WENT ONLINE");

            registerConnectivityReceiver(context);
        }
    }

    public static NetworkConnectionMonitor getInstance(Context context) {
        if (theInstance == null) {
            theInstance = new NetworkConnectionMonitor(context);
        }
        return theInstance;
    }

    public boolean isConnected() {
        return isDeviceOnline();
    }

    /**
     * Is the device online? This value is "lazily" determined. It means we do not poll network
     * Status regularly but only when the application explicitly wants to know that status.
     * This method accesses the ConnectionManager to find out the network status in such cases.
     *
     * @return true if the device is online
     */
    public boolean isDeviceOnline() {
        // Only a cached false triggers a new query, because it may be stale if no broadcast
        // arrived. The query stores the fresh value and notifies every listener even when the
        // answer is still false. A cached true is returned without checking.
        if (!isDeviceOnline.get()) {
            // try to trigger a connectivity check and return a current value if detected
            YLog.debug(TAG, "isDeviceOnline: false => check false negative");
            return broadcastReceiver.triggerIsDeviceOnline(context);
        } else {
            return true;
        }
    }

    /**
     * Must run on a thread with a Looper, because the wrapper's Handler binds to the calling
     * thread. Registering a listener that is already present keeps its first wrapper and that
     * wrapper's thread. A null listener throws a RuntimeException.
     */
    public boolean addNetworkStateListener(NetworkStateListener listener) {
        if (listener == null) {
            throw new RuntimeException("Cannot register null listener");
        }

        synchronized (listeners) {
            if (!listeners.containsKey(listener)) {
                listeners.put(listener, new NetworkStateListenerThreadAwareListener(listener));
                YLog.debug(TAG, "Listener registered.");
            } else {
                YLog.debug(TAG, "Listener was not added since it is already registered");
            }
        }
        // additionally return connectivity status which can be used to determine the current
        // network state directly in this method (without the need to first register the listener
        // and then polling the connectivity status via isConnected())
        return isConnected();
    }

    /**
     * Scans the entries comparing keys with equals and stops at the first match; removing a
     * listener that was never added only logs.
     */
    public void removeNetworkStateListener(NetworkStateListener listener) {
        boolean removed = false;
        synchronized (listeners) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<NetworkStateListener, NetworkStateListenerThreadAwareListener>
                        item = (Map.Entry<NetworkStateListener, NetworkStateListenerThreadAwareListener>) iterator.next();
                if (item.getKey().equals(listener)) {
                    iterator.remove();
                    removed = true;
                    break;
                }
            }
        }
        if (removed) {
            YLog.debug(TAG, "Listener removed");
        } else {
            YLog.debug(TAG, "Cannot remove listener because it is not registered");
        }
    }

    private void registerConnectivityReceiver(Context context) {
        broadcastReceiver = new NetworkChangeReceiver();
        broadcastReceiver.setMonitor(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Broadcasts for this registration reach onReceive on the main thread.
        context.registerReceiver(broadcastReceiver, intentFilter);

        YLog.debug(TAG, "BroadcastReceiver started. Listening for network connectivity events");
    }

    private void dispatchStateChangeToListeners(boolean isConnected) {
        synchronized (listeners) {
            // The loop holds the map lock, but each wrapper only posts to its Handler, so listener
            // code runs later on its own thread, outside the lock.
            for (NetworkStateListenerThreadAwareListener listenerWrapper : listeners.values()) {
                if (listenerWrapper != null) {
                    listenerWrapper.callListenerOnOriginThread(isConnected);
                }
            }
        }
    }

    /**
     * Runs for every check, even when the value is unchanged, so listeners can receive the same
     * state several times in a row.
     */
    private void onConnectionStateChanged(boolean isConnected) {
        if (isConnected) {
            YLog.debug(TAG, "### DEVICE WENT ONLINE");
        } else {
            YLog.debug(TAG, "### DEVICE IS IN OFFLINE MODE");
        }
        // Stored before the callbacks are posted, so isConnected already returns the new value by
        // the time any listener runs.
        this.isDeviceOnline.set(isConnected);

        dispatchStateChangeToListeners(isConnected);
    }

    /**
     * Receives connectivity broadcasts and forwards each fresh reading to its monitor; cleanup
     * detaches the monitor so later readings go nowhere.
     */
    public static class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Serializes onReceive with cleanup, so a broadcast being handled finishes before the
         * monitor is cleared; direct calls from isDeviceOnline do not take this lock.
         */
        private Object lock = new Object();
        private NetworkConnectionMonitor monitor;

        public void cleanup() {
            synchronized (lock) {
                monitor = null;
            }
        }

        public void setMonitor(NetworkConnectionMonitor monitor) {
            this.monitor = monitor;
        }

        public void dispatchConnectionStateChanged(boolean isConnected) {
            // Read once into a local so that a cleanup between the null check and the call cannot
            // cause a NullPointerException.
            NetworkConnectionMonitor monitor = this.monitor;
            if (monitor != null) {
                monitor.onConnectionStateChanged(isConnected);
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            synchronized (lock) {
                triggerIsDeviceOnline(context);
            }
        }

        private boolean triggerIsDeviceOnline(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isOnline = isOnline(connectivityManager);
            YLog.debug(TAG, "triggerIsDeviceOnline - isOnline: " + isOnline);
            dispatchConnectionStateChanged(isOnline);
            return isOnline;
        }

        /**
         * Returns true as soon as any network is connected or connecting. Example: Wi-Fi
         * disconnected and mobile data connecting gives true at the second network. An empty
         * network array gives false.
         */
        private boolean isOnline(ConnectivityManager connectivityManager) {
            Network[] networks = connectivityManager.getAllNetworks();
            boolean networkConnected = false;
            for (Network n : networks) {
                NetworkInfo nInfo = connectivityManager.getNetworkInfo(n);
                if (nInfo != null && nInfo.isConnectedOrConnecting()) {
                    networkConnected = true;
                    break;
                }
            }
            YLog.debug(TAG, "### Network connected: " + networkConnected);

            return networkConnected;
        }
    }

    /**
     * This helper class makes sure that an event (from the network monitor)
     * is dispatched on the thread where the UI runs on which registered the
     * listener.
     */
    private class NetworkStateListenerThreadAwareListener {
        private NetworkStateListener networkStateListener;
        /**
         * Built with the wrapper, so it binds to the Looper of the thread that called
         * addNetworkStateListener.
         */
        Handler handler = new Handler();

        public NetworkStateListenerThreadAwareListener(NetworkStateListener listener) {
            networkStateListener = listener;
        }

        /**
         * Always posts, even when dispatch happens on the same thread, so the listener is called
         * asynchronously.
         */
        public void callListenerOnOriginThread(final boolean isConnected) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (networkStateListener != null) {
                        networkStateListener.onNetworkStateChanged(isConnected);
                    }
                }
            });
        }
    }
}
