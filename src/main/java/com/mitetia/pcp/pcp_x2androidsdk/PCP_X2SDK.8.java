package com.mitetia.pcp.pcp_x2androidsdk;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;



/**
 * Parses queued repeater packets and fans results out to registered callbacks and to
 * repeatersMonitor. Because repeatersMonitor is a BehaviorSubject, a new subscriber first gets the
 * most recent repeater list, and every onNext passes that same list object again.
 */
public class PCP_X2SDK implements Subject, ProbeCookAlertCallback {

    CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;
    CopyOnWriteArrayList<PCP_ProbeDevice> bluetoothScannedX1Probes;
    /**
     * This lock is static, so every instance of this class shares the one lock around the two
     * packet queues.
     */
    private static ReadWriteLock mmReadWriteLock = new ReentrantReadWriteLock();

    private CopyOnWriteArrayList<PCP_X2SDKCallbackFunction> mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList;

    private BehaviorSubject<CopyOnWriteArrayList<PCP_RepeaterDevice>> repeatersMonitor = BehaviorSubject.create();


    /**
     * threadDataList and threadDeviceIDList are paired by index. A packet and its device ID must
     * be added to and taken from position 0 of both lists together, or payloads get attributed to
     * the wrong device.
     */
    final CopyOnWriteArrayList<byte[]> threadDataList = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<String> threadDeviceIDList = new CopyOnWriteArrayList<>();

    private PCP_CookProcess mPCP_CookProcess;

    private int mCheckRepeaterBatt = 1;
    private byte mDelayRequestProbeDeviceName = -1;
    private int mCheckScanTimeOut = 0;
    int iReCheckProbeName = 0;



    // Takes queued repeater data, parses it and notifies the observers
    private final class receiveWorkingThread extends Thread {

        @Override
        public void run() {
            PCP_RepeaterDevice rRepeater;
            PCP_ProbeDevice rProbe;
            int rReceive=-1;
            int rProbeData =0;

            while(true)
            {

                // Polls every 10 ms. An interrupt is only printed and does not stop the loop.
                try{Thread.sleep(10);}catch (InterruptedException e) {e.printStackTrace();}

                mmReadWriteLock.readLock().lock();
                // Nothing is taken unless both queues hold an entry, so a half-added pair waits
                // for the next pass.
                if((threadDataList.size()==0) || (threadDeviceIDList.size()==0))
                {
                    mmReadWriteLock.readLock().unlock();
                    continue;
                }

                byte[] byteDataGet = threadDataList.get(0);
                threadDataList.remove(0);
                String sDeviceID = threadDeviceIDList.get(0);
                threadDeviceIDList.remove(0);
                mmReadWriteLock.readLock().unlock();

                rReceive=-1;
                rRepeater=null;
                rProbe =null;
                rProbeData =0;

                // Only the first repeater whose MAC matches gets the packet. If none matches,
                // rReceive stays -1 and the switch falls to default.
                for(PCP_RepeaterDevice repeater: connectedRepeaters) {
                    if (repeater.isThisMAC(sDeviceID)) {
                        repeater.setisReceiveData(true);
                        rReceive = repeater.parseData(sDeviceID, byteDataGet);
                        rRepeater = repeater;
                        rProbe = rRepeater.getReportedProbe();

                        // This is emitted for every parsed packet, before the switch, even when no
                        // callback is registered.
                        repeatersMonitor.onNext(connectedRepeaters);
                        break;
                    }
                }

                switch(rReceive)
                {
                    case 1:
                    {
                        if ((bluetoothScannedX1Probes != null) && (rProbe != null))
                        {
                            String sProbeID = rProbe.getDeviceID();
                            String sProbeName = rProbe.getDeviceName();
                            for (PCP_ProbeDevice scannedProbe : bluetoothScannedX1Probes) {
                                if (scannedProbe.isThis(sProbeID)) {
                                    if ((scannedProbe.getRootRepeater() == null) && !scannedProbe.isConnected()) {
                                        // Removing from a CopyOnWriteArrayList inside a for-each
                                        // is allowed because the loop walks a snapshot, and the
                                        // break follows at once.
                                        bluetoothScannedX1Probes.remove(scannedProbe);
                                        if (bluetoothScannedX1Probes.size() > 0) {
                                            PCP_ProbeDevice firstProbe = bluetoothScannedX1Probes.get(0);
                                        }
                                    }
                                    break;
                                }
                                scannedProbe.getDeviceID();
                            }
                        }
                        break;
                    }

                    // channel 1 temperature
                    case 2:
                    {
                        // Temperature is reported only if a callback is registered and the
                        // repeater's own connected probe says it is connected.
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rProbe != null)
                                && (rRepeater.getConnectProbe() != null) && rRepeater.getConnectProbe().isConnected())
                        {
                            if (rProbe.fFilterCh1()) {
                                notifyObserverprobeStatus(rProbe.getDeviceID(), 3, rProbe.getCH1());
                                // Integer division truncates the reading. For example, 253 and 258
                                // both give 25, so the store and the cook process are not updated
                                // between them; 260 gives 26 and triggers the update. The observer
                                // gets every filtered reading regardless.
                                int iDegree = rProbe.getCH1() / 10;
                                if (iDegree != rProbe.getCH1_degree()) {
                                    rProbe.setCH1_degree(iDegree);
                                    rProbe.getProbeStore().setIntInfo(1, rProbe.getCH1());
                                    mPCP_CookProcess.setTemperature(rProbe.getDeviceID(), rProbe.getCH1(), rProbe.getCH2(), 1);
                                    rProbeData = 1;
                                }
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    // channel 2 temperature
                    case 3:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rProbe != null)
                                && (rRepeater.getConnectProbe() != null) && rRepeater.getConnectProbe().isConnected())
                        {
                            if (rProbe.fFilterCh2(rRepeater.getConnectProbe().getDeviceID())) {
                                rProbe.getProbeStore().setIntInfo(2, rProbe.getCH2());
                                notifyObserverprobeStatus(rProbe.getDeviceID(), 4, rProbe.getCH2());
                                mPCP_CookProcess.setTemperature(rProbe.getDeviceID(), rProbe.getCH1(), rProbe.getCH2(), 2);
                                rProbeData = 2;
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    // probe battery
                    case 4:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rProbe != null)
                                && (rRepeater.getConnectProbe() != null) && rRepeater.getConnectProbe().isConnected()
                                && rProbe.fFilterBatt())
                        {
                            // A level of 0 raises status 13 once and sets the low flag; later
                            // zeros are reported as plain level status 5. A level of -1 is never
                            // reported.
                            if (rProbe.getBatteryLevel() == 0)
                            {
                                if (!rProbe.getBatteryLow()) {
                                    rProbe.setBatteryLow(true);
                                    notifyObserverprobeStatus(rProbe.getDeviceID(), 13, rProbe.getBatteryLevel());
                                }
                                else
                                    notifyObserverprobeStatus(rProbe.getDeviceID(), 5, rProbe.getBatteryLevel());
                                repeatersMonitor.onNext(connectedRepeaters);
                            }
                            else if (rProbe.getBatteryLevel() != -1)
                            {
                                notifyObserverprobeStatus(rProbe.getDeviceID(), 5, rProbe.getBatteryLevel());
                                rProbe.setBatteryLow(false);
                                repeatersMonitor.onNext(connectedRepeaters);
                            }
                        }
                        break;
                    }

                    case 26:
                        mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty();
                        break;

                    case 29:
                    {
                        iReCheckProbeName=0;
                        rRepeater.setDeviceDataReady(0);
                        LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 003");
                        break;
                    }

                    case 8:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rProbe != null)
                                && !rRepeater.getProbeIsConnectSend())
                        {
                            rRepeater.setProbeIsConnectSend(true);
                        }
                        break;
                    }

                    // repeater battery
                    case 9:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rRepeater!=null)) {
                            if(rRepeater.fFilterBatt()) {
                                // Same pattern as the probe battery: the first 0 raises status 13,
                                // and any non-zero level clears the low flag.
                                if(rRepeater.getBattery()==0)
                                {
                                    if(!rRepeater.getBatteryLow()) {
                                        rRepeater.setBatteryLow(true);
                                        notifyObserverrepeaterStatus(rRepeater.getDeviceID(), 13, rRepeater.getBattery());
                                    }
                                    else
                                        notifyObserverrepeaterDeviceProperties(rRepeater.getDeviceID(), rRepeater.getBattery());
                                }
                                else
                                {
                                    rRepeater.setBatteryLow(false);
                                    notifyObserverrepeaterDeviceProperties(rRepeater.getDeviceID(), rRepeater.getBattery());
                                }
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    // probe disconnected
                    case 10:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rRepeater != null)
                                && (rRepeater.getConnectProbe() != null))
                        {
                            // Disconnect reason 0 maps to code 24, 1 maps to 25, and anything else
                            // maps to 2. Case 17 uses the same mapping.
                            int iDisconnReason = rRepeater.getConnectProbe().getDisconnReason();
                            if (iDisconnReason == 0)
                                notifyObserverprobeStatus(rRepeater.getConnectProbe().getDeviceID(), 2, 24);
                            else if (iDisconnReason == 1)
                                notifyObserverprobeStatus(rRepeater.getConnectProbe().getDeviceID(), 2, 25);
                            else
                                notifyObserverprobeStatus(rRepeater.getConnectProbe().getDeviceID(), 2, 2);

                            // A probe that is not cooking is dropped from the repeater. A cooking
                            // probe stays attached with its connect flag off, which is the state
                            // checkAndDisableProbeCookingSwap looks for on other repeaters.
                            if (!rRepeater.getConnectProbe().getCookingInfo().getCook()) {
                                rRepeater.setConnectProbe(null);
                            } else {
                                mPCP_CookProcess.connectStatus(0, rProbe.getDeviceID());
                                rRepeater.getConnectProbe().setConnect(false);
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                            break;
                        }
                        // otherwise falls through to the probe connect handling
                    }

                    // probe connected
                    case 11:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rRepeater!=null)) {
                            LogPCP.v(1, "SDKPCP_X2SDK", "Probe connect 001:" + rRepeater.getDeviceID() + " , " + rProbe.getDeviceID());

                            notifyObserverConnectedProbeFunction(rRepeater.getDeviceID(), rProbe.getDeviceID(), rProbe.getDeviceName(), rProbe.getRssi());
                            mPCP_CookProcess.connectStatus(1,rProbe.getDeviceID());
                            rRepeater.setProbeIsConnectSend(true);
                            rRepeater.getConnectProbe().setConnect(true);
                            rRepeater.getConnectProbe().setBatteryLevelFirstValue(false);
                            // Clears bits 0 and 2 of the data-ready mask and keeps the rest. For
                            // example, 7 & ~5 = 2, and 13 & ~5 = 8.
                            rRepeater.setDeviceDataReady(rRepeater.getDeviceDataReady() & ~5);

                            fChkProbeIsInOTA(1,rRepeater,rProbe);
                            FindDeviceInformation(rRepeater,rProbe,1);

                            // Run after the connect flag is set true, so rRepeater itself can
                            // never match the not-connected test inside.
                            checkAndDisableProbeCookingSwap(rRepeater,"");

                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    case 12: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rRepeater != null))
                        {
                            if (rRepeater.getProbeMACString().equals("")) {
                                // Empty IDs and an RSSI of 0 tell observers this repeater reports
                                // no probe MAC. The data-ready mask is reset to 0 before device
                                // information is looked up again.
                                notifyObserverConnectedProbeFunction("", "", "", 0);
                                rRepeater.setDeviceDataReady(0);
                                LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 002");
                                FindDeviceInformation(rRepeater, rProbe, 2);
                            }
                        }
                    }
                        break;

                    case 13: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rRepeater != null))
                        {
                            notifyObserverrepeaterStatus(rRepeater.getDeviceID(), 0, 6);
                            if (rProbe != null)
                                notifyObserverConnectedProbeFunction(rRepeater.getDeviceID(), rProbe.getDeviceID(), rProbe.getDeviceName(), rProbe.getRssi());
                        }
                    }
                        break;

                    case 14: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rRepeater != null))
                        {
                            notifyObserverConnectedProbeFunction(rRepeater.getDeviceID(), rProbe.getDeviceID(), rProbe.getDeviceName(), rProbe.getRssi());
                            mPCP_CookProcess.connectStatus(1, rProbe.getDeviceID());
                            rRepeater.setProbeIsConnectSend(true);
                            rRepeater.getConnectProbe().setConnect(true);
                            // Same mask as in case 11: bits 0 and 2 cleared, others kept.
                            rRepeater.setDeviceDataReady(rRepeater.getDeviceDataReady() & ~5);

                            fChkProbeIsInOTA(2, rRepeater, rProbe);
                            LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 007: " + rRepeater.getDeviceDataReady());
                            FindDeviceInformation(rRepeater, rProbe, 1);
                            mCheckRepeaterBatt = 50;
                            mCheckScanTimeOut = 0;

                            String rExplain=fCheck_cooking_probe_swap(rRepeater);
                            // Observers get info code 18 only when the swap check returns a
                            // non-empty explanation.
                            if(!rExplain.equals(""))
                                notifyObserverrepeaterInfo(rRepeater.getDeviceID(), 18,rExplain);

                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                    }
                        break;

                    case 16:
                        mDelayRequestProbeDeviceName = 0;
                        break;

                    case 17: {
                        // Once no repeater reports a non-zero getProbe_empty_and_connect,
                        // mDelayRequestProbeDeviceName returns from 0 (set in case 16) to -1.
                        int iDisconnectReason = rRepeater.getProbeDisconnectReason();
                        String sDisconnectMAC = rRepeater.getProbeDisconnectMAC();
                        int iBusyRepeaters = 0;
                        for (PCP_RepeaterDevice rpt : connectedRepeaters) {
                            if (rpt.getProbe_empty_and_connect() != 0)
                                iBusyRepeaters++;
                        }
                        if (iBusyRepeaters == 0)
                            mDelayRequestProbeDeviceName = -1;

                        if (iDisconnectReason == 0)
                            notifyObserverprobeStatus(sDisconnectMAC, 2, 24);
                        else if (iDisconnectReason == 1)
                            notifyObserverprobeStatus(sDisconnectMAC, 2, 25);
                        else
                            notifyObserverprobeStatus(sDisconnectMAC, 2, 2);
                    }
                        break;

                    case 18: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rProbe!=null))
                            notifyObserverprobeStatus(rProbe.getDeviceID(), 3, 20);
                    }
                        break;

                    case 19: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rProbe!=null)) {

                                rProbe.setCH1_degree(rProbe.getCH1() / 10);
                                mPCP_CookProcess.setTemperature(rProbe.getDeviceID(), 1900, rProbe.getCH2(), 1);

                                notifyObserverprobeStatus(rProbe.getDeviceID(), 3, 21);
                                repeatersMonitor.onNext(connectedRepeaters);

                        }
                    }
                        break;

                    case 20: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rProbe!=null))
                            notifyObserverprobeStatus(rProbe.getDeviceID(), 4, 22);
                    }
                        break;

                    case 21: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rProbe!=null))
                            notifyObserverprobeStatus(rProbe.getDeviceID(), 4, 23);
                    }
                        break;

                    default:
                        break;
                }

                // data from a repeater that is no longer in the list
                if (rRepeater == null)
                    continue;

                LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 400 :" + rReceive + " , " + rRepeater.getDeviceID() + " , "
                        + rRepeater.getsendDataList().size() + " , " + rProbeData);
                rRepeater.setisReceiveData(false);

                // store only once the repeater has no pending data to send
                if (rRepeater.getsendDataList().size() != 0) {
                    rRepeater.setisNeedStoreRepeater(true);
                    continue;
                }

                PCP_ProbeDevice rConnectProbe = rRepeater.getConnectProbe();
                // A full store covers the repeater and, only if it is connected, its probe. It
                // then skips the per-channel writes, since they are already included.
                if (rRepeater.getisNeedStoreRepeater()) {
                    rRepeater.getRepeaterStore().setAll(rRepeater.getDeviceID(), rRepeater.getRepeaterId(), rRepeater.getProbeMACString(),
                            rRepeater.getDeviceName(), rRepeater.getFWVersion(), rRepeater.getModelNumber(),
                            rRepeater.getProductionDate(), rRepeater.getBattery(), rRepeater.getRSSI());
                    LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 4010 : repeater , " + rRepeater.getDeviceID());
                    if (rConnectProbe != null) {
                        LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 4011 : repeater" + rConnectProbe.isConnected());
                        if (rConnectProbe.isConnected()) {
                            rConnectProbe.getProbeStore().setAll(rConnectProbe.getDeviceID(), rConnectProbe.getDeviceNameFromRepeater(),
                                    rConnectProbe.getFWVersion(), rConnectProbe.getModelNumber(),
                                    rConnectProbe.getProductionDate(), rConnectProbe.getCH1(), rConnectProbe.getCH2(),
                                    rConnectProbe.getBatteryLevel(), rConnectProbe.getRssi());
                            LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 402 : probe");
                        }
                    }
                    rRepeater.setisNeedStoreRepeater(false);
                    continue;
                }

                // When a channel 2 update was handled, channel 1 is written to slot 1 as well.
                // rProbeData 1 needs nothing here because case 2 has already written slot 1.
                if (rProbeData == 2) {
                    rConnectProbe.getProbeStore().setIntInfo(1, rConnectProbe.getCH1());
                    LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 403 : ch1");
                    continue;
                }
                if (rProbeData == 3) {
                    rConnectProbe.getProbeStore().setIntInfo(2, rConnectProbe.getCH2());
                    LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 404 : ch2");
                }
            }
        }
        /**
         * Looks for another repeater holding the same probe ID as a disconnected probe that is
         * still cooking. If one is found, both repeaters are asked to scan for the probe again,
         * and observers get info code 18 with mProbeDApp. Only the first match is handled.
         */
        private void checkAndDisableProbeCookingSwap(PCP_RepeaterDevice rRepeater,String mProbeDApp){
            // rRepeater must have a connected probe here; this line dereferences it without a
            // check.
            String probe_id=rRepeater.getConnectProbe().getDeviceID();
            for(PCP_RepeaterDevice rpt:connectedRepeaters)
            {
                if(rpt.getConnectProbe()!=null)
                {
                    if(rpt.getConnectProbe().getDeviceID().equals(probe_id))
                    {
                        if(!rpt.getConnectProbe().isConnected()&&rpt.getConnectProbe().getCookingInfo().getCook())
                        {
                            rpt.setAskRepeaterToScanProbeAgain();
                            rRepeater.setAskRepeaterToScanProbeAgain();
                            notifyObserverrepeaterInfo(rRepeater.getDeviceID(), 18,mProbeDApp);
                            break;
                        }
                    }
                }
            }
        }
    }
}
