/*
 * Compares each policy version bundled in local metadata with the versions stored on the server
 * and locally. checkPolicyVersions sorts those policies into two lists: one sent as an accept
 * request through the intent service, the other shown in the policy screen. Policies needing no
 * action, and all policies when no user is signed in, are left out. The accept methods write
 * versions only into local storage.
 */
package com.ixlevex.android.util;

import android.content.Context;

import androidx.core.util.Pair;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.feature.account.remote.model.PolicyDto;
import com.ixlevex.android.data.feature.facilitation.local.PolicyLocalDataStore;
import com.ixlevex.android.service.RequestIntentService;

import java.util.ArrayList;
import java.util.Collection;

public class PolicyUtil {

    public static void checkPolicyVersions(Context context){
        Pair<ArrayList<PolicyDto>, ArrayList<PolicyDto>> policies
                = Pair.create(new ArrayList<>(), new ArrayList<>());
        final PolicyLocalDataStore policyLocalDataStore = new PolicyLocalDataStore();
        Collection<PolicyDto> policyDtoCollection = policyLocalDataStore.getMetadataPolicyVersions();
        if (policyDtoCollection != null) {
            for (PolicyDto policyDto : policyDtoCollection) {
                // Null means no action, false routes the policy to the accept request, and true
                // routes it to the policy screen.
                Boolean isAccepted = checkPolicyVersion(policyLocalDataStore, policyDto);
                if (isAccepted != null) {
                    if (!isAccepted) {
                        policies.first.add(policyDto);
                    } else {
                        policies.second.add(policyDto);
                    }
                }
            }
        }

        // Each step starts only when its list has entries, and the accept request is started
        // before the policy screen.
        if (!policies.first.isEmpty()) {
            RequestIntentService.startActionAcceptIxlevexPolicies(context, policies.first, null);
        }
        if (!policies.second.isEmpty()) {
            NavigateUtil.startPolicyActivity(context, policies.second);
        }
    }

    private static Boolean checkPolicyVersion(PolicyLocalDataStore policyLocalDataStore, PolicyDto policyDto) {
        final AccountRepo accountRepo = IxlevexApp.getRepoProvider().provideAccountRepo();
        final AuthRepo authRepo = IxlevexApp.getRepoProvider().provideAuthRepo();
        final String policy                 = policyDto.userAttributeId;
        // When not connected, the remote version counts as 0, so the local version alone decides.
        final int remoteVersion             = authRepo.isConnected() ? accountRepo.getPolicyVersion(policy) : 0;
        final int localVersion              = policyLocalDataStore.getLocalVersionOfPolicy(policy);
        final int latestBundledVersion      = policyDto.version;
        final int cachedVersion             = Math.max(remoteVersion, localVersion);
        final boolean isUserLoggedIn        = accountRepo.getCurrentUser() != null;

        // A signed-out user gets null for every policy, even though both repositories were already
        // queried above.
        if (!isUserLoggedIn) {
            return null;
        }
        // When the server already matches the bundle, only the local copy is brought into line and
        // no action follows.
        if (remoteVersion == latestBundledVersion) {
            if (remoteVersion != localVersion) {
                policyLocalDataStore.setLocalVersionOfPolicy(policy, latestBundledVersion);
            }
            return null;
        } else if (cachedVersion >= latestBundledVersion) {
            policyLocalDataStore.setLocalVersionOfPolicy(policy, latestBundledVersion);
            return false;
        }
        return true;
    }

    /**
     * Accepts latest policies version
     */
    public static void acceptServerPoliciesVersion() {
        // Null makes the callee use the metadata policy versions.
        acceptPoliciesVersion(null);
    }

    /**
     * Accepts the given policies versions, or the metadata ones when {@code policies} is null
     * @param policies set of policies
     */
    public static void acceptPoliciesVersion(Collection<PolicyDto> policies) {
        final PolicyLocalDataStore policyLocalDataStore = new PolicyLocalDataStore();
        if (policies == null) {
            policies = policyLocalDataStore.getMetadataPolicyVersions();
        }
        if (policies != null) {
            for (PolicyDto policyDto : policies) {
                // Overwrites the stored local version even when the given one is lower.
                policyLocalDataStore.setLocalVersionOfPolicy(policyDto.userAttributeId, policyDto.version);
            }
        }
    }
}
