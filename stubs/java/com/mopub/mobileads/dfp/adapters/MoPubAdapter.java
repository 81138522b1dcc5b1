// Stand-in for the MoPub ad mediation adapter (com.google.ads.mediation:mopub, not served): names the network its extras are for; no ads here.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class MoPubAdapter implements MediationExtrasReceiver {

    private static final String KEY_PRIVACY_ICON_SIZE_DP = "privacy_icon_size_dp";

    public static final class BundleBuilder {
        private int privacyIconSizeDp;

        public BundleBuilder setPrivacyIconSize(int sizeDp) {
            this.privacyIconSizeDp = sizeDp;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_PRIVACY_ICON_SIZE_DP, privacyIconSizeDp);
            return bundle;
        }
    }
}
