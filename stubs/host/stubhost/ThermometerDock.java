// Stand-in for the thermometer's dock (repeater) and its probe, at the host's Bluetooth layer (Robolectric's Bluetooth
// shadows). A device is not rebuilt: it lets the app's own code (the probe SDK, the thermometer repo, service and
// screens) run. The dock advertises as the SDK's scan looks for it, answers a GATT connection with its service, tells
// its own and the probe's firmware and model numbers, and sends the probe's readings as notifications in the byte forms
// the SDK parses. The session application starts it.
//
// The rule of its readings: from the moment the probe joins the dock (just after the phone has found the dock's service),
// once a second the probe reports an internal temperature of 50 °F rising 1 °F every 10 seconds (at most 200 °F), an
// ambient temperature of 300 °F rising 1 °F every 10 seconds (at most 500 °F) and a full battery; the dock reports its
// own full battery every 10 seconds. A steak thus comes off the heat some 13 minutes after the probe joins, past the
// 5 minutes the app waits before its first time estimate. Time is the host's clock (the main looper's), so a test that
// idles the looper forward cooks faster.
package stubhost;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public final class ThermometerDock {

  public static final String DOCK_ADDRESS = "0C:1D:2E:3F:40:51";
  /**
   * The name it advertises: the SDK's scan matches a long name on its first 9 characters against the 10 of its
   * current dock name, which never matches, and a 7-character name against its older dock name, which does.
   */
  static final String DOCK_NAME = "Meat D2";
  static final String PROBE_NAME = "Ixlevex P1";
  static final String FIRMWARE = "1.00";
  /** The model numbers it tells, as the firmware check's releases name them. */
  static final String DOCK_MODEL = "PCP-X2-REPEATER", PROBE_MODEL = "PCP-X2-PROBE";
  private static final byte[] PROBE_MAC = {0x61, 0x52, 0x43, 0x34, 0x25, 0x16};
  /** The dock's service; the SDK writes to ...aa02 and reads the notifications of ...aa03. */
  static final UUID SERVICE = UUID.fromString("6e40aa01-b5a3-f393-e0a9-e50e4159414d");
  static final UUID WRITE = UUID.fromString("6e40aa02-b5a3-f393-e0a9-e50e4159414d");
  static final UUID NOTIFY = UUID.fromString("6e40aa03-b5a3-f393-e0a9-e50e4159414d");

  /** The host's adapters the phone may scan through (the device outlives one app start, as a device does). */
  private static final Set<BluetoothAdapter> adapters = Collections.newSetFromMap(new IdentityHashMap<>());
  private static final List<Link> links = new ArrayList<>();
  private static BluetoothDevice device;
  private static Handler main;
  private static final Runnable ADVERTISING = ThermometerDock::tick;

  private ThermometerDock() {}

  /** Switches the dock on for this app start: it advertises once a second while no phone is connected. */
  public static synchronized void start(Context context) {
    main = new Handler(Looper.getMainLooper());
    adapters.add(BluetoothAdapter.getDefaultAdapter());
    BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    if (manager != null && manager.getAdapter() != null) adapters.add(manager.getAdapter());
    if (device == null) {
      device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DOCK_ADDRESS);
      ShadowBluetoothDevice shadow = Shadow.extract(device);
      shadow.setName(DOCK_NAME);
      shadow.setGattConnectionInterceptor(ThermometerDock::accept);
    }
    main.removeCallbacks(ADVERTISING);
    main.post(ADVERTISING);
    for (Link link : links) main.post(link.ticker);
  }

  private static synchronized void tick() {
    if (links.isEmpty()) advertise();
    main.postDelayed(ADVERTISING, 1000);
  }

  /** The advertisement: the dock's name and its maker data (company 0xC702, model 1, device class 2, no bond). */
  private static void advertise() {
    byte[] name = DOCK_NAME.getBytes(StandardCharsets.US_ASCII);
    byte[] record = new byte[15 + 2 + name.length];
    byte[] head = {0x02, 0x01, 0x06, 0x0B, (byte) 0xFF, (byte) 0xC7, 0x02, 0x00, 0x01, 0x02, 0, 0, 0, 0, 0};
    System.arraycopy(head, 0, record, 0, head.length);
    record[15] = (byte) (name.length + 1);
    record[16] = 0x09;
    System.arraycopy(name, 0, record, 17, name.length);
    ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -55, SystemClock.elapsedRealtimeNanos());
    for (BluetoothAdapter adapter : adapters) {
      BluetoothLeScanner scanner = adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
      if (scanner == null) continue;
      ShadowBluetoothLeScanner shadow = Shadow.extract(scanner);
      for (ScanCallback callback : new ArrayList<>(shadow.getScanCallbacks())) {
        callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
      }
    }
  }

  /** A phone opens a GATT link: the dock offers its service and accepts the connection half a second later. */
  private static void accept(BluetoothGatt gatt) {
    ShadowBluetoothGatt shadow = Shadow.extract(gatt);
    BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    service.addCharacteristic(notify);
    shadow.addDiscoverableService(service);
    shadow.allowCharacteristicNotification(notify);
    Link link = new Link(gatt, shadow.getGattCallback(), notify);
    shadow.setGattCallback(link);
    main.postDelayed(() -> shadow.notifyConnection(DOCK_ADDRESS), 500);
  }

  /** One phone's link: hands every GATT event on to the phone, and sends the readings while the link is up. */
  private static final class Link extends BluetoothGattCallback {
    final BluetoothGatt gatt;
    final BluetoothGattCallback phone;
    final BluetoothGattCharacteristic notify;
    final Runnable ticker = this::tick;
    long probeJoined = -1;
    boolean up;

    Link(BluetoothGatt gatt, BluetoothGattCallback phone, BluetoothGattCharacteristic notify) {
      this.gatt = gatt;
      this.phone = phone;
      this.notify = notify;
    }

    @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
      synchronized (ThermometerDock.class) {
        up = state == android.bluetooth.BluetoothProfile.STATE_CONNECTED;
        if (up) links.add(this); else links.remove(this);
        if (!up) probeJoined = -1;
      }
      // As on a device, the phone hears of the change a moment later, not inside its own connect or disconnect call.
      main.post(() -> phone.onConnectionStateChange(g, status, state));
    }

    @Override public void onServicesDiscovered(BluetoothGatt g, int status) {
      phone.onServicesDiscovered(g, status);
      main.postDelayed(this::probeJoins, 500);
    }

    @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
      phone.onCharacteristicWrite(g, c, status);
    }

    @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
      phone.onCharacteristicRead(g, c, status);
    }

    @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
      phone.onDescriptorWrite(g, d, status);
    }

    @Override public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
      phone.onReadRemoteRssi(g, rssi, status);
    }

    /** The dock tells its firmware and the probe's address, then the probe joins with its name and firmware. */
    void probeJoins() {
      if (!up) return;
      send(concat(new byte[] {5, 0x04}, ascii(FIRMWARE)));
      send(concat(new byte[] {(byte) (DOCK_MODEL.length() + 1), 0x27}, ascii(DOCK_MODEL)));
      send(concat(new byte[] {7, 0x20}, PROBE_MAC));
      send(probe(0x22, ascii(PROBE_NAME)));
      send(probe(0x12, ascii(FIRMWARE)));
      send(probe(0x29, ascii(PROBE_MODEL)));
      probeJoined = SystemClock.uptimeMillis();
      main.postDelayed(ticker, 1000);
    }

    /** Once a second while the probe is in: its readings, by the rule at the top. */
    void tick() {
      if (!up || probeJoined < 0) return;
      main.removeCallbacks(ticker);
      long seconds = (SystemClock.uptimeMillis() - probeJoined) / 1000;
      int internalTenths = (int) Math.min(500 + seconds, 2000);
      int ambient = (int) Math.min(300 + seconds / 10, 500);
      send(probe(0x01, new byte[] {(byte) internalTenths, (byte) (internalTenths >> 8), (byte) (internalTenths >> 16)}));
      send(probe(0x02, new byte[] {(byte) ambient, (byte) (ambient >> 8)}));
      send(probe(0x03, new byte[] {9}));
      if (seconds % 10 == 0) send(new byte[] {2, 0x15, 9});
      main.postDelayed(ticker, 1000);
    }

    /**
     * A message the dock relays from its probe: length 7, kind 0x07, the probe's address, then the probe's part
     * (its length, its kind, its bytes). Readings go in the low bits; the top bits that tell the SDK's decoding to
     * rotate the value are left 0.
     */
    private static byte[] probe(int kind, byte[] value) {
      byte[] head = concat(new byte[] {7, 0x07}, PROBE_MAC);
      return concat(concat(head, new byte[] {(byte) (value.length + 1), (byte) kind}), value);
    }

    private void send(byte[] message) {
      notify.setValue(message);
      phone.onCharacteristicChanged(gatt, notify);
    }
  }

  private static byte[] ascii(String s) {
    return s.getBytes(StandardCharsets.US_ASCII);
  }

  private static byte[] concat(byte[] a, byte[] b) {
    byte[] out = new byte[a.length + b.length];
    System.arraycopy(a, 0, out, 0, a.length);
    System.arraycopy(b, 0, out, a.length, b.length);
    return out;
  }
}
