package com.ixlevex.android.dynamicthermometer;

import static org.junit.Assert.assertEquals;

import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J57/J43: the check the thermometer screen makes before pairing (is this app too old for the probe SDK it carries?)
 * goes to the firmware check service, here the stand-in the developer endpoint setting points at, which answers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FirmwareCheckTest {

  @Test
  public void theFirmwareCheckServiceAnswersThatThisAppVersionNeedsNoUpdate() {
    assertEquals(false,
        AppJobs.await(TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication()).checkAppUpdateRequired()));
  }
}
