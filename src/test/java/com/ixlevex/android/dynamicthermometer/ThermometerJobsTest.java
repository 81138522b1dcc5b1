package com.ixlevex.android.dynamicthermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.dynamicthermometer.appliance.activity.ConnectToolActivity;
import com.ixlevex.android.dynamicthermometer.connect.activity.ConnectActivity;
import com.ixlevex.android.dynamicthermometer.connect.fragment.ConnectStepFragment;
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity;
import com.ixlevex.android.dynamicthermometer.setupguide.activity.SetupGuideActivity;
import com.ixlevex.android.dynamicthermometer.welcome.activity.WelcomeActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The thermometer jobs that run without a probe (the probe is a device; none answers here), from the thermometer
 * tab of the start: J40 pairing goes from the tab's "connect a tool" through the welcome and the setup guide to
 * the pairing screen's first step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ThermometerJobsTest {

  /** A phone with Bluetooth and location on, and the location permission the pairing asks for. */
  @Before
  public void bluetoothAndLocationOn() {
    Context app = RuntimeEnvironment.getApplication();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
  }

  @Test
  public void pairingFromTheThermometerTabReachesTheProbeSearch() throws Exception {
    BottomNavActivity home = thermometerTab();
    home.findViewById(R.id.connect_atool).performClick();
    ConnectToolActivity tools = open(home, ConnectToolActivity.class);
    assertEquals("the smart thermometer is offered", "Smart thermometer 1",
        ((TextView) tools.findViewById(R.id.activate_name)).getText().toString());

    tools.findViewById(R.id.activate_button).performClick();
    WelcomeActivity welcome = open(tools, WelcomeActivity.class);
    welcome.findViewById(R.id.lets_go).performClick();
    SetupGuideActivity guide = open(welcome, SetupGuideActivity.class);
    Intent[] connect = new Intent[1];
    for (int page = 0; page < 8 && connect[0] == null; page++) {
      guide.findViewById(R.id.connect_button).performClick();
      waitFor(() -> (connect[0] = started(guide, ConnectActivity.class)) != null);
    }
    assertNotNull("the setup guide ends in the pairing screen", connect[0]);
    ActivityController<ConnectActivity> screen = Robolectric.buildActivity(ConnectActivity.class, connect[0]).setup();
    ConnectActivity pairing = screen.get();
    assertTrue("the pairing shows its first step", waitFor(() -> stepTitle(pairing) != null));
    assertEquals("Let's connect your thermometer", text(pairing, R.id.connect_instruction));
    assertTrue("it offers to connect", pairing.findViewById(R.id.connect_button).isShown());
    // Left as a user leaves it: its probe search (the app-wide probe SDK's status stream) would otherwise keep
    // animating this screen on the next tests' main thread.
    screen.pause().stop().destroy();
  }

  @Test
  public void j45_theHelpFromTheThermometerSetupOpensItsFaq() throws Exception {
    BottomNavActivity home = thermometerTab();
    home.findViewById(R.id.connect_atool).performClick();
    ConnectToolActivity tools = open(home, ConnectToolActivity.class);
    tools.findViewById(R.id.activate_button).performClick();
    WelcomeActivity welcome = open(tools, WelcomeActivity.class);
    welcome.findViewById(R.id.lets_go).performClick();
    SetupGuideActivity guide = open(welcome, SetupGuideActivity.class);
    shadowOf(guide).clickMenuItem(R.id.help);
    ThermometerFAQActivity faq = open(guide, ThermometerFAQActivity.class);
    // The help center is an outside service (Zendesk) with no content here: the screen says it cannot load.
    assertTrue("the FAQ answers", waitFor(() -> faq.findViewById(R.id.empty_view).isShown()));
    assertTrue("and stops loading", !faq.findViewById(R.id.pot_animation).isShown());
  }

  private static String text(Activity screen, int id) {
    TextView view = screen.findViewById(id);
    return view == null ? null : view.getText().toString();
  }

  private static String stepTitle(FragmentActivity pairing) {
    Fragment step = pairing.getSupportFragmentManager().findFragmentById(R.id.connect_step_fragment_container);
    if (!(step instanceof ConnectStepFragment) || step.getView() == null) return null;
    TextView title = step.getView().findViewById(R.id.connect_title);
    return title == null || title.getText().length() == 0 ? null : title.getText().toString();
  }

  /** The start's bottom navigation, on the thermometer tab. */
  static BottomNavActivity thermometerTab() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("thermometer-test")).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    bar.findViewById(R.id.nav_graph_connected_appliances).performClick();
    assertTrue("the thermometer tab is shown", waitFor(() -> home.findViewById(R.id.connect_atool) != null));
    return home;
  }

  /** The screen of the given class that the activity started (other screens it started are passed over), set up. */
  static <T extends Activity> T open(Activity from, Class<T> screen) {
    Intent[] next = new Intent[1];
    assertTrue(screen.getSimpleName() + " is started", waitFor(() -> (next[0] = started(from, screen)) != null));
    return Robolectric.buildActivity(screen, next[0]).setup().get();
  }

  private static Intent started(Activity from, Class<?> screen) {
    for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
      if (screen.getName().equals(next.getComponent().getClassName())) return next;
    }
    return null;
  }
}
