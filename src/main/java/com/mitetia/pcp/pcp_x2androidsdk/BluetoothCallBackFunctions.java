/*
 * Receives the Bluetooth LE events that BluetoothLeService forwards. Adapter on/off and bond
 * changes come from its broadcast receiver, scan results and scan failures come from the LE
 * scanner, and connection, service, characteristic, descriptor and RSSI events come from the GATT
 * callback of a connected device.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.le.ScanResult;

/**
 * What BluetoothLeService reports to the SDK: adapter on/off, scan results, bonding and the GATT
 * events of each connected repeater.
 */
public interface BluetoothCallBackFunctions {
    void onScanFailed(int errorCode);

    void onBluetoothOn();

    void onBluetoothOff();

    /**
     * rssi is the signal strength that result already carries, and result is passed whole so that
     * its scan record stays available.
     */
    void onFoundScannedDevice(BluetoothDevice device, int rssi, ScanResult result);

    void onFoundScannedDeviceLess5_0(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);

    void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    void onServicesDiscovered(BluetoothGatt gatt, int status);

    void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status);

    /**
     * Either bond state is BluetoothDevice.ERROR when the bond broadcast did not carry that extra.
     */
    void onBondingStatus(BluetoothDevice device, int bondState, int previousBondState);

    void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
}
