/*
 * Tests when FacilitationRepo asks the user to accept policies. setUp signs out, syncs the
 * server's metadata and keeps its policy versions as latest. Each test then sets the versions
 * stored on the device and may register an account whose server record holds every policy one
 * version back. The gate is checked through getPoliciesUserNeedsToAccept, and serverAcceptedLatest
 * reads the user back from the server to see what it holds.
 */
package com.ixlevex.android.data;

import static com.ixlevex.android.service.AppJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.remote.model.UserPolicyDto;
import com.ixlevex.android.data.feature.facilitation.local.PolicyLocalDataStore;
import com.ixlevex.android.data.feature.facilitation.model.Policy;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J11 accept updated policies: the policy gate of FacilitationRepo, with the server's metadata and user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PolicyGateTest {
  private FacilitationRepo repo;
  /**
   * The policy versions in the server's metadata, filled in setUp; at least one is required.
   */
  private List<Policy> latest;

  @Before
  public void setUp() throws Exception {
    // Starts each test without a user; the no-user test relies on this.
    AppJobs.signOut();
    repo = DataInjector.getRepoProvider().provideFacilitationRepo();
    // Metadata must be synced before the versions can be read from the repository.
    await(repo.syncMetadata());
    latest = repo.getMetadataPolicyVersions();
    assertFalse(latest.isEmpty());
  }

  @Test
  public void j11_aUserWhoAcceptedOlderVersionsMustAcceptEveryPolicyAndTheAcceptanceReachesTheServer() throws Exception {
    registerWithOlderVersionsAccepted(AppJobs.newEmail("j11"));
    // Version 0 on the device for every policy, so no policy counts as accepted here.
    setLocalVersions(0);

    // With older versions on the server and none on the device, all latest policies are asked, in
    // the metadata's order.
    assertEquals(latest, repo.getPoliciesUserNeedsToAccept());
    await(repo.syncAcceptedPolicies(latest));
    assertTrue(serverAcceptedLatest());
    assertTrue(repo.getPoliciesUserNeedsToAccept().isEmpty());
  }

  @Test
  public void policiesAcceptedOnThisDeviceAreConsentedSilentlyAndSentToTheServer() throws Exception {
    registerWithOlderVersionsAccepted(AppJobs.newEmail("j11s"));
    // The device already holds each latest version, so the gate asks nothing and only informs the
    // server.
    for (Policy p : latest) new PolicyLocalDataStore().setLocalVersionOfPolicy(p.getUserAttributeId(), p.getVersion());

    assertTrue(repo.getPoliciesUserNeedsToAccept().isEmpty());
    // The server learns of the consent later, so the check is polled rather than read once.
    assertTrue(AppJobs.waitLong(this::serverAcceptedLatest));
  }

  @Test
  public void withoutAUserNoPolicyIsAsked() {
    setLocalVersions(0);
    // Even with nothing accepted on the device, no policy is asked while nobody is signed in.
    assertTrue(repo.getPoliciesUserNeedsToAccept().isEmpty());
  }

  /** An account that signed up (accepting the policies then in force) before each policy's latest version. */
  private void registerWithOlderVersionsAccepted(String email) throws Exception {
    AppJobs.registerByEmail(email, "secret1");
    // Sends each policy one version back, for example version 3 becomes 2, so the server's user
    // holds only older acceptances.
    await(repo.syncAcceptedPolicies(latest.stream().map(p -> new Policy(p.getVersion() - 1, p.getPolicyUrl(), p.getUserAttributeId(), p.getPolicyName())).toList()));
    // Reloads the user so the app holds the server's record with the older versions.
    await(DataInjector.getRepoProvider().provideAccountRepo().initUser());
  }

  private void setLocalVersions(int version) {
    for (Policy p : latest) new PolicyLocalDataStore().setLocalVersionOfPolicy(p.getUserAttributeId(), version);
  }

  /** The user as the server has it now (the app's initUser), holds each policy at its latest version. */
  private boolean serverAcceptedLatest() {
    // A user with no policies on the server counts as an empty list rather than null.
    List<UserPolicyDto> accepted = java.util.Objects.requireNonNullElse(await(DataInjector.getRepoProvider().provideAccountRepo().initUser()).getPolicies(), List.of());
    // True only if each latest policy has an entry on the server with the same attribute id and
    // version.
    return latest.stream().allMatch(p -> accepted.stream()
        .anyMatch(a -> a.getUserAttributeId().equals(p.getUserAttributeId()) && a.getVersion() == p.getVersion()));
  }
}
