/*
 * Wraps Android's Bluetooth LE stack behind a bound service that a client in the same process
 * reaches through LocalBinder. initialize must run first, because it sets the application context
 * and adapter that every other method needs. activateBlueTooth then sets the single callback and
 * registers a receiver for adapter and bond broadcasts. scanDevices and connectDevice start work
 * whose results arrive later through the three listener fields. Each listener forwards to
 * mCallBack only when a callback is set, and onUnbind removes the receiver again.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;

/**
 * The SDK's Bluetooth LE service over Android's BluetoothAdapter and BluetoothGatt: scans for
 * devices, connects to them, and reports adapter, bonding, scan and GATT events to the
 * BluetoothCallBackFunctions that PCP_X2SDK passes in activateBlueTooth.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = "SDKBluetoothLeService";

    /**
     * Returned from onBind, so a client casts the binder to LocalBinder and calls getService to
     * get this instance.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Stays null until initialize runs; until then activateBlueTooth registers nothing and
     * connectDevice returns false.
     */
    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Replaced on every activateBlueTooth call, null included, and checked for null by every
     * forwarder, so events are dropped while it is unset.
     */
    private BluetoothCallBackFunctions mCallBack;
    /**
     * Read only when a scan starts, so a change takes effect at the next scanDevices(true).
     */
    private boolean mIsOTAScan = false;
    /**
     * Keeps mStateReceiver from being registered twice and keeps onUnbind from unregistering a
     * receiver that was never registered.
     */
    private boolean mReceiverRegistered = false;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(mStateReceiver);
            mReceiverRegistered = false;
        }
        return super.onUnbind(intent);
    }

    /**
     * Returns false when the system gives no BluetoothManager or no adapter; the other methods
     * then return false or skip their work.
     */
    public boolean initialize(Context context) {
        // The receiver is registered with this application context, so it is not tied to the
        // lifetime of the context the caller passed in.
        mContext = context.getApplicationContext();
        BluetoothManager bluetoothManager =
                (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * Starts reporting to callBack; true when the adapter is there and on.
     */
    public boolean activateBlueTooth(boolean activate, BluetoothCallBackFunctions callBack) {
        // The callback is stored even when activate is false, and the receiver stays registered
        // then; only its events stop once the callback is null.
        mCallBack = callBack;
        if (activate && !mReceiverRegistered && mContext != null) {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            mContext.registerReceiver(mStateReceiver, filter);
            mReceiverRegistered = true;
        }
        // Reports only the adapter state at this moment; later changes reach the callback through
        // onBluetoothOn and onBluetoothOff.
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * An OTA scan looks for the device in its update mode, so it scans at the highest rate.
     */
    public void setIsOTAScan(boolean isOTAScan) {
        mIsOTAScan = isOTAScan;
    }

    /**
     * Starts (true) or stops (false) the scan; false when Bluetooth is off or missing.
     */
    public boolean scanDevices(boolean enable) {
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return false;
        }
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            return false;
        }
        // The filter list is null, so every advertising device is reported; the OTA flag picks low
        // latency and otherwise the balanced mode.
        if (enable) {
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(mIsOTAScan ? ScanSettings.SCAN_MODE_LOW_LATENCY : ScanSettings.SCAN_MODE_BALANCED)
                    .build();
            scanner.startScan(null, settings, mScanCallback);
        } else {
            // stopScan must get the same callback instance that startScan got, which is why
            // mScanCallback is a field and not a new object per call.
            scanner.stopScan(mScanCallback);
        }
        // Written at level 1, so this shows only when LogPCP's show level is 1 or more.
        LogPCP.v(1, TAG, "scanDevices " + enable + " , OTA scan " + mIsOTAScan);
        return true;
    }

    /**
     * Opens a GATT connection; its events go to the callbacks, the first one with the new gatt.
     */
    public boolean connectDevice(BluetoothDevice device, boolean autoConnect) {
        if (device == null || mBluetoothAdapter == null || mContext == null) {
            return false;
        }
        // The new gatt is not kept here, so the gatt argument of the forwarded events is the
        // caller's handle to it.
        BluetoothGatt gatt = device.connectGatt(mContext, autoConnect, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        // true means only that the attempt began; whether the link came up is reported later
        // through onConnectionStateChange.
        return gatt != null;
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (mCallBack != null) {
                mCallBack.onFoundScannedDevice(result.getDevice(), result.getRssi(), result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Each batched result goes through onScanResult, so the callback gets one
            // onFoundScannedDevice per device report either way.
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (mCallBack != null) {
                mCallBack.onScanFailed(errorCode);
            }
        }
    };

    /**
     * Forwards seven GATT events unchanged; any BluetoothGattCallback event not overridden here
     * reaches no callback.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (mCallBack != null) {
                mCallBack.onConnectionStateChange(gatt, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (mCallBack != null) {
                mCallBack.onServicesDiscovered(gatt, status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (mCallBack != null) {
                mCallBack.onCharacteristicRead(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (mCallBack != null) {
                mCallBack.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mCallBack != null) {
                mCallBack.onCharacteristicChanged(gatt, characteristic);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (mCallBack != null) {
                mCallBack.onDescriptorWrite(gatt, descriptor, status);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (mCallBack != null) {
                mCallBack.onReadRemoteRssi(gatt, rssi, status);
            }
        }
    };

    private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before a callback is set, or after it is cleared, are
            // dropped.
            if (mCallBack == null) {
                return;
            }
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing state extra gives ERROR, which matches neither branch, and the
                // turning-on and turning-off states are not reported either.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    mCallBack.onBluetoothOn();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    mCallBack.onBluetoothOff();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                int previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                // A bond broadcast without a device is dropped; missing bond states are passed on
                // as BluetoothDevice.ERROR.
                if (device != null) {
                    mCallBack.onBondingStatus(device, bondState, previous);
                }
            }
        }
    };
}
