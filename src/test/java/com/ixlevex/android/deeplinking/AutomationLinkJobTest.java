/*
 * Opens DeepLinksActivity with an automation VIEW link whose query parameters name three developer
 * settings. It waits until that activity starts SplashActivity, then reads DevPrefLocalDataStore
 * to check that each value was stored with its own type: an int, a boolean and a string.
 */
package com.ixlevex.android.deeplinking;

import static com.ixlevex.android.service.AppJobs.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J61: the QA automation link (ungated) stores the developer settings it names, typed, and restarts the app from its start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AutomationLinkJobTest {

  @Test
  public void j61_theAutomationLinkSetsDeveloperSettingsAndRestartsFromTheSplash() {
    // The three parameters carry three types. "7.1b" cannot parse as a number, so the last
    // assertion shows it is kept as the text it was given.
    DeepLinksActivity link = Robolectric.buildActivity(DeepLinksActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
        "ixlevex://automation?settings_dev_wake_word_sensitivity=30&thermo_dev_thermo_log_eta=true"
            + "&thermo_dev_thermo_client_version=7.1b"))).setup().get();

    // The settings are read only after the splash screen has been started, so every value checked
    // has been through the link's handling first.
    waitForStart(link, SplashActivity.class);
    DevPrefLocalDataStore devPrefs = DevPrefLocalDataStore.Companion.getInstance(RuntimeEnvironment.getApplication());
    assertEquals(30, devPrefs.getWakeWordSensitivity());
    assertTrue(devPrefs.getThermoLogEtaSwitch());
    assertEquals("7.1b", devPrefs.getThermometerClientVersion());
  }
}
