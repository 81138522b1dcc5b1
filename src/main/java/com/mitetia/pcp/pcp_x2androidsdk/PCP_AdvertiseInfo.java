package com.mitetia.pcp.pcp_x2androidsdk;

/**
 * What a repeater's advertisement tells: its MAC, company (brand) id, model number, device class
 * and the two bonding bytes.
 */
public class PCP_AdvertiseInfo {
    private final String mDev_macId;
    private final int mBrand_id;
    private final int[] mBondInfo = {0, 0};

    public PCP_AdvertiseInfo(String dev_macId, int brand_id, int modelNumber, byte dev_classify,
                             int status, int bondInfo0, int bondInfo1) {
        mDev_macId = dev_macId;
        mBrand_id = brand_id;
        setBondInfo(bondInfo0, bondInfo1);
    }

    public String getDev_macId() {
        return mDev_macId;
    }

    public int getBrand_id() {
        return mBrand_id;
    }

    public int[] getBondInfo() {
        return mBondInfo;
    }

    public void setBondInfo(int bondInfo0, int bondInfo1) {
        mBondInfo[0] = bondInfo0;
        mBondInfo[1] = bondInfo1;
    }
}
