/*
 * Drives a firmware update of a BLE device with the Nordic DFU library and keeps its progress in
 * two fields that callers poll. initial stores the device and file, checks the file extension and,
 * if the file is accepted, starts the DFU service and registers a progress listener. The listener
 * writes the status and percentage fields from library callbacks and unregisters itself when the
 * update completes, aborts or fails. Callers read the outcome through getDownload_status and
 * getDownload_percentage.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

import android.content.Context;
import android.os.Build;
import android.webkit.MimeTypeMap;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class PCP_OTA {
    private static final String TAG = "SDKPCP_OTA";

    //====== OTA setting ======

    private Context mContext;
    private String mDeviceId = "";
    private String mDeviceName = "";
    private String mFilePath;
    private int mFileType;
    private int mFileTypeTmp;
    private Integer mScope;
    private boolean mStatusOk;

    /**
     * Holds one of the OTA_* codes below; it starts as OTA_NOT_DOWNLOAD and is written both by the
     * listener and by setDownload_status.
     */
    private int mDownload_status = OTA_NOT_DOWNLOAD;
    private int mDownload_percentage = 0;

    public static final int OTA_NOT_DOWNLOAD = 0;
    public static final int OTA_START_DOWNLOAD = 1;
    public static final int OTA_DOWNLOAD_FAIL = 2;
    public static final int OTA_DOWNLOAD_FINISH = 3;
    public static final int OTA_DOWNLOAD_FAIL_READY_SHOW = 5;

    /* This object gets notified about changes in the DFU status. */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            mDownload_status = OTA_START_DOWNLOAD;
            mDownload_percentage = 0;
        }

        @Override
        public void onDeviceConnecting(final String deviceAddress) {
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent,
                                      final float speed, final float avgSpeed,
                                      final int currentPart, final int partsTotal) {
            mDownload_percentage = percent;
            mDownload_status = OTA_START_DOWNLOAD;
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            mDownload_status = OTA_DOWNLOAD_FINISH;
            DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            mDownload_status = OTA_DOWNLOAD_FAIL;
            mDownload_percentage = 0;
            DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType,
                            final String message) {
            mDownload_status = OTA_DOWNLOAD_FAIL;
            // On error the percentage field carries the library error code instead of a percent,
            // so read it together with OTA_DOWNLOAD_FAIL.
            mDownload_percentage = error;
            DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
        }
    };

    // ====== OTA setting end ======

    public String getOTADeviceId(){
        return mDeviceId;
    }
    /*
    @ Initial
     */
    public void initial(String deviceId,String deviceName,String mFilePath,Context mContext){
        this.mDeviceId = deviceId;
        this.mFilePath = mFilePath;
        this.mDeviceName = deviceName;
        this.mContext = mContext;

        // fSetFileInfo ends in onUploadClicked, so the service is started inside this call, before
        // mFileType is reset on the next line and before the listener below is registered.
        fSetFileInfo();
        mFileType = 0;
        mDownload_percentage = 0;
        // Register for the progress notifications
        if (mStatusOk)
            DfuServiceListenerHelper.registerProgressListener(mContext,
                    mDfuProgressListener);
    }

    private void fSetFileInfo(){
        // mFileTypeTmp is read only here and then reset to 0; with the field defaults it is 0,
        // which selects the ZIP path.
        mFileType = mFileTypeTmp;
        mFileTypeTmp = 0;

        final File file = new File(mFilePath);
        updateFileInfo(file.getName(), file.length(), mFileType);
    }

    private void updateFileInfo(final String fileName, final long fileSize, int fileType) {
        // Type 0 accepts only a zip extension and any other type accepts hex or bin, matched
        // case-insensitively against the whole extension; for example "fw.ZIP" gives "ZIP", which
        // matches, while "fw.bin" fails for type 0.
        final String extension = mFileType == 0
                ? "(?i)ZIP"
                : "(?i)HEX|BIN";
        mStatusOk = MimeTypeMap.getFileExtensionFromUrl(fileName).matches(extension);
        if (mStatusOk) {
            mScope = null;
        }
        onUploadClicked();
    }

    public void onUploadClicked() {
        // A rejected file marks the download as failed with 0 percent and starts nothing.
        if(!mStatusOk){
            mDownload_status = OTA_DOWNLOAD_FAIL;
            mDownload_percentage = 0;
            return ;
        }
        final boolean restoreBond = true;
        // Packet receipt notifications are turned on only below Android 6.0 (API 23).
        final boolean packetReceiptNotification = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

        String numOfPackets = String.valueOf(12);
        int preferenceMPRE = 12;
        try {
            // The string always holds "12", so parsing yields 12 and the catch branch would keep
            // the same value.
            preferenceMPRE = Integer.parseInt(numOfPackets);
        } catch (final NumberFormatException e) {
            preferenceMPRE = 12;
        }


        final DfuServiceInitiator starter = new DfuServiceInitiator(mDeviceId)
                .setDeviceName(mDeviceName)
                .setKeepBond(restoreBond)
                .setForceDfu(true)
                .setPacketsReceiptNotificationsEnabled(packetReceiptNotification)
                .setPacketsReceiptNotificationsValue(preferenceMPRE)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        // Android 8.0 and later need a notification channel before a notification can be posted.
        if (Build.VERSION.SDK_INT >= 26/*Build.VERSION_CODES.O*/)
            DfuServiceInitiator.createDfuNotificationChannel(mContext);

        // Only type 0, a zip package, starts the service; for any other type the method returns
        // without starting anything.
        if(mFileType == 0){
            starter.setZip(null, mFilePath);
            if (mScope != null) {
                starter.setScope(mScope);
            }
            starter.start(mContext, DfuService.class);
        }
    }

    public void setDownload_status(int status){
        mDownload_status = status;
    }

    public int getDownload_status(){
        return mDownload_status;
    }

    public int getDownload_percentage(){
        return mDownload_percentage;
    }
    public void setDownload_percentage(int percentage){
        mDownload_percentage = percentage;
    }
}
