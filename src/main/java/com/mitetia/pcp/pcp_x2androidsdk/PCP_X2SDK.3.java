package com.mitetia.pcp.pcp_x2androidsdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.ParcelUuid;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;

// Bluetooth scan and GATT callbacks that find, connect to and track repeaters and probes,
// and the related state.
public class PCP_X2SDK implements Subject,ProbeCookAlertCallback  {
	private PCP_CookProcess mPCP_CookProcess;
	
	private BehaviorSubject<CopyOnWriteArrayList<PCP_RepeaterDevice>> repeatersMonitor = BehaviorSubject.create();
	CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;

    private int mBluetoothOnOffState;
    private CopyOnWriteArrayList<PCP_X2SDKCallbackFunction> mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList;
    private Handler handler = new Handler();
    private boolean isShowScanLog = false;

    private int mConnectingCount = -1;

	/**
	 * This lock is static, so every instance shares it.
	 */
	private static ReadWriteLock mmReadWriteLock = new ReentrantReadWriteLock();
	/**
	 * These two lists hold the received data and its sender's address at matching indexes.
	 */
	final CopyOnWriteArrayList<byte[]> threadDataList = new CopyOnWriteArrayList<>();
	final CopyOnWriteArrayList<String> threadDeviceIDList = new CopyOnWriteArrayList<>();

	private boolean isRepeaterScan = false;
	private boolean isScanOperation = false;
    private int		mUpdateFW_Device = -1;//-1: none;1:probe
    private String	mUpdateProbeMAC = "";
    private boolean mIsProbeOTAAlreadyScan = false;
    private int		mProbeOTAStartCount = -1;
    private String	mUpdateProbeName ="";
    private byte mProbeEnterOTAScan = (byte)-1;
    private boolean mAfterOTAcmdInBeforeRealOTAInitial = false;
    private int mBluetoothTurnOffAction = -1;
	private boolean misRepeaterConnecting = false;
	private int mCheckRepeaterBatt = 1;
	private int mCheckScanTimeOut = 0;
	int iScanCalculate = -1;
	int iReconnectRepeaterCount = -1;
	int mRepeaterConnectTime = -1;
	String mmReconnect_DevID = "";
	private int mRepeaterConnectedTime = -1;
	private String mRepeaterConnectedID = "";
	private int mScanCommandTime = 0;
	PCP_OTA mPCPOTA;
	PCP_RepeaterDevice mNeedDiscoverServiceRepeaters = null;

	/**
	 * These two values are compared with the two bond info bytes a repeater advertises.
	 */
	private int[] MyMobileIP = {0,0};

    private BluetoothCallBackFunctions bluetoothCallBackFunctions = new BluetoothCallBackFunctions() {

        @Override
        public void onScanFailed(int errorCode) {

            // mScanCommandTime is in seconds, so a scan failure is reported only within 60 seconds
            // of the last scan command.
            if(((int)(System.currentTimeMillis()/1000) - mScanCommandTime) < 60) {
                notifyObserverprobeStatus("", 2, 7);
            }
        }

        @Override
        public void onBluetoothOn() {

            // 20 means bluetooth is on and -1 means off. A requested scan is restarted as soon as
            // the adapter comes back.
            mBluetoothOnOffState = 20;

            if (isScanOperation) {
                startScanRepeaterInner();
            }
            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                notifyObserverrepeaterStatus("",0,8);
            }
        }
        @Override
        public void onBluetoothOff() {

            if(isBluetoothAvailable()){
                stopScanRepeaterInner();
            }
            mProbeEnterOTAScan = (byte)-1;
            mBluetoothOnOffState = -1;
            isRepeaterScan = false;
            misRepeaterConnecting = false;
            // This applies when an update command was sent but the real update had not started
            // yet. Probes on fully connected repeaters (state 2) drop their update flag, then the
            // update is reported as failed with progress -110.
            if(mAfterOTAcmdInBeforeRealOTAInitial){
                for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
                    if(mPCP_RepeaterDevice.getConnectProbe() != null && mPCP_RepeaterDevice.getIsConnected() == 2){
                        mPCP_RepeaterDevice.getConnectProbe().setNeedOTA(false);
                    }
                }
                fOTAFail(1,"");
                if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                    notifyObserverprogress("",-110);
                }
            }
            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                // 0 records that a bluetooth-off status was sent. A final repeater disconnect sets
                // it back to -1.
                mBluetoothTurnOffAction = 0;
                notifyObserverrepeaterStatus("",0,3);
            }
        }

        @Override
        public void onFoundScannedDevice(BluetoothDevice device,int rssi, ScanResult result) {
            if(device == null){
                return;
            }
            String Name = result.getScanRecord().getDeviceName();
            if(Name == null) {
                List<ParcelUuid> UuidList = result.getScanRecord().getServiceUuids();
                Name = "";
                if (UuidList != null) {
                    String myDeviceNameDomain = "4e77abcd-78c4-4bc7-a8ac-3a95dcdbb041";
                    for(ParcelUuid UUID : UuidList){
                        if(UUID.getUuid().toString().equals(myDeviceNameDomain)){
                            Name = "Ixlevex T1";/* no advertised name: recognised by its service UUID */
                            break;
                        }
                    }
                }
            }
			if(Name.length() > 6) {

				String deviceAddress = device.getAddress();

				boolean Meat_T1_SCAN = false;
				boolean Meat_P1_SCAN = false;
                String DisplayName = "";

                // A name of 9 or more characters is matched on its first 9, so "Ixlevex T1" plus
                // any suffix still matches. A 7 or 8 character name is matched on its first 7, as
                // in "Meat D2". Names of 6 characters or fewer were dropped above, so both
                // substrings stay in range.
                if (Name.length() > 8) {
                    DisplayName = Name.substring(0, 9);
                    Meat_T1_SCAN = DisplayName.compareTo("Ixlevex T1") == 0;
                    Meat_P1_SCAN = DisplayName.compareTo("Ixlevex P1") == 0;
                } else {
                    DisplayName = Name.substring(0, 7);
                    Meat_T1_SCAN = DisplayName.compareTo("Meat D2") == 0;
                    Meat_P1_SCAN = DisplayName.compareTo("Meat X1") == 0;
                }

                if (Meat_T1_SCAN) {
                    if (connectedRepeaters != null) {
                        byte[] content = result.getScanRecord().getBytes();
                        if (fGetAdvertisePacketInfo(deviceAddress, content)) {
                            iScanCalculate = 0;
                            // The display name gets the MAC address without colons, so "Ixlevex T1"
                            // at 00:11:22:33:44:55 becomes "Ixlevex T1 001122334455".
                            DisplayName = DisplayName + " " + deviceAddress.replace(":", "");

                            PCP_RepeaterDevice hasBeenScanRepeater = null;
                            for (PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters) {
                                if (mPCP_RepeaterDevice.isThisMAC(deviceAddress)) {
                                    if(isShowScanLog) {
                                        LogPCP.v(1, "SDKPCP_X2SDK", "SDK scan 001:" + mPCP_RepeaterDevice.getDeviceID() + " , " + mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty() + " , " + mPCP_RepeaterDevice.getIsScanSend() + " , " + device.getBondState());
                                    }
                                    // An already known repeater is reported to callbacks only
                                    // once, until its scan-sent flag is cleared. Its scanned time
                                    // in seconds is still refreshed on every advertisement.
                                    if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
                                        if (!mPCP_RepeaterDevice.getIsScanSend()) {
                                            mCheckScanTimeOut = 0;
                                            mPCP_RepeaterDevice.setDeviceTotalName(DisplayName);
                                            notifyObserverScannedRepeaterFunction(deviceAddress, DisplayName, rssi);
                                            mPCP_RepeaterDevice.setIsScanSend(true);
                                            fCheckCookConnect(deviceAddress);
                                            repeatersMonitor.onNext(connectedRepeaters);
                                        }
                                    }
                                    mPCP_RepeaterDevice.setScannedTime((int)(System.currentTimeMillis() / 1000));
                                    hasBeenScanRepeater = mPCP_RepeaterDevice;
                                    break;
                                }
                            }
                            /*found a new repeater*/
                            if (hasBeenScanRepeater == null) {
                                mCheckScanTimeOut = 0;
                                PCP_AdvertiseInfo myAdvertiseInfo = fFindAdvertiserInfo(device.getAddress());

                                PCP_RepeaterDevice mPCP_RepeaterDevice = new PCP_RepeaterDevice(device, null, myAdvertiseInfo);
                                connectedRepeaters.add(mPCP_RepeaterDevice);
                                repeatersMonitor.onNext(connectedRepeaters);
                                if(isShowScanLog) {
                                    LogPCP.v(1, "SDKPCP_X2SDK", "SDK scan 002:" + mPCP_RepeaterDevice.getDeviceID() + " , " + mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty());
                                }
                                if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
                                    notifyObserverScannedRepeaterFunction(deviceAddress, DisplayName, rssi);
                                    fCheckCookConnect(deviceAddress);
                                }
                            }
                        }
                    }
                }else if(mUpdateFW_Device == 1 && Meat_P1_SCAN){
                    // Only the probe being updated is connected, at most once per scan, and not
                    // once the download has reached 100 percent.
                    if (deviceAddress.equals(mUpdateProbeMAC) && !mIsProbeOTAAlreadyScan && mPCPOTA.getDownload_percentage() != 100) {
                        fconnectProbe(device);
                        mIsProbeOTAAlreadyScan = true;
                    }
                }
			}else if(Name != null && Name.equals("DfuTarg")){
                LogPCP.v(1,"SDKPCP_X2SDK","SDK scan 000:" + device.getAddress()+" , "+Name);
            }
        }

		@Override
		public void onFoundScannedDeviceLess5_0(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if(device == null){
                return;
            }
            String Name = device.getName();
            // Before API 21 there is no scan record name or UUID fallback, so devices without a
            // name are ignored.
            if(Name == null) {
                return;
            }
			if(Name.length() > 6) {
				String deviceAddress = device.getAddress();

				boolean Meat_T1_SCAN = false;
				boolean Meat_P1_SCAN = false;
                String DisplayName = "";

                if (Name.length() > 8) {
                    DisplayName = Name.substring(0, 9);
                    Meat_T1_SCAN = DisplayName.compareTo("Ixlevex T1") == 0;
                    Meat_P1_SCAN = DisplayName.compareTo("Ixlevex P1") == 0;
                } else {
                    DisplayName = Name.substring(0, 7);
                    Meat_T1_SCAN = DisplayName.compareTo("Meat D2") == 0;
                    Meat_P1_SCAN = DisplayName.compareTo("Meat X1") == 0;
                }

                if (Meat_T1_SCAN) {
                    if (connectedRepeaters != null) {

                        byte[] content = scanRecord;
                        if (fGetAdvertisePacketInfo(deviceAddress, content)) {
                            DisplayName = DisplayName + " " + deviceAddress.replace(":", "");

                            PCP_RepeaterDevice hasBeenScanRepeater = null;
                            for (PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters) {
                                if (mPCP_RepeaterDevice.isThisMAC(deviceAddress)) {
                                    if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
                                        if (!mPCP_RepeaterDevice.getIsScanSend()) {
                                            mCheckScanTimeOut = 0;
                                            mPCP_RepeaterDevice.setDeviceTotalName(DisplayName);
                                            notifyObserverScannedRepeaterFunction(deviceAddress, DisplayName, rssi);
                                            mPCP_RepeaterDevice.setIsScanSend(true);
                                            fCheckCookConnect(deviceAddress);
                                            repeatersMonitor.onNext(connectedRepeaters);
                                        }
                                    }
                                    hasBeenScanRepeater = mPCP_RepeaterDevice;
                                    break;
                                }
                            }
                            // Unlike the newer scan path, this path neither resets iScanCalculate
                            // nor refreshes the scanned time of known repeaters.
                            if (hasBeenScanRepeater == null) {
                                mCheckScanTimeOut = 0;
                                PCP_AdvertiseInfo myAdvertiseInfo = fFindAdvertiserInfo(device.getAddress());

                                PCP_RepeaterDevice mPCP_RepeaterDevice = new PCP_RepeaterDevice(device, null, myAdvertiseInfo);
                                connectedRepeaters.add(mPCP_RepeaterDevice);
                                repeatersMonitor.onNext(connectedRepeaters);
                                if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
                                    notifyObserverScannedRepeaterFunction(deviceAddress, DisplayName, rssi);
                                    fCheckCookConnect(deviceAddress);
                                }
                            }
                        }

                    }
                }else if(mUpdateFW_Device == 1 && Meat_P1_SCAN){
                	if (deviceAddress.equals(mUpdateProbeMAC) && !mIsProbeOTAAlreadyScan) {
                		// On this path the probe is not connected here. Only its name is kept and
                		// mProbeOTAStartCount is set to 1, and this happens once, while the count
                		// is still negative.
                		if(mProbeOTAStartCount < 0) {
                            mProbeOTAStartCount = 1;
                            mUpdateProbeName = device.getName();
                            mIsProbeOTAAlreadyScan = true;
                            LogPCP.v(1, "SDKPCP_X2SDK", "Find OTA probe device < 5:" + device.getAddress() + " , " + Name);
                        }
                    }
                }
			}
		}
		
		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			characteristic.getUuid().toString().compareTo("6e40aa02-b5a3-f393-e0a9-e50e4159414d");
		}
		
		/*for receiving message from Device*/
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			byte[] data = characteristic.getValue();
			BluetoothDevice mBluetoothDevice = gatt.getDevice();
			// Only notifications from this characteristic are queued. Other characteristics are
			// ignored.
			if(characteristic.getUuid().toString().compareTo("6e40aa03-b5a3-f393-e0a9-e50e4159414d") == 0){
				
				// Both lists are appended under the write lock as one step, so entry i of
				// threadDataList always belongs to the device at entry i of threadDeviceIDList.
				// The copy keeps the queued bytes apart from the characteristic's own value array.
				mmReadWriteLock.writeLock().lock();
				threadDataList.add(Arrays.copyOf(data, data.length));
				threadDeviceIDList.add(mBluetoothDevice.getAddress());
				mmReadWriteLock.writeLock().unlock();
			}			
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt,
				BluetoothGattDescriptor descriptor, int status) {
			descriptor.getCharacteristic().getUuid().toString();
		}

		/*connection state changed*/
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
				int newState) {
			LogPCP.v(1,"SDKPCP_X2SDK","Repeater SDK connect or disconnect : " + gatt.getDevice().getAddress() + " , " + status + " , " + newState);
			boolean isThisConnectingRepeater = false;
			PCP_RepeaterDevice this_Repeater = null;
			for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
				if(mPCP_RepeaterDevice.isThis(gatt)){
					this_Repeater = mPCP_RepeaterDevice;
					isThisConnectingRepeater = true;
					break;
				}
			}
			boolean fOTATURNON = true;
			// When no repeater owns this GATT and a probe firmware update is running,
			// fCheckProbeOTA gets the event first. If it returns true, the event belonged to the
			// probe update and all repeater handling below is skipped.
			if(this_Repeater == null && mUpdateFW_Device == 1 && mUpdateProbeMAC != ""){
				fOTATURNON = !fCheckProbeOTA(gatt, status, newState);
			}
			if(fOTATURNON){
				if(newState == BluetoothProfile.STATE_CONNECTED) {
					LogPCP.v(1,"SDKPCP_X2SDK","Repeater SDK connect : " + this_Repeater.getDeviceID() + " , " + status + " , " + newState+" , "+mRepeaterConnectTime+" , "+gatt.getDevice().getBondState());
					PCP_AdvertiseInfo myAdvertiseInfo = fFindAdvertiserInfo(gatt.getDevice().getAddress());
					// Recording this repeater and starting mRepeaterConnectedTime at 0 lets a
					// later status 19 or 22 disconnect check bond info for this same repeater.
					mRepeaterConnectTime = -1;
                    mRepeaterConnectedTime = 0;
                    mRepeaterConnectedID = this_Repeater.getDeviceID();

					// Repeaters are only registered during normal operation, not during a probe
					// firmware update. A scanned time of -1 marks the repeater as connected.
					// chkDiscoverServiceRunnable runs 2000 ms later to follow up on
					// mNeedDiscoverServiceRepeaters.
					if(mUpdateFW_Device == -1) {
						if (!isThisConnectingRepeater) {
							this_Repeater = new PCP_RepeaterDevice(gatt.getDevice(), gatt, myAdvertiseInfo);
							this_Repeater.setScannedTime(-1);
							connectedRepeaters.add(this_Repeater);
						} else {
							this_Repeater.setScannedTime(-1);
							this_Repeater.setGATT(gatt);
						}
						mNeedDiscoverServiceRepeaters = this_Repeater;
						repeatersMonitor.onNext(connectedRepeaters);
						handler.postDelayed(chkDiscoverServiceRunnable, 2000);
					}
				}else if(newState == BluetoothProfile.STATE_DISCONNECTED) {
					LogPCP.v(1,"SDKPCP_X2SDK","Repeater SDK disconnect: " + this_Repeater.getDeviceID() + " , " + status + " , " + newState+" , "+mRepeaterConnectTime);
					boolean reconnect = false;
					// Status 133 is retried at most 3 times in a row, and only while
					// mRepeaterConnectTime is below 26. Past that, the counter is cleared and the
					// disconnect is handled as final.
					if(status == 133){
						if(this_Repeater.getCountDisconnect_133() < 3 && mRepeaterConnectTime < 26) {
							this_Repeater.setCountDisconnect_133(this_Repeater.getCountDisconnect_133()+1);
							reconnect = true;
							iReconnectRepeaterCount = 0;
							mmReconnect_DevID = this_Repeater.getDeviceID();
						}else {
							this_Repeater.setCountDisconnect_133(0);
						}
					}else if((status == 19 || status == 22)){
					    LogPCP.v(1,"SDKPCP_X2SDK","Repeater SDK disconnect 19 or 22: "+mRepeaterConnectedTime+" , "+this_Repeater.getDeviceID()+" , "+mRepeaterConnectedID+" , "+MyMobileIP[0]+" , "+MyMobileIP[1]+" , "+gatt.getDevice().getBondState());
                        reconnect = true;
					    if(this_Repeater.getDeviceID().equals(mRepeaterConnectedID) && mRepeaterConnectedTime != -1){
                            PCP_AdvertiseInfo myAdvertiseInfo = fFindAdvertiserInfo(this_Repeater.getDeviceID());
                            if(myAdvertiseInfo != null){
                                LogPCP.v(1,"SDKPCP_X2SDK","soChan 00701 :"+myAdvertiseInfo.getBondInfo()[0]+" , "+myAdvertiseInfo.getBondInfo()[1]+" , "+MyMobileIP[0]+" , "+MyMobileIP[1]);
                                // No error is reported when the advertised bond info is 0/0 or
                                // 255/255, when it equals MyMobileIP, or when the device is bonded
                                // (12) and advertises nonzero bond info while MyMobileIP is still
                                // 0/0. Any other pair reports error 20.
                                if((myAdvertiseInfo.getBondInfo()[0] == 0 && myAdvertiseInfo.getBondInfo()[1] == 0)
                                    || (myAdvertiseInfo.getBondInfo()[0] == 255 && myAdvertiseInfo.getBondInfo()[1] == 255)
                                    || (myAdvertiseInfo.getBondInfo()[0] == MyMobileIP[0] && myAdvertiseInfo.getBondInfo()[1] == MyMobileIP[1])
                                    || (gatt.getDevice().getBondState() == 12 && (myAdvertiseInfo.getBondInfo()[0] != 0 || myAdvertiseInfo.getBondInfo()[1] != 0)
                                        && MyMobileIP[0] == 0 && MyMobileIP[1] == 0)
                                        ) {
                                    reconnect = false;
                                }
                                if(reconnect){
                                    notifyObserverrepeaterStatus(mRepeaterConnectedID, 20, 0);
                                    this_Repeater.setBluetoothErrors(20);
                                    repeatersMonitor.onNext(connectedRepeaters);
                                }
                            }
                            mRepeaterConnectedID = "";
                            mRepeaterConnectedTime = -1;
                        }
                        reconnect = false;
					}
					mRepeaterConnectTime = -1;
							
					// A retried disconnect stamps the scanned time with now. A final disconnect
					// below backdates it by 20 seconds.
					if(reconnect){
						misRepeaterConnecting = false;
						gatt.close();
						fRepeaterDisconnect(this_Repeater);
						this_Repeater.setScannedTime((int)(System.currentTimeMillis() / 1000));
					}else {
						misRepeaterConnecting = false;

						if(this_Repeater != null) {
							fRepeaterDisconnect(this_Repeater);
							this_Repeater.setScannedTime((int)(System.currentTimeMillis() / 1000) - 20);//scanned time set 20 seconds back
							if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
								mCheckScanTimeOut = 0;
								// A probe that is cooking is kept. Either a probe swap is reported
								// as info 18, or the probe is marked disconnected with readings
								// and battery at -1 and the cook process is told. A probe that is
								// not cooking is detached from the repeater.
								if (this_Repeater.getConnectProbe() != null) {
									if(this_Repeater.getConnectProbe().getCookingInfo().getCook()) {
										String swapMessage = fCheck_cooking_probe_swap2(this_Repeater);
										if (!swapMessage.equals("")) {
											notifyObserverrepeaterInfo(swapMessage, 18, this_Repeater.getDeviceID());
										}else{
                                            this_Repeater.getConnectProbe().setConnect(false);
                                            this_Repeater.getConnectProbe().setCH1(-1);
                                            this_Repeater.getConnectProbe().setCH2(-1);
                                            this_Repeater.getConnectProbe().setBatteryLevel(-1);
                                            this_Repeater.getConnectProbe().setBatteryLow(false);
                                            mPCP_CookProcess.connectStatus(0,this_Repeater.getConnectProbe().getDeviceID());
                                        }
									}else{
                                        this_Repeater.setConnectProbe(null);
                                    }
								}
								this_Repeater.setProbeMACString("");
								this_Repeater.setProbeName("");
								// After a final disconnect the probe link info and the 133 retry
								// count are cleared, so the next connection starts fresh.
								this_Repeater.setCountDisconnect_133(0);
								notifyObserverrepeaterStatus(this_Repeater.getDeviceID(), 0, 2);
								repeatersMonitor.onNext(connectedRepeaters);
							}
						}
                        mBluetoothTurnOffAction = -1;
						gatt.close();
					}
				}
			}
        }

		@Override
        public void onServicesDiscovered(BluetoothGatt gatt,int status) {
            // Only a successful discovery promotes the repeater to state 2. Battery and connecting
            // counters are reset, and the repeater enters the authentication and probe MAC request
            // steps.
            if(status == BluetoothGatt.GATT_SUCCESS){
            	PCP_RepeaterDevice cuRepeaterDevice = null;
            	for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
            		if(mPCP_RepeaterDevice.isThis(gatt)){
                        mPCP_RepeaterDevice.setIsConnected(2);
                        mPCP_RepeaterDevice.updateGatt();
            			mConnectingCount = -1;
            			mCheckRepeaterBatt = 55;
            			mCheckScanTimeOut = 0;
            			mPCP_RepeaterDevice.setBattery(-1);
                        mPCP_RepeaterDevice.setBatteryLow(false);
                        mPCP_RepeaterDevice.setRequestConnectingProbeFullMac();
            			cuRepeaterDevice = mPCP_RepeaterDevice;
						cuRepeaterDevice.initFWVersion(17);
						mPCP_RepeaterDevice.setAuthentication_step1();
						mPCP_RepeaterDevice.setRequestProbeFullMac(0);
						misRepeaterConnecting = false;
						repeatersMonitor.onNext(connectedRepeaters);
						break;
            		}
            	}
            	
            	if(cuRepeaterDevice != null && !mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
            		notifyObserverrepeaterStatus(cuRepeaterDevice.getDeviceID(),0,1);
				}
            }
        }

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
				if(mPCP_RepeaterDevice.isThis(gatt)){
					mPCP_RepeaterDevice.setMobileRSSI(rssi);
					repeatersMonitor.onNext(connectedRepeaters);
					break;
				}
			}
		}

		/*bond state changed: new state, previous state*/
		@Override
		public void onBondingStatus(BluetoothDevice device, int bondState, int previousBondState) {
			LogPCP.v(1,"SDKPCP_X2SDK","Bonding info :" + device.getAddress() + " , " + bondState + " , " + previousBondState);
			// Bond states are 10 none, 11 bonding and 12 bonded. When bonding finishes, services
			// are discovered on the repeater's existing GATT.
			if(bondState == 12 && previousBondState == 11){
				for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
					if(mPCP_RepeaterDevice.getDeviceID().equals(device.getAddress()) && mPCP_RepeaterDevice.getGATT() != null){
						LogPCP.v(1,"SDKPCP_X2SDK","Bonding info 2: discoverService()");
						mPCP_RepeaterDevice.getGATT().discoverServices();
						mPCP_RepeaterDevice.setRequestConnectingProbeFullMac();
						return;
					}
				}
				return;
			}
			// If bonding fails, the pending service discovery check is cancelled and its target
			// cleared.
			if(bondState == 10 && previousBondState == 11 && mNeedDiscoverServiceRepeaters != null){
				mNeedDiscoverServiceRepeaters = null;
				handler.removeCallbacks(chkDiscoverServiceRunnable);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
		}
    };
}
