/*
 * Models one Bluetooth LE repeater that relays a linked probe's messages to this app, and holds
 * both the repeater's state and the probe it currently reports. Outgoing requests are byte arrays
 * appended to sendDataList; sendDataToRepeater strips each one's first byte, an id, and writes the
 * rest to the query characteristic that updateGatt finds. Incoming notifications go to parseData,
 * which updates fields or the linked PCP_ProbeDevice, returns an event code, and sets the
 * bmsg_back flag whose index equals the id of the matching request, so the sender can release that
 * request from the head of the queue. Linking a probe runs through authentication, a full-MAC
 * request (mmRequestProbeFullMac goes 0, 1, 2) and a name message that creates mmConnectProbe.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.mitetia.pcp.pcp_x2androidsdk.dataStore.RepeaterStore;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PCP_RepeaterDevice {
    private static final String TAG = "";

	/**
	 * Cleared at the start of every parseData call and set only when that call's result concerns a
	 * probe, so getReportedProbe describes the last parsed message.
	 */
	PCP_ProbeDevice	mmReportedProbe;

    private final BluetoothDevice mmBluetoothDevice;
    private BluetoothGatt   mmBluetoothGatt;
    /**
     * Both characteristics stay null until updateGatt runs; sendDataToRepeater writes nothing
     * while notifyCharacteristic is null.
     */
    BluetoothGattCharacteristic   queryCharacteristic = null;
    BluetoothGattCharacteristic   notifyCharacteristic = null;

    private String  mmDeviceID;
    private String  mmDeviceName;
    private String	mmDeviceName_ID4;
    private String	mmDeviceTotalName; //deviceName+ID
    private int		mmMobileRSSI; //rssi value after every scan. (for detect status in auto-connect loop)

	/**
	 * Starts true in the constructor so the first scan result of this repeater is reported.
	 */
	private boolean  mmScanSend = false;    //false-> not send to client for probe or repeater.
    private int mmScannedTime = 0;
    /**
     * Cleared by setRequestConnectingProbeFullMac and by a probe disconnect with a reason below 4,
     * so the probe's connection is reported again afterwards.
     */
    private boolean mmisProbeConnectSend;
    private int mmBattery;  //range is 0,1,2,3,4. -1 means no value.
	PCP_ProbeDevice  mmConnectProbe;
	String mmSeconProbeIDWhenCooking;
	/**
	 * Searched by chkDevicName when the asked ID is not the repeater's own address.
	 */
	CopyOnWriteArrayList<PCP_ProbeDevice> mmScannedProbes;
	PCP_AdvertiseInfo mmAdvertiseInfo;
    /**
     * Zero means disconnected; setIsConnected also resets the battery-low flag or the Bluetooth
     * error count depending on this value.
     */
    private int mmisConnected; 	//0->disconnected
    private boolean mmNeedOTA;
    private	boolean  mmBatteryLow;
    /**
     * Progress of the full-MAC request: 0 means none queued, 1 means queued by parseData (0xAB or
     * a CH1/CH2 message while no probe is linked), 2 means the 0x20 reply arrived. Requests are
     * queued only while it is 0, so they are not repeated.
     */
    private int mmRequestProbeFullMac;

    /**
     * Set by parseData when a reply arrives and cleared by sendDataToRepeater after a write or
     * when it gives up. For example getProbeBat queues id 0x04, and a battery message from the
     * linked probe sets bmsg_back[4], which lets that request leave the queue.
     */
    private	boolean bmsg_back[] = new  boolean[30];    //reply-received flags, indexed by command id
    /**
     * FIFO of pending commands; index 0 is the one sendDataToRepeater is working on. The
     * copy-on-write list lets callbacks and the sender touch it from different threads without
     * extra locking.
     */
    final CopyOnWriteArrayList<byte []> sendDataList = new CopyOnWriteArrayList<byte []>();
    private byte[] mProbeMAC = {0, 0, 0, 0, 0, 0}; // byte for MAC
    private String mProbeMACString="";    //string for MAC
    private String mProbeName ="";	 //string for actual probe name. ex:IrT
    private String mProbeMACNoColon;
    /**
     * Counts how many times in a row the same unanswered head command has been seen by
     * sendDataToRepeater; first_text_memory holds that command's id.
     */
    private int     mCommandResendTimes = 0;
    private byte    first_text_memory = 0x00;

    /**
     * Set to 1 when a probe reconnect (reason 4) arrives while no probe is linked, and to 0 on a
     * disconnect reason below 4.
     */
    private byte mmProbe_empty_and_connect = 0;//flag for sending message to client
    private int mRChargeStatus = 0;  //range is 0,5,6,7,8. 0 means not charging

    private int mmProbeDisconnectReason = -1;
    private String mmProbeDisconnectMAC = "";
    private int mmCount_Disconnect_133 = 0;

    private boolean misNeedStoreRepeater = false;
	private	boolean	misReceiveData		= false;
	/**
	 * Bit mask read by getFWVersion: bits 0x2 or 0x8 choose the repeater's stored version, bits
	 * 0x1 or 0x4 the probe's.
	 */
	private int		mmDeviceDataReady;

	//repeater 's Info
	private String mmRepeaterID;
	private String mmRepeaterTargetProbeMac;
	private String	mmFWVersion;
	private String	mmModelNumber;
	private String	mmProductionDate;
	private int 	mmRSSI;

	private RepeaterStore mmRepeaterStore;

    /**
     * Battery history for fFilterBatt; its size decides when filtering starts, and mSendBatt is
     * the last level it reported.
     */
    private CopyOnWriteArrayList<Integer> mBattFilterArr;
    private int     mSendBatt;

	/**
	 * Fills identity fields from the BluetoothDevice and sets every status field to its "unknown"
	 * value; the GATT characteristics are looked up later by updateGatt.
	 */
	public PCP_RepeaterDevice(BluetoothDevice  device, BluetoothGatt gatt, PCP_AdvertiseInfo info) {
        mmBluetoothDevice = device;
        String strMAC_No_Colon= mmBluetoothDevice.getAddress().replace(":","");
        mmBluetoothGatt = gatt;
        mmDeviceID = device.getAddress();
        mmDeviceName = device.getName();
        // Example: address AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, so the short name is name_EEFF
        // and the total name below is name_AABBCCDDEEFF. A null device name gives the text "null"
        // in both, by Java string concatenation.
        mmDeviceName_ID4=mmDeviceName+"_"+ strMAC_No_Colon.substring(strMAC_No_Colon.length()-4);   //name plus the last 4 hex digits of the MAC
        mmDeviceTotalName=mmDeviceName+"_"+ mmDeviceID.replace(":", "");
        mmScannedProbes = new CopyOnWriteArrayList<PCP_ProbeDevice>();
        mmScanSend = true; //for auto scan sending.
        // Seconds since the epoch, truncated to int, so it can be compared with other values set
        // through setScannedTime.
        mmScannedTime = (int)(System.currentTimeMillis()/1000L) ;  //get seconds
        mmConnectProbe = null;
        mmisProbeConnectSend = false;
        mmAdvertiseInfo = info; 
        mmisConnected = 0;  
        mmNeedOTA = false;
        mmProbe_empty_and_connect = 0;
        mmSeconProbeIDWhenCooking="";
        mmBatteryLow = false;
        mmBattery = -1;
        mmRequestProbeFullMac = 0;
        clean_bmsg_back();   //for send/receive pair
        mRChargeStatus = 0; //no charge
        mmProbeDisconnectReason = -1;
        mmProbeDisconnectMAC = "";
        mmCount_Disconnect_133 = 0;

		mmRepeaterID = "noValue";
        mmRepeaterTargetProbeMac = "noValue";
  		mmFWVersion = "0.00";
  		mmModelNumber = "noValue";
  		mmProductionDate = "noValue";
		mmRSSI = -999;
		mmDeviceDataReady = 0;
		mmRepeaterStore = new RepeaterStore();

        mBattFilterArr = new CopyOnWriteArrayList<>();
        mmBluetoothErrors = -1;
    }

    public String getFWVersion() {
    	return mmFWVersion;
    }

    public void setFWVersion(String version) {
        mmFWVersion = version;
    }

    public CopyOnWriteArrayList<byte []> getsendDataList() {
        return sendDataList;
    }

    public int getRSSI() {
        return mmRSSI;
    }

    public void setRSSI(int rssi) {
        mmRSSI = rssi;
    }

    public int getMobileRSSI(){
        return mmMobileRSSI;
    }

    public void setMobileRSSI(int rssi){
        mmMobileRSSI = rssi;
    }

	public void setGATT(BluetoothGatt gatt) {
		mmBluetoothGatt = gatt;
	}
	
    public String getDeviceID() {    return mmDeviceID;    }
    
    public String getDeviceName() {    return mmDeviceName;    }
    public String getDeviceName4() {    return mmDeviceName_ID4;    }
    
    public BluetoothGatt getGATT() {    return mmBluetoothGatt;    }
    
    public BluetoothDevice getBluetoothDeivce() {    return mmBluetoothDevice;    }

    public boolean getIsScanSend() {    return mmScanSend;    }
	public void setIsScanSend(boolean flag) {    mmScanSend = flag;    }

    public int getScannedTime() {    return mmScannedTime;     }
    public void setScannedTime(int seconds) {    mmScannedTime = seconds;    }

    public boolean getProbeIsConnectSend() {    return mmisProbeConnectSend;    }
	public void setProbeIsConnectSend(boolean flag) {    mmisProbeConnectSend = flag;    }

    public int getBattery() {    return mmBattery;    }   //range 0,1,2,3,4
    public void setBattery(int value) {    mmBattery = value;    }

    public PCP_ProbeDevice getConnectProbe() {    return mmConnectProbe;     }
    public void setConnectProbe(PCP_ProbeDevice device) {    mmConnectProbe = device;    }

    public String getDeviceTotalName() {    return mmDeviceTotalName;     }
    public void setDeviceTotalName(String val) {    mmDeviceTotalName = val;    }

    public int getIsConnected() {    return mmisConnected;    }
    /**
     * Disconnecting clears the battery-low flag; any nonzero value resets the Bluetooth error
     * count to -1.
     */
    public void setIsConnected(int val) {    
    	mmisConnected = val;
        if (mmisConnected == 0)  //when repeater disconnecting ,clear this flag
            mmBatteryLow = false;
        else
        	mmBluetoothErrors = -1;
    }
    
    public boolean getNeedOTA() {    return mmNeedOTA;    }
    public void setNeedOTA(boolean flag) {    mmNeedOTA = flag;    }

    public String getProbeMACString() {    return mProbeMACString;    }
    public void setProbeMACString(String str) {    mProbeMACString = str;    }

    public String getProbeName() {    return mProbeName;    } //ex:IrT
    public void setProbeName(String str) {    mProbeName = str;    }

    public byte getProbe_empty_and_connect() {    return mmProbe_empty_and_connect;    }
    public void setProbe_empty_and_connect(byte val) {    mmProbe_empty_and_connect = val;    }
    
    public String getSeconProbeIDWhenCooking() {    return mmSeconProbeIDWhenCooking;    }
    public void setSeconProbeIDWhenCooking(String str) {    mmSeconProbeIDWhenCooking = str;    }

    public void setProbeDisconnectReason(int val) {    mmProbeDisconnectReason = val;    }
    public int getProbeDisconnectReason() {    return mmProbeDisconnectReason;    }
    
    public void setProbeDisconnectMAC(String val) {    mmProbeDisconnectMAC = val;    }
    public String getProbeDisconnectMAC() {    return mmProbeDisconnectMAC;    }

    /**
     * Queues a three-byte repeater command; conn_src 16 with more than two entries already queued
     * puts it at index 1, behind the head that sendDataToRepeater may still be resending, instead
     * of at the end.
     */
    public void initFWVersion(int conn_src) {
		byte cmd[] = {};

    	if ((conn_src == 16) && (sendDataList.size() > 2))
    		sendDataList.add(1, Arrays.copyOf(cmd, 3));
    	else
    		sendDataList.add(Arrays.copyOf(cmd, 3));
    }

    /**
     * Clears all 30 reply flags, so no request is treated as answered before its reply arrives.
     */
    public void clean_bmsg_back() {
        for (int i = 0; i < 30; i++)
            bmsg_back[i] = false;
    }

    /**
     * Walks the services of the current GATT and keeps the two characteristics of the service
     * whose UUID string matches; it must run after service discovery and before sendDataToRepeater
     * can write anything.
     */
    public void updateGatt() {
        for (BluetoothGattService gattService : mmBluetoothGatt.getServices()) {
            String servicesUUID = gattService.getUuid().toString();
            // compareTo is an exact, case-sensitive match on the UUID's string form, so any other
            // service is skipped.
            if (servicesUUID.compareTo("")!= 0) {
                continue;
            }
            queryCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
            notifyCharacteristic =
                    gattService.getCharacteristic(UUID.fromString(""));
            // Stops at the first service that yields both characteristics; otherwise the last
            // matching service's lookups remain.
            if(queryCharacteristic != null && notifyCharacteristic != null)
                break;
        }
    }
 

    /**
     * Returns false when no GATT is held; a disconnect request returns true without waiting for
     * the stack's result.
     */
    public boolean connect(boolean wantconnect) {
    	boolean ret = false;
    	if (mmBluetoothGatt != null) {
    		if (wantconnect == true)
    			ret = mmBluetoothGatt.connect();
    		else {
    			mmBluetoothGatt.disconnect();
    			ret = true;
    		}
		}
    	return ret;
    }
    
    /**
     * Matches by exact MAC string against the address this object was built with.
     */
    public boolean isThis(BluetoothGatt gatt) {
        return  (gatt.getDevice().getAddress().compareTo(mmDeviceID) == 0);
    }

    public boolean isThisMAC(String strMAC) {

        return(strMAC.compareTo(mmDeviceID) == 0);
    }
    /**
     * Reads data[0] as the frame length and data[1] as its type, updates fields or the linked
     * probe, and returns an event code: -1 when nothing is reported, otherwise a number picked in
     * the branches below. mmReportedProbe is set when the code concerns the linked probe.
     */
    public int parseData(String deviceAddress, byte[] data) {//deviceAddress is MAC
        int ret = -1;
		mmReportedProbe = null;
    	if (data == null || data.length < 2)
            return ret;
    	// The type byte is masked to 0..255 so values such as 0xAB match their case labels;
    	// msg_len stays signed.
    	int cmd_id = (data[1] & 0xFF);
    	int msg_len = data[0];
		String cmdstr = String.format("ParseType=%X", data[1]);
    	switch(cmd_id) {
		case 0x04: //fw version of the repeater itself
		    // The version reply is used only when its length byte equals the bytes after it; bytes
		    // 2 to 5 become the version text, and bmsg_back[8] answers a request with id 0x08.
		    if (data.length == (data[0] + 1)) {
                byte []temp = Arrays.copyOfRange(data, 2, 6);
		        mmFWVersion = new String(temp);
				LogPCP.v(1, TAG, "Repeate probe fw - repeater :" + mmFWVersion);
                bmsg_back[8] = true;
                mmReportedProbe = null;
		    }
		    break;
		case 0x15: //battery level of the repeater
		    // The raw level is decoded with decode_battery and folded into 0 to 4: 0 gives 0, 1 to
		    // 3 give 1, 4 and 5 give 2, 6 to 8 give 3, 9 gives 4; any other value leaves mmBattery
		    // unchanged but still returns 9.
		    if (data.length == (data[0] + 1) && data.length > 2) {
				switch (decode_battery(data[2])) {
					case 0:  mmBattery = 0; break;
					case 1:  case 2:  case 3:  mmBattery = 1; break;
					case 4:  case 5:  mmBattery = 2; break;
					case 6:  case 7:  case 8:  mmBattery = 3; break;
					case 9:  mmBattery = 4; break;
					default: break;
				}
				bmsg_back[12] = true;
			    mmReportedProbe = null;
		        return 9;
		    }
            break;
		case 0x20: //full MAC of the probe linked to the repeater
			// A length of 2 means only the type byte follows, so the stored probe identity is
			// cleared and 12 is returned; a length from 3 to 6 returns -1 without touching the
			// request state.
			if (msg_len == 2) { //no probe linked
				mProbeMACString = "";
				mProbeName = "";
				mProbeMACNoColon = "";
				ret = 12;
			} else {
				if (msg_len < 7)
					return ret;
				// Keeps bytes 2..msg_len; both strings are built with the six bytes in reverse
				// order.
				mProbeMAC = Arrays.copyOfRange(data, 2, msg_len + 1);
				mProbeMACString = String.format("", mProbeMAC[5], mProbeMAC[4], mProbeMAC[3], mProbeMAC[2], mProbeMAC[1], mProbeMAC[0]);
				mProbeMACNoColon = String.format("", mProbeMAC[5], mProbeMAC[4], mProbeMAC[3], mProbeMAC[2], mProbeMAC[1], mProbeMAC[0]);
				// With no linked probe the name request uses the MAC just stored in mProbeMAC;
				// with a linked probe it is sent only when that probe's ID equals the new MAC
				// string.
				if (mmConnectProbe == null)
					setRequestProbeDeviceName(3);
				else if (mmConnectProbe.getDeviceID().equals(mProbeMACString))
					setRequestProbeDeviceName(4);
				ret = 29;
			}
			// Marks the full-MAC request as answered (state 2) and sets flag 17, the reply index
			// of id 0x11.
			mmRequestProbeFullMac = 2;
			bmsg_back[17] = true;
			return ret;
		case 0x27: //repeater model number
			if (msg_len < 1)
				break;
			// Bytes 2..msg_len become the text in the platform's default charset; a frame shorter
			// than msg_len + 1 is padded with zero bytes by copyOfRange.
			byte temp0[] = Arrays.copyOfRange(data, 2, msg_len + 1);
			mmModelNumber = new String(temp0);
	        break;

		case 0x2B: //production date info
			if (msg_len < 1)
				break;
			byte temp1[] = Arrays.copyOfRange(data, 2, msg_len + 1);
			mmProductionDate = new String(temp1);
			break;

		case 0x33: //get repeater's ID
			if (msg_len < 7)
				break;
			byte temp2[] = Arrays.copyOfRange(data, 2, msg_len + 1);
			// The six ID bytes are printed in reverse order, each masked to 0..255 first so a byte
			// such as 0xF0 is not formatted as a negative number.
			mmRepeaterID = String.format("", temp2[5] & 0xff, temp2[4] & 0xff, temp2[3] & 0xff, temp2[2] & 0xff, temp2[1] & 0xff, temp2[0] & 0xff);
			break;
		case 0x35: //target probe of the repeater
			if (msg_len < 7)
				break;
			byte temp3[] = Arrays.copyOfRange(data, 2, msg_len + 1);
			mmRepeaterTargetProbeMac = String.format("", temp3[5] & 0xff, temp3[4] & 0xff, temp3[3] & 0xff, temp3[2] & 0xff, temp3[1] & 0xff, temp3[0] & 0xff);
			break;
		case 0xAB: //mobile request notification
			// check_ms is 0, 1 or 2, since the millisecond clock is non-negative; it selects the
			// rotation that encode_authentication_code applies to the brand id.
			short check_ms = (short) (System.currentTimeMillis() % 3L);
			sendAuthuntication_code(encode_authentication_code(mmAdvertiseInfo.getBrand_id(), check_ms));
			// On the first 0xAB the full-MAC request is also queued, moving the state from 0 to 1.
			if (mmRequestProbeFullMac == 0) { //app connect style
				setRequestConnectingProbeFullMac();
				mmRequestProbeFullMac++;
			}
			break;
		case 0x24: //rssi
			if (data.length < 3)
				break;
			// The RSSI byte is kept signed, so 0xC4 is stored as -60.
			mmRSSI = (byte) (data[2] & 0xFF);
			break;
		case 0x07: { //message relayed from a probe
            // Relayed frame layout: msg_len bytes of address after the type, then at msg_position
            // a content length that counts the category byte, then the category, then the content.
            // With msg_len 7 the MAC is at 2..7, the length at 8, the category at 9 and the
            // content from 10.
            int msg_position = msg_len + 1;
            if (msg_len < 1 || data.length < msg_len + 3)
                break;
            // Both checks return -1 for truncated frames before any index past the end is read.
            int pdu_content_len = data[msg_position];
            if (pdu_content_len < 1 || data.length < msg_len + 2 + pdu_content_len)
                break;
            byte cat_index = data[msg_len + 2];
            String rssi_mac_type = cmdstr + String.valueOf(cat_index);
			final byte[] msg_content = Arrays.copyOf(data, data.length);
			String probe_full_mac = "";
			// The probe MAC is decoded only for a seven-byte address field; for any other length
			// it stays empty, which the charge branches below test for.
			if (msg_len == 7) {
				probe_full_mac = String.format("", msg_content[7] & 0xFF, msg_content[6] & 0xFF, msg_content[5] & 0xFF, msg_content[4] & 0xFF, msg_content[3] & 0xFF, msg_content[2] & 0xFF);
			}
			if (mmConnectProbe == null) {  //no probe linked yet
				// A CH1 or CH2 reading before any probe is linked triggers, once, the full-MAC
				// request, a probe version request and an authentication code, and moves the state
				// to 1.
				if (cat_index == 0x01 || cat_index == 0x02) {
					if(mmRequestProbeFullMac == 0){
						setRequestConnectingProbeFullMac();
						initFWVersion(17);
						setAuthentication_step1();
						mmRequestProbeFullMac++;
					}
				}
				else if (cat_index == 0x22) { //new Probe appears
					// The name is the content after the category byte, read as US-ASCII; the new
					// probe is built from the MAC stored by the earlier 0x20 reply, then its
					// version and RSSI are queued.
					mProbeName = new String(data, msg_len + 3, pdu_content_len - 1, StandardCharsets.US_ASCII);
					mmConnectProbe = new PCP_ProbeDevice(mProbeName+"_"+ mProbeMACNoColon, mProbeMACString, null, mProbeMAC, this, mProbeName);   //just create probe device and waiting probe to send CH data.
					getProbeVersion(mProbeMACString, 17);
					getProbeRssi(mProbeMACString, 17);
					mmConnectProbe.fClearFilterInfo();
					LogPCP.v(1, TAG, "devlog 0061 Probe connect 11 -1:" + mProbeName);
					mmReportedProbe = mmConnectProbe;
					bmsg_back[18] = true;
					return 11;
				}
				else if (cat_index == 0x1E) {    //disconnected from repeater.
					// The reason is the first content byte: with msg_len 7 and content length 2 it
					// is data[10].
					byte disConnReason = data[msg_len + pdu_content_len + 1];
					mmSeconProbeIDWhenCooking = "";
					if (disConnReason == 0x04) {
                        // Reason 4 stores the probe's MAC for a later link and returns 16; reasons
                        // below 4 remember the reason and MAC for the client and return 17.
                        mProbeMAC = Arrays.copyOfRange(data, 2, msg_position);
                        mProbeMACString = probe_full_mac;   //store for later add probe use
                        mProbeMACNoColon = probe_full_mac.replace(":", "");
                        if (mmConnectProbe == null) {
                            mmProbe_empty_and_connect = 1;
                        }
                        return 16;
                    }
					if (disConnReason < 0x04) {
						mmProbe_empty_and_connect = 0;
						mmProbeDisconnectReason = disConnReason; //for sending disconnect to client when repeat disconnect
						mmProbeDisconnectMAC = probe_full_mac;
						return 17;
					}
					// Reasons 5 to 8 with no decoded MAC are a charge status and return 26;
					// everything else returns -1.
					if (probe_full_mac.equals("") && (disConnReason > 0x04) && (disConnReason < 0x09)) { //probe charge case
                        setRChargeStatus(disConnReason);   //range is 0,5,6,7,8. 0 means not charging
						return 26;
					}
					return -1;
				}
            }
            else {//have linked probe
                // Messages for the linked probe are decoded here and always report that probe;
                // messages from any other MAC fall through to the branch after this block.
                if (mmConnectProbe.isThis(probe_full_mac)) { //it is my probe device
                    // First content byte after the category; each content field is pdu_content_len
                    // - 1 bytes long.
                    int position = msg_len + 3;
                    int probe_data = 0;
                    switch (cat_index) {
                        case 0x12: {// probe FW version
			    // The version text comes from the content bytes; flag 9 answers a request with id
			    // 0x09 from getProbeVersion.
			    byte[] temp = Arrays.copyOfRange(data, position, position + pdu_content_len - 1);
                            String fw_version = new String(temp);
		            bmsg_back[9] = true;
			    mmConnectProbe.setFWVersion(fw_version);    
			    LogPCP.v(1, TAG, "Repeate probe fw - probe :" + fw_version);
			    ret = -1;
			    break;
			}
                        case 0x13: {// probe rssi
                            // An RSSI message with no content byte returns -1 without setting its
                            // reply flag.
                            if (position >= data.length) {
                                ret = -1;
                                break;
                            }
                            byte rssi = data[position];
                            bmsg_back[11] = true;
                            mmConnectProbe.setRssi(rssi);
                            ret = 8;
                            break;
                        }
                        case 0x1E: {   //disconnected from probe.
                            byte disConnReason = data[msg_len + pdu_content_len + 1];
                            mmSeconProbeIDWhenCooking = "";
		            // Reasons below 4 reset the probe's readings, battery and info strings to
		            // their unknown values and return 10; reason 4 clears the probe's filter and
		            // returns 14; higher reasons return -1. Only reasons of 4 and above clear the
		            // stored disconnect reason.
		            if (disConnReason < 0x04) {
			            setProbeIsConnectSend(false);
			            ret = 10;
			            mmConnectProbe.setCH1(-1);
			            mmConnectProbe.setCH2(-1);
			            mmConnectProbe.setBatteryLevel(-1);
			            mmConnectProbe.setBatteryLow(false);
				    mmConnectProbe.setDisconnReason(disConnReason);
			            mmConnectProbe.setModelNumber("noValue");
			            mmConnectProbe.setFWVersion("0.00");
			            mmConnectProbe.setProductionDate("noValue");
                		    }
			    	    else {
				    if (disConnReason == 0x04) { //reconnect
					mmConnectProbe.fClearFilterInfo();
			            	ret = 14;
				    }
				    else
					ret = -1;
				    mmConnectProbe.setDisconnReason(-1);    //clean reason stored
			    	}
                            break;
                        }
                        case 0x22: //probe name while cooking
                            // A name message counts only while cooking; it returns 11 when the
                            // linked probe's ID equals the stored MAC string and that string is
                            // not empty, and in either case re-queues version and RSSI requests.
                            if (mmConnectProbe.getCookingInfo().getCook()) {
                                if (mmConnectProbe.getDeviceID().equals(mProbeMACString) && !mProbeMACString.equals("")) {
                                    mmConnectProbe.fClearFilterInfo();
                                    ret = 11;
                                }
                                else
                                    ret = -1;
                                getProbeVersion(mProbeMACString, 17);
                                getProbeRssi(mProbeMACString, 17);
                            }
                            else
                                ret = -1;
                            bmsg_back[18] = true;
                            break;
                        case 0x29: { // Probe model number
				byte[] model_number = Arrays.copyOfRange(data, position, position + pdu_content_len - 1);
			    mmConnectProbe.setModelNumber(new String(model_number));
			    ret = 24;
			    break;
			}
                        case 0x2D: { // Probe production date
				byte[] production_date = Arrays.copyOfRange(data, position, position + pdu_content_len - 1);
				mmConnectProbe.setProductionDate(new String(production_date));
			    ret = 25;
			    break;
			}
                        default:
                            // Content bytes are combined little-endian: bytes 0x34 then 0x12 give
                            // 0x1234.
                            for (int i = 0; i < pdu_content_len - 1; i++) //"-1" means should minus cat_index byte
                                probe_data += (msg_content[i + position] & 0xFF) << (8 * i);
                            if (cat_index == 0x01) { // CH 1
                                int result = decode_ch1_temp(probe_data);
                                // The decoded values 15 and 4095 are the limit markers; 15 feeds
                                // 320 to the probe's compensation and returns 18, 4095 feeds 2120
                                // and returns -1.
                                if(result == 15) { //lower limit reached
                                    mmConnectProbe.fTemperatureCompensate2(320);
                                    ret = 18;
                                }
                                else if(result == 4095) { //upper limit reached
								    mmConnectProbe.fTemperatureCompensate2(2120);
                                    ret = -1;
                                }
                                else if(result > 319 && result < 2121) {
								    if (result > 1900) {
									    if (!mmConnectProbe.getCh1_Over190F()) {
	                                        mmConnectProbe.setCh1_Over190F(true);
										    ret = 19;    //first reading over 190F
									    }
									    else
										    ret = 2;
                                    }
								    else {
									    mmConnectProbe.setCh1_Over190F(false);
									    ret = 2;
								    } 	
                            	    mmConnectProbe.fTemperatureCompensate2(result);
							    }
                                bmsg_back[2] = true;
                            }
                            else if (cat_index == 0x02) { // CH 2
                                // Same scheme for CH2 with the range 32 to 572: 15 stores 32 (20),
                                // 4095 stores 572 (21), values in range are stored (3).
                                int result2 = decode_ch2_temp(probe_data);
                                if (result2 == 15) { //lower limit reached
                            	    mmConnectProbe.setCH2(32);
								    ret = 20;
                                }
                                else if(result2 == 4095) { //upper limit reached
                            	    mmConnectProbe.setCH2(572);
								    ret = 21;
                                }
                                else if(result2 > 31 && result2 < 573) {
							        mmConnectProbe.setCH2(result2);
								    ret = 3;
							    }
                                bmsg_back[3] = true;
                            }
                            else if (cat_index == 0x03) { // battery
			                    // Battery uses the same nibble rotation as the repeater's own
			                    // battery but is stored undecoded beyond that, without the 0 to 4
			                    // folding.
			                    mmConnectProbe.setBatteryLevel(decode_battery(probe_data));
                                bmsg_back[4] = true;
                                ret = 4;
                            }
                            break;
                    }
                    mmReportedProbe = mmConnectProbe;
                    return ret;
                }
                // A charge status carries no MAC, so it arrives here even while a probe is linked;
                // statuses 5 to 8 are stored and return 26.
                if (probe_full_mac.equals("") && (cat_index == 0x1E)) {   //charge case
					byte chargeStatus = data[msg_len + pdu_content_len + 1];
					if (chargeStatus > 0x04 && chargeStatus < 0x09) {
						setRChargeStatus(chargeStatus);   //range is 0,5,6,7,8. 0 means not charging
						return 26;
					}
				}
                else if (cat_index == 0x12)
                    bmsg_back[9] = true;
                else if (cat_index == 0x13)
                    bmsg_back[11] = true;
                else if (cat_index == 0x1E) { //another probe while cooking
                    // While cooking, a reconnect (reason 4) from another probe stores its MAC; any
                    // other reason clears it.
                    if (mmConnectProbe.getCookingInfo().getCook())
                        mmSeconProbeIDWhenCooking = data[msg_len + pdu_content_len + 1] != 0x04 ? "" : probe_full_mac;
                }
                else if (cat_index == 0x22)
                    bmsg_back[18] = true;
                else if (cat_index == 0x01)
                    bmsg_back[2] = true;
                else if (cat_index == 0x02)
                    bmsg_back[3] = true;
                else if (cat_index == 0x03)
                    bmsg_back[4] = true;
            }
		    break;
		}
		
		default:break; //end of switch
    	} //end of switch(cmd_id)
        return ret;
    } //end of parse data

	/**
	 * Result of the most recent parseData call only; null when that call did not concern a probe.
	 */
	public PCP_ProbeDevice getReportedProbe() { //added for getting reported probe in inital
	    return mmReportedProbe;
	}

	/**
	 * Queues id 0x63, which sendDataToRepeater drops without writing and which resets the resend
	 * counter.
	 */
	void getEmptyEvent() {
		byte cmd[] = {(byte)0x63};  //send 0x63
    	sendDataList.add(Arrays.copyOf(cmd, cmd.length));
	}

	/**
	 * Returns "XXX" when deviceId is neither the repeater nor the linked probe. When the matching
	 * ready bits are set and received data is flagged, the version comes from the store object
	 * instead of the value last parsed.
	 */
	public String getFWVersion(String deviceId){
    	String version = "XXX";

		LogPCP.v(1, TAG, "Repeate probe fw - 000 :" + getDeviceDataReady() + " , " + getisReceiveData()+ " , " + mmDeviceID + " , " + deviceId);

		if (deviceId.compareTo(mmDeviceID) == 0) {
			if ((getDeviceDataReady() & 0xA) > 0)
        		version = getisReceiveData() ? getRepeaterStore().getFWVersion() : mmFWVersion;		
			else
				version = mmFWVersion;	
		} else if ((mmConnectProbe != null) && mmConnectProbe.getDeviceID().equals(deviceId)) {
			if ((getDeviceDataReady() & 5) > 0)
				version = getisReceiveData() ? mmConnectProbe.getProbeStore().getFWVersion() : mmConnectProbe.getFWVersion();
			else 
				version = mmConnectProbe.getFWVersion();			
		}    	

    	return version;
    }

    /**
     * Returns the repeater's own name for its MAC, otherwise the name of the first scanned probe
     * that matches, or null when none does.
     */
    public String chkDevicName(String deviceId) {
        if ( mmDeviceID.compareTo(deviceId) != 0) { //not the repeater, look in the scanned probes
            for (PCP_ProbeDevice localProbe : mmScannedProbes){
                if (localProbe.isThis(deviceId))
                    return localProbe.getDeviceName();
            }
            return null;
        }
        return mmDeviceName;
    }

    /**
     * Queues a request only for the linked probe; its id 0x09 is released by the probe version
     * reply. The written bytes follow the layout parseData reads for relayed frames: length 7,
     * type 0x07, six MAC bytes in stored order, content length 1 and a category byte.
     */
    void getProbeVersion(String deviceId, int conn_src) {
        if (mmConnectProbe == null)
            return;
		if (mmConnectProbe.getDeviceID().equals(deviceId)) { //it is same probe
			byte[] temp_mac_address = mmConnectProbe.getMAC();
			byte[] cmd ={
				    (byte) 0x09, //3
				    (byte) 0x07, //2
				    (byte) 0x07, //1
				    temp_mac_address[0], //6
				    temp_mac_address[1], //5
				    temp_mac_address[2], //4
				    temp_mac_address[3], //3
				    temp_mac_address[4], //2
				    temp_mac_address[5], //1
				    (byte) 0x01, //0
				    (byte) 0x11};
	    	// conn_src 16 with more than two queued entries inserts at index 1, leaving the head
	    	// in place; any other value appends.
	    	if ((conn_src == 16) && (sendDataList.size() > 2))
	    		sendDataList.add(1, Arrays.copyOf(cmd, cmd.length));
	    	else
	    		sendDataList.add(Arrays.copyOf(cmd, cmd.length));
		}
    }

    /**
     * Same frame as getProbeVersion with id 0x02, released when a CH1 message from the linked
     * probe sets bmsg_back[2].
     */
    void getProbeCh1(String deviceId, int conn_src) {
    	if(mmConnectProbe == null) return;
		if (mmConnectProbe.getDeviceID().equals(deviceId)) { //it is same probe
			byte[] temp_mac_address = mmConnectProbe.getMAC();
			byte[] cmd ={
				    (byte) 0x02, //3
				    (byte) 0x07, //2
				    (byte) 0x07, //1
				    temp_mac_address[0], //6
				    temp_mac_address[1], //5
				    temp_mac_address[2], //4
				    temp_mac_address[3], //3
				    temp_mac_address[4], //2
				    temp_mac_address[5], //1
				    (byte) 0x01, //0
				    (byte) 0x0A};
	    	if ((conn_src == 16) && (sendDataList.size() > 2))
	    		sendDataList.add(1, Arrays.copyOf(cmd, cmd.length));
	    	else
	    		sendDataList.add(Arrays.copyOf(cmd, cmd.length));
		}
    }

	/**
	 * Unlike the other probe requests the deviceId argument is not compared, so any call queues a
	 * request for the linked probe; id 0x0B is released by bmsg_back[11].
	 */
	public void getProbeRssi(String deviceId, int conn_src) {
		if(mmConnectProbe != null) {
			byte[] temp_mac_address = mmConnectProbe.getMAC();
			byte[] cmd ={
				    (byte) 0x0B, //3
				    (byte) 0x07, //2
				    (byte) 0x07, //1
				    temp_mac_address[0], //6
				    temp_mac_address[1], //5
				    temp_mac_address[2], //4
				    temp_mac_address[3], //3
				    temp_mac_address[4], //2
				    temp_mac_address[5], //1
				    (byte) 0x01, //0
				    (byte) 0x14};
	    	if ((conn_src == 16) && (sendDataList.size() > 2))
	    		sendDataList.add(1, Arrays.copyOf(cmd, cmd.length));
	    	else
	    		sendDataList.add(Arrays.copyOf(cmd, cmd.length));
		}
    }
	
	/**
	 * Queues a three-byte repeater command with the same index-1 insertion rule as the probe
	 * requests.
	 */
	public void getRepeaterRssi(String deviceId, int conn_src) {
		byte cmd[] = {};
    	if ((conn_src == 16) && (sendDataList.size() > 2))
    		sendDataList.add(1, Arrays.copyOf(cmd, 3));
    	else
    		sendDataList.add(Arrays.copyOf(cmd, 3));
	}

    /**
     * Id 0x03 is released when a CH2 message from the linked probe sets bmsg_back[3].
     */
    void getProbeCh2(String deviceId, int conn_src) {
		if (mmConnectProbe == null)
			return;
        if (mmConnectProbe.getDeviceID().equals(deviceId)) { //it is same probe
            byte[] temp_mac_address = mmConnectProbe.getMAC();
            byte[] cmd = {
                    (byte) 0x03, //3
                    (byte) 0x07, //2
                    (byte) 0x07, //1
                    temp_mac_address[0], //6
                    temp_mac_address[1], //5
                    temp_mac_address[2], //4
                    temp_mac_address[3], //3
                    temp_mac_address[4], //2
                    temp_mac_address[5], //1
                    (byte) 0x01, //0
                    (byte) 0x0B};
	    	if ((conn_src == 16) && (sendDataList.size() > 2))
	    		sendDataList.add(1, Arrays.copyOf(cmd, cmd.length));
	    	else
	    		sendDataList.add(Arrays.copyOf(cmd, cmd.length));
        }
    }
    
    /**
     * Id 0x04 is released when a battery message from the linked probe sets bmsg_back[4].
     */
    void getProbeBat(String deviceId, int conn_src) {
    	if (mmConnectProbe == null)
    		return;
		if (mmConnectProbe.getDeviceID().equals(deviceId)) { //it is same probe
			byte[] temp_mac_address = mmConnectProbe.getMAC();
		    byte[] cmd = {
		            (byte) 0x04, //3
		            (byte) 0x07, //2
		            (byte) 0x07, //1
		            temp_mac_address[0], //6
		            temp_mac_address[1], //5
		            temp_mac_address[2], //4
		            temp_mac_address[3], //3
		            temp_mac_address[4], //2
		            temp_mac_address[5], //1
		            (byte) 0x01, //0
		            (byte) 0x0C};
	    	if ((conn_src == 16) && (sendDataList.size() > 2))
	    		sendDataList.add(1, Arrays.copyOf(cmd, cmd.length));
	    	else
	    		sendDataList.add(Arrays.copyOf(cmd, cmd.length));						
			
	    }
	}

    public void getRepeaterBattery(int conn_src) {
		byte cmd[] = {};
    	if ((conn_src == 16) && (sendDataList.size() > 2))
    		sendDataList.add(1, Arrays.copyOf(cmd, 3));
    	else
    		sendDataList.add(Arrays.copyOf(cmd, 3));
	}
	
	public void getRepeaterMAC(int conn_src) {
		byte cmd[] = {};
    	if ((conn_src == 16) && (sendDataList.size() > 2))
    		sendDataList.add(1, Arrays.copyOf(cmd, 3));
    	else
    		sendDataList.add(Arrays.copyOf(cmd, 3));
	}
	
	public void getRepeaterTargetProbeMAC(int conn_src) {
		byte cmd[] = {};
    	if ((conn_src == 16) && (sendDataList.size() > 2))
    		sendDataList.add(1, Arrays.copyOf(cmd, 3));
    	else
    		sendDataList.add(Arrays.copyOf(cmd, 3));
	}
	
    /**
     * Returns 1 on success and negative codes otherwise: -1 for no matching linked probe, -5 for
     * starting while the repeater is disconnected, -2 with no target temperature, -3 if already
     * cooking, -4 if already stopped.
     */
    public int setcookAction(String deviceId, boolean isstart) {  //is "from app" not from "from device"
    	int r = -1;
    	if (mmConnectProbe != null) {
    		if (mmConnectProbe.getDeviceID().equals(deviceId))  {
    			if (mmisConnected == 0 && isstart) {
    				r = -5;
    			}
    			else {
		    		if (isstart) {
						if(mmConnectProbe.getCookingInfo().getTargetTemp() == -1) {
							return -2;   //no target temperature
						}
						else if(mmConnectProbe.getCookingInfo().getCook()){
							return -3;   //already started
						}
		    			mmConnectProbe.getCookingInfo().setCookInit();
					} else {
						if(!mmConnectProbe.getCookingInfo().getCook()) {
							return -4;   //already stopped
						}
		    			mmConnectProbe.getCookingInfo().cookFinishClear();
		    			// Stopping a cook for a probe that is no longer connected drops the link
		    			// and re-queues the full-MAC request so the next probe can be picked up.
		    			if(!mmConnectProbe.isConnected()) {
		    				setConnectProbe(null);
	    					setRequestConnectingProbeFullMac();
		    			}
		    		}
					r = 1;
    			}
    		}
    	}
		return r;
    }
	
    /**
     * Handles the head of sendDataList once per call and returns 1 when the queue is empty
     * afterwards, otherwise -1 (also when the queue was empty on entry).
     */
    public int sendDataToRepeater(){
        if (sendDataList.size() == 0)
            return -1;
        byte []sData = sendDataList.get(0);
        byte cmd = sData[0];
        // Dropped without a write, so the caller's next call moves on to the following entry.
        if (cmd == (byte) 0x63) { //empty event, just drop it
            sendDataList.remove(0);
            mCommandResendTimes = 0;
            return -1;
        }

        //commands waiting for a reply use their own id as index into bmsg_back
        int bmsg_back_index;
        boolean bAllData = false;
        // The listed ids wait for a reply and are kept at the head until parseData sets bmsg_back
        // at the same index; every other id is sent once and removed.
        switch (cmd) {
            case (byte) 0x02:
            case (byte) 0x03:
            case (byte) 0x04:
            case (byte) 0x08:
            case (byte) 0x09:
            case (byte) 0x0B:
            case (byte) 0x0C:
            case (byte) 0x11:
            case (byte) 0x12:
                bmsg_back_index = cmd;
                break;
            default:
                bmsg_back_index = -1;
                bAllData = true;
                break;
        }

        boolean bSend;
        if (!bAllData) {
            boolean bNext;
            // An unanswered command is written on the first and second call it is seen; on the
            // third call mCommandResendTimes reaches 2, bNext is true and it is discarded.
            if (!bmsg_back[bmsg_back_index]) { //no reply yet, resend a limited number of times
                if (cmd == first_text_memory)
                    mCommandResendTimes++;
                else {
                    first_text_memory = cmd;
                    mCommandResendTimes = 0;
                }
                bNext = mCommandResendTimes > 1;
            } else {
                bNext = true;
            }
            // Answered or given up: the flag is cleared, the entry removed and the new head
            // written now; that entry stays queued and is handled again on the next call.
            if (bNext) {
                bmsg_back[bmsg_back_index] = false;
                sendDataList.remove(0);
                if (sendDataList.size() != 0) {
                    sData = sendDataList.get(0);
                    bSend = true;
                } else
                    bSend = false;
                mCommandResendTimes = 0;
                first_text_memory = 0x00;
            } else {
                bSend = true;
            }
        } else {
            sendDataList.remove(0);
            mCommandResendTimes = 0;
            bSend = true;
        }

    	if(bSend) {
			final byte bytesData = sData[0];
			// The id byte is never written; only the bytes after it go out.
			byte[] subDatas = new byte[sData.length - 1]; // first byte not send.
			System.arraycopy( sData, 1, subDatas, 0, sData.length - 1 );
			if (mmBluetoothGatt != null && notifyCharacteristic != null && subDatas.length > 0) {
				// Notifications are enabled before each write so that replies reach parseData.
				mmBluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true);
				queryCharacteristic.setValue(subDatas);
				queryCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                try {
					// After an accepted write the flag for that id is cleared so only a reply that
					// arrives later counts; id 0xFF (as a byte, -1) is skipped. Write exceptions
					// are swallowed and the entry follows the same resend logic.
					if (mmBluetoothGatt.writeCharacteristic(queryCharacteristic) && bytesData != -1)
						bmsg_back[bytesData] = false;
                } catch (Exception exception) {
                }
			}
    	}
    	
    	if (sendDataList.size() == 0)	    
    		return 1;
		else  		
			return -1;
	}
    
    public void setProbeEnterOTAmode(){
		byte cmd[] = {};
    	sendDataList.add(Arrays.copyOf(cmd, 3));
    }
    /**
     * Also clears the probe-connect-sent flag so the connection is reported again once the reply
     * links a probe.
     */
    public void setRequestConnectingProbeFullMac(){
    	setProbeIsConnectSend(false);
		byte cmd[] = {};
    	sendDataList.add(Arrays.copyOf(cmd, 3));
    }

    /**
     * Builds a name request (id 0x12, released by bmsg_back[18]) for the linked probe's MAC, or
     * for the MAC last stored from a 0x20 or reconnect message when none is linked; data is only
     * logged.
     */
    public void setRequestProbeDeviceName(int data) {
        byte[] cmd;
        String strMAC;
        if (mmConnectProbe != null) { //it is same probe
            byte[] temp_mac_address = mmConnectProbe.getMAC();
            cmd = new byte[] {
                    (byte) 0x12, //3
                    (byte) 0x07, //2
                    (byte) 0x07, //1
                    temp_mac_address[0], //6
                    temp_mac_address[1], //5
                    temp_mac_address[2], //4
                    temp_mac_address[3], //3
                    temp_mac_address[4], //2
                    temp_mac_address[5], //1
                    (byte) 0x01, //0
                    (byte) 0x23};
            // The logged string is built from the bytes in stored order.
            strMAC = String.format("",
                    temp_mac_address[0], temp_mac_address[1], temp_mac_address[2], temp_mac_address[3], temp_mac_address[4], temp_mac_address[5]);
        }
        else {
            cmd = new byte[] {
                    (byte) 0x12, //3
                    (byte) 0x07, //2
                    (byte) 0x07, //1
                    mProbeMAC[0], //6
                    mProbeMAC[1], //5
                    mProbeMAC[2], //4
                    mProbeMAC[3], //3
                    mProbeMAC[4], //2
                    mProbeMAC[5], //1
                    (byte) 0x01, //0
                    (byte) 0x23};
            strMAC = String.format("",
                    mProbeMAC[0], mProbeMAC[1], mProbeMAC[2], mProbeMAC[3], mProbeMAC[4], mProbeMAC[5]);
        }
        LogPCP.v(1, TAG, "Probe connect 003 just test :" + strMAC +" , " + data);
        sendDataList.add(Arrays.copyOf(cmd, cmd.length));
    }

    public void setAskRepeaterToScanProbeAgain(){
		byte cmd[] = {};
    	sendDataList.add(Arrays.copyOf(cmd, 3));
   }

    /**
     * check_ms is 0, 1 or 2 and picks how encode_authentication_code rotates the brand id.
     */
    public void setAuthentication_step1() {
        short check_ms = (short) (System.currentTimeMillis() % 3L);
        sendAuthuntication_code(encode_authentication_code(mmAdvertiseInfo.getBrand_id(), check_ms));
    }

    /**
     * Id 0xFF is not in the reply-tracked set, so this is written once; the written bytes are
     * length 2, type 0xAA and the code byte.
     */
    void sendAuthuntication_code(int auth_code) {
		byte cmd[] = {(byte) 0xFF, //3
				(byte) 0x02, //2
				(byte) 0xAA, //1
				(byte)auth_code};
        sendDataList.add(Arrays.copyOf(cmd, cmd.length));
    }

    public void getRepeaterModelNumber(String deviceId, int conn_src) {
        byte cmd[] = {};
    	if ((conn_src == 16) && (sendDataList.size() > 2))
    		sendDataList.add(1, Arrays.copyOf(cmd, 3));
    	else
    		sendDataList.add(Arrays.copyOf(cmd, 3));
	}

	/**
	 * The buffer is three bytes longer than the text; model_number.length() bytes of its
	 * default-charset encoding are copied in and the remaining bytes stay as allocated.
	 */
	public void setRepeaterModelNumber(String deviceId, String model_number) {
		byte[] cmd ={};
        ByteBuffer byteArrayBuff = ByteBuffer.wrap(new byte[model_number.length() + 3]);
        byteArrayBuff.put(cmd);
        byte[] model_number_byte = new byte[model_number.length()];
        System.arraycopy(model_number.getBytes(), 0, model_number_byte, 0,
                model_number.length());
        byteArrayBuff.put(model_number_byte);
        cmd = byteArrayBuff.array();
        LogPCP.v(1, TAG, "Repeater - set model Number");
   	sendDataList.add(Arrays.copyOf(cmd, cmd.length));
	}

    /**
     * The buffer has room for 3 bytes, the six-byte MAC and 2 more; the MAC is placed at its
     * start.
     */
    public void getProbeModelNumber(String deviceId, int conn_src) {
    	if (mmConnectProbe == null)
    		return;
		if (deviceId.equals(mmConnectProbe.getDeviceID())) { //it is same probe
			byte cmd[] = {};
		    ByteBuffer byteArrayBuff = ByteBuffer.wrap(new byte[3 + mmConnectProbe.getMAC().length + 2]);
		    byteArrayBuff.put(cmd);
		    byte[] temp_mac_address = mmConnectProbe.getMAC();
		    byteArrayBuff.put(temp_mac_address);
			byteArrayBuff.put(new byte[] {});
		    cmd = byteArrayBuff.array();

	    	if ((conn_src == 16) && (sendDataList.size() > 2))
	    		sendDataList.add(1, Arrays.copyOf(cmd, cmd.length));
	    	else
	    		sendDataList.add(Arrays.copyOf(cmd, cmd.length));
		}
	}

	/**
	 * Queues for the linked probe only, with the MAC followed by the model text in a buffer five
	 * bytes longer than both.
	 */
	public void setProbeModelNumber(String deviceId, String modelnumber) {
    	if (mmConnectProbe == null)
    		return;
		else if (deviceId.equals(mmConnectProbe.getDeviceID())) { //it is same probe
			byte cmd[] = {};
	
	        ByteBuffer byteArrayBuff = ByteBuffer.wrap(new byte[mmConnectProbe.getMAC().length + 3 + 2 + modelnumber.length()]);
	        byteArrayBuff.put(cmd);
	        byte[] temp_mac_address = mmConnectProbe.getMAC();
	        byteArrayBuff.put(temp_mac_address);
			byteArrayBuff.put(new byte[] {});
	        byte[] modelnumber_byte = new byte[modelnumber.length()];
	        System.arraycopy(modelnumber.getBytes(), 0, modelnumber_byte, 0,
	                modelnumber.length());     
	        byteArrayBuff.put(modelnumber_byte);
	
	        cmd = byteArrayBuff.array();
	        LogPCP.v(1, TAG, "Probe - set model number");
	        sendDataList.add(Arrays.copyOf(cmd, cmd.length));
		}

	}

    public void getRepeaterProductionDate(String deviceId, int conn_src) {
        byte cmd[] = {};
		if ((conn_src == 16) && (sendDataList.size() > 2))
    		sendDataList.add(1, Arrays.copyOf(cmd, 3));
    	else
    		sendDataList.add(Arrays.copyOf(cmd, 3));
	}

        /**
         * The date is copied into a 12-byte field, so a date longer than 12 bytes makes arraycopy
         * throw.
         */
        public void setRepeaterProductionDate(String deviceId, String productionDate) {
		byte[] quest_byte = new byte[12];
        System.arraycopy(productionDate.getBytes(), 0, quest_byte, 0, productionDate.length());
		ByteBuffer byteArrayBuff = ByteBuffer.wrap(new byte[15]);
        byteArrayBuff.put(new byte[] {});
        byteArrayBuff.put(quest_byte);
        byte[] cmd = byteArrayBuff.array();
        LogPCP.v(1, TAG, "Repeater - set production date:" + String.valueOf(productionDate));

        sendDataList.add(Arrays.copyOf(cmd, cmd.length));
	}

    public void getProbeProductionDate(String deviceId, int conn_src) {
		if (mmConnectProbe == null)
    	    return;
        else if (deviceId.equals(mmConnectProbe.getDeviceID())) { //it is same probe
            byte cmd[] = {};
            ByteBuffer byteArrayBuff = ByteBuffer.wrap(new byte[3 + mmConnectProbe.getMAC().length + 2]);
            byteArrayBuff.put(cmd);
            byte[] temp_mac_address = mmConnectProbe.getMAC();
            byteArrayBuff.put(temp_mac_address);
            byteArrayBuff.put(new byte[]{});
            cmd = byteArrayBuff.array();

	    	if ((conn_src == 16) && (sendDataList.size() > 2))
	    		sendDataList.add(1, Arrays.copyOf(cmd, cmd.length));
	    	else
	    		sendDataList.add(Arrays.copyOf(cmd, cmd.length));
        }
    }

    /**
     * Layout is the probe MAC, a length byte (date length plus 1), 0x2D and the date text, in a
     * buffer three bytes longer than these.
     */
    public void setProbeProductionDate(String deviceId, String productionDate) {
   		if (mmConnectProbe == null)
    		return;
		else if (deviceId.equals(mmConnectProbe.getDeviceID())) { //it is same probe
	        byte[] quest_byte = new byte[productionDate.length()];
		   byte cmd[] = {(byte)(productionDate.length()+1), //length
			   (byte) 0x2D
		   };
	        System.arraycopy(productionDate.getBytes(), 0, quest_byte, 0,
	                productionDate.length());
		   
	        ByteBuffer byteArrayBuff = ByteBuffer.wrap(new byte[mmConnectProbe.getMAC().length + 3 + 2 + productionDate.length()]);
	        byteArrayBuff.put(new byte[] {});
	        byteArrayBuff.put(mmConnectProbe.getMAC());
	        byteArrayBuff.put(cmd);
	        byteArrayBuff.put(quest_byte);
	        byte[] data = byteArrayBuff.array();
	        LogPCP.v(1, TAG, "Probe - set Production Date");
	
	        sendDataList.add(Arrays.copyOf(data, data.length));
		}

	}

	/**
	 * msgID must be 0 to 29; other values throw ArrayIndexOutOfBoundsException.
	 */
	public boolean getMsgBack(int msgID) {
		return bmsg_back[msgID];
	}
	
	public void setMsgBack(int msgID, boolean value) {
		bmsg_back[msgID] = value;
	}
	
	/**
	 * Drops every pending command, including one awaiting a reply; the resend counter is left
	 * unchanged.
	 */
	public void cleansendDataList() {
		sendDataList.clear();
	}

    public String getModelNumber() {
        return mmModelNumber;
    }
 
    public void setModelNumber(String val) {
        mmModelNumber = val;
    }

    public String getProductionDate() {
        return mmProductionDate;
    }

    public void setProductionDate(String val) {
        mmProductionDate = val;
    }
    
    public boolean getBatteryLow() {
    	return mmBatteryLow;
    }
    public void setBatteryLow(boolean flag) {    
    	mmBatteryLow = flag;
    }

    public void queryChargeStatus() {
        byte cmd[] = {};
        sendDataList.add(Arrays.copyOf(cmd, 3));
    }

    /**
     * 0 before any full-MAC request, 1 once queued, 2 after the reply; setting 0 lets parseData
     * queue it again.
     */
    public int getRequestProbeFullMac() {
        return mmRequestProbeFullMac;
    }

    public void setRequestProbeFullMac(int val) {
        mmRequestProbeFullMac = val;
    }

    public int getRChargeStatus() {    
    	return mRChargeStatus;    
    }
    public void setRChargeStatus(int val) { 
    	mRChargeStatus = val;    
    }
    
  	public void setRepeaterId(String id) { mmRepeaterID = id;    }

  	public String getRepeaterId() {    return mmRepeaterID;    }

    public void setRepeaterTargetProbeMacVal(String val) { mmRepeaterTargetProbeMac = val;    }

    public String getRepeaterTargetProbeMacVal() {    return mmRepeaterTargetProbeMac;    }

	public int getCountDisconnect_133(){
		return mmCount_Disconnect_133;
	}

	public void setCountDisconnect_133(int val) {
		mmCount_Disconnect_133 = val;
	}

  	/**
  	 * Only the bits used by getFWVersion are read in this class.
  	 */
  	public int getDeviceDataReady() {  return mmDeviceDataReady;  }

	public void setDeviceDataReady(int data) {
		LogPCP.v(1, TAG, "Repeate probe fw - 001 :" + data);    
		mmDeviceDataReady = data;
	}

	public RepeaterStore getRepeaterStore() {	return mmRepeaterStore;  }

	public boolean getisNeedStoreRepeater() {  return misNeedStoreRepeater;  }
	public void setisNeedStoreRepeater(boolean data) {  misNeedStoreRepeater = data;  }

	public boolean getisReceiveData() {  return misReceiveData;  }
	public void setisReceiveData(boolean data) {  misReceiveData = data;  }

	/**
	 * Reset to -1 by setIsConnected with a nonzero state and by the constructor.
	 */
	private int     mmBluetoothErrors;
	public void setBluetoothErrors(int val) {    mmBluetoothErrors = val;    }
	public int getBluetoothErrors() {    return mmBluetoothErrors;    }

    //ret is true: send to client
    public boolean fFilterBatt() {
        // The first three readings after a clear are each reported and become mSendBatt.
        if(mBattFilterArr.size()<3) {       //must be 3
            mBattFilterArr.add(mmBattery);
            mSendBatt = mmBattery;
            return true;
        }

        boolean bSmall = false;
        // Afterwards only a level below the last reported one is reported. Example: 3, 3, 4 are
        // reported, then 4 is not and 2 is; a rise is not reported until fClearFilterInfo.
        if(mmBattery < mSendBatt) { //must be <
            bSmall = true;
        }

        // Keeps the history at three entries; only its size is used.
        mBattFilterArr.remove(0);
        mBattFilterArr.add(mmBattery);

        if(bSmall) {
            mSendBatt = mmBattery;
            return true;
        }
        return false;
    }

    /**
     * Restarts the battery filter so the next three readings are reported again.
     */
    public void fClearFilterInfo() {
        mBattFilterArr.clear();

        mSendBatt = 0;
    }


    /**
     * The high nibble gives a count n and the low nibble is rotated by it: the low 4 - n bits move
     * up n places and the top n bits move down. Example 0x25: n is 2, mask 0b1100, (0x5 & 0b0011)
     * << 2 = 0x4 plus (0x5 & 0b1100) >> 2 = 0x1, result 5; a count of 0 returns the low nibble.
     */
    private int decode_battery(int numb) {
        int temp_num_s=(numb&0xf0)>>4;
        int temp_val_s=0;
        for(int i=0;i<temp_num_s;i++)
            temp_val_s|=1<<i;
        temp_val_s<<=4-temp_num_s;
        return ((numb & (~temp_val_s & 0x0f)) << temp_num_s | (temp_val_s & numb) >> (4 - temp_num_s)) & 0xff;
    }

    /**
     * Same rotation over a 20-bit field: bits 20 to 23 give the count and the low 20 bits are
     * rotated, which turns the probe's little-endian value into the reading tested against 15,
     * 4095 and 320..2120.
     */
    private int decode_ch1_temp(long numb) {
        short temp_num_s = (short)((numb&0xf0_0000L)>>20);
        long temp_val_s = 0;
        for(short i=0;i<temp_num_s;i++)
            temp_val_s|=1<< i;
        temp_val_s<<=20-temp_num_s;
        return (int)((numb & (~temp_val_s & 0x0f_ffffL)) << temp_num_s | (temp_val_s & numb) >> (20 - temp_num_s));

    }

    /**
     * Same rotation over a 12-bit field, with bits 12 to 15 as the count.
     */
    private int decode_ch2_temp(int numb) {
        int temp_num_s = (numb&0xf000)>>12;
        int temp_val_s=0;
        for(int i=0;i<temp_num_s;i++)
            temp_val_s|=1<<i;
        temp_val_s<<=12-temp_num_s;
        return ((numb & (~temp_val_s & 0x0fff)) << temp_num_s | (temp_val_s & numb) >> (12 - temp_num_s)) & 0xffff;
    }

    /**
     * Puts check_ms in the high nibble and rotates the brand id's low bits the other way from
     * decode_battery, for check_ms below 4. Example brand id 0x0B, check_ms 1: 0x10 | (1 << 3) |
     * (0x0A >> 1) = 0x1D, which decode_battery turns back into 0x0B.
     */
    private int encode_authentication_code(int brand_id, short check_ms) {
        int temp_val = 0;
        if(check_ms < 4) {
            for(int i=0;i<check_ms;i++)
                temp_val|=1<<i;
            temp_val = check_ms <<4 | (temp_val&brand_id)<<(4-check_ms) | (brand_id&0xff&~temp_val)>>check_ms;
        }
        return temp_val&0xff;
    }

    /**
     * Same encoding as encode_authentication_code applied to a battery level, so decode_battery
     * reverses it.
     */
    private int encode_battery(int raw_batt, int check_ms) {
        int temp_val = 0;
        if(check_ms < 4) {
            for(int i=0;i<check_ms;i++)
                temp_val|=1<<i;
            temp_val = check_ms <<4 | (temp_val&raw_batt)<<(4-check_ms) | (raw_batt&0xff&~temp_val)>>check_ms;
        }
        return temp_val&0xff;
    }
    /**
     * 20-bit counterpart of decode_ch1_temp with the count placed at bit 20; a check_ms of 20 or
     * more returns 0.
     */
    private int encode_ch1_temp(long raw_temp, short check_ms) {
        long temp_val = 0;
        if(check_ms < 20) {
            for(short i=0;i<check_ms;i++)
                temp_val|=1<<i;
            temp_val = check_ms <<20 | (temp_val&raw_temp)<<(20-check_ms) | (raw_temp&0xff_ffffL&~temp_val)>>check_ms;
        }
        return (int) temp_val;
    }
    /**
     * 12-bit counterpart of decode_ch2_temp with the count placed at bit 12; a check_ms of 12 or
     * more returns 0.
     */
    private int encode_ch2_temp(int raw_temp, short check_ms) {
        int temp_val=0;
        if(check_ms < 12) {
            for (int i = 0; i < check_ms; i++)
                temp_val |= 1 << i;
            temp_val = check_ms << 12 | (temp_val & raw_temp) << (12 - check_ms) | (raw_temp & 0xffff & ~temp_val) >> check_ms;
        }
        return temp_val&0xffff;
    }
}
