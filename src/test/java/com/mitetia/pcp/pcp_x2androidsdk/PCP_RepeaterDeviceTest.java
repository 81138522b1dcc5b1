/*
 * Builds a PCP_RepeaterDevice for a fixed address and feeds raw byte messages to parseData,
 * reading the result back through getFWVersion and getBattery. Each battery message overwrites the
 * last level.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** Thermometer pairing: the repeater's own messages (firmware, scrambled battery level) as the SDK reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PCP_RepeaterDeviceTest {

  private static final String MAC = "AA:BB:CC:DD:EE:FF";
  private PCP_RepeaterDevice repeater;

  @Before
  public void setUp() {
    // Robolectric denies BLUETOOTH_CONNECT unless it is granted, so the grant comes before the
    // device is built.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    repeater = new PCP_RepeaterDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC), null,
        new PCP_AdvertiseInfo(MAC, 1, 1, (byte) 0, 0, 0, 0));
  }

  @Test
  public void readsFirmwareVersionAndBatteryLevel() {
    repeater.parseData(MAC, new byte[] {5, 0x04, '1', '.', '2', '3'});
    assertEquals("1.23", repeater.getFWVersion());

    // The battery message makes parseData return 9, and raw byte 0x1c yields level 4.
    assertEquals(9, repeater.parseData(MAC, new byte[] {2, 0x15, 0x1c}));
    assertEquals(4, repeater.getBattery());
  }

  @Test
  public void unscramblesBatteryIntoFiveLevelsAndIgnoresShortMessages() {
    // Each row pairs a raw byte with its expected level; with 0x1c → 4 above, levels 0 to 4 are
    // all covered.
    byte[][] readings = {{0x00, 0}, {0x24, 1}, {0x12, 2}, {0x22, 3}};
    for (byte[] r : readings) {
      repeater.parseData(MAC, new byte[] {2, 0x15, r[0]});
      assertEquals("byte " + r[0], r[1], repeater.getBattery());
    }
    // The too-short message returns -1 and leaves the level at 3 from the loop's last row.
    assertEquals(-1, repeater.parseData(MAC, new byte[] {1, 0x15}));
    assertEquals(3, repeater.getBattery());
  }
}
