package com.ixlevex.android.dynamicthermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import com.ixlevex.android.dynamicthermometer.service.IxlevexThermometerService;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.content.ComponentName;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import com.ixlevex.android.dynamicthermometer.appliance.navigator.ApplianceNavigator;
import com.ixlevex.android.dynamicthermometer.connect.fragment.ConnectOneThermometerDialogFragment;
import com.ixlevex.android.dynamicthermometer.cooking.dialog.TurnOffOvenDialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.thermometer.model.CookStage;
import com.ixlevex.android.deeplinking.DeepLinksActivity;
import com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity;
import com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerActivity;
import com.ixlevex.android.dynamicthermometer.ota.activity.OTAUpdateActivity;
import com.ixlevex.android.dynamicthermometer.precook.activity.PreCookActivity;
import com.ixlevex.android.service.AppJobs;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.dynamicthermometer.appliance.activity.ConnectToolActivity;
import com.ixlevex.android.dynamicthermometer.appliance.dialog.ApplianceBottomSheetFragment;
import com.ixlevex.android.dynamicthermometer.appliance.dialog.EditApplianceNameDialogFragment;
import com.ixlevex.android.dynamicthermometer.connect.activity.ConnectActivity;
import com.ixlevex.android.dynamicthermometer.connect.fragment.ConnectStepFragment;
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity;
import com.ixlevex.android.data.feature.zendesk.local.YumZendeskTicketsLocalStoreImpl;
import com.ixlevex.android.dynamicthermometer.help.HelpSlidesActivity;
import com.ixlevex.android.dynamicthermometer.setupguide.activity.SetupGuideActivity;
import com.ixlevex.android.dynamicthermometer.welcome.activity.WelcomeActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.activities.appliances.ConnectedOvenJobTest;
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository;
import com.ixlevex.android.dynamicthermometer.gebl.ui.UseOvenPromptDialogFragment;
import com.ixlevex.android.run.ShadowFirebaseMessaging;
import com.ixlevex.android.run.ShadowJobIntentService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowChoreographer;
import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import stubhost.ThermometerDock;

/**
 * The thermometer jobs from the thermometer
 * tab of the start, with the stand-in dock and probe (stubhost.ThermometerDock) answering: J40 pairing, J41 a cook to
 * ready to eat, J43 the firmware update from the card. On the developer tools' mock thermometer: J41 a cook's start, J44 rename and forget.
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

  /**
   * J40: pairing from the tab's "connect a tool" through the welcome and the setup guide to the pairing screen, which
   * finds the stand-in dock (stubhost.ThermometerDock), connects it and its probe, and stores the thermometer; back on
   * the tab, its card shows.
   */
  @Test
  public void j40_pairingFromTheThermometerTabStoresTheThermometer() throws Exception {
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    try {
      String id = pairTheDock();
      assertEquals("the thermometer is stored under the dock's address", ThermometerDock.DOCK_ADDRESS, id);
      assertEquals("Smart thermometer", AppJobs.await(thermometers.getThermometerName(id)));
      // Named again (as on a second "connected" status), it keeps its name: its own is not taken.
      AppJobs.await(TemporaryInject.provideThermometerNamingUseCase(RuntimeEnvironment.getApplication())
          .updateThermometerName(id, "Smart thermometer", true));
      assertEquals("Smart thermometer", AppJobs.await(thermometers.getThermometerName(id)));
      RecyclerView cards = thermometerTab().findViewById(R.id.appliance_recycler_view);
      assertTrue("its card is on the tab", waitLong(() -> cards.getChildCount() == 1
          && AppJobs.textView(cards.getChildAt(0), "Smart thermometer") != null));
    } finally {
      forgetAll(thermometers);
    }
  }

  /** J40: the thermometer tab's help bubble, asked for as the tab is left at once, is not placed and fails nothing. */
  @Test
  public void j40_theHelpBubbleOfATabLeftAtOnceFailsNothing() {
    AppCompatActivity screen = aScreen().get();
    Fragment tab = new Fragment();
    screen.getSupportFragmentManager().beginTransaction().add(tab, "tab").commitNow();
    android.view.View anchor = new android.view.View(screen);
    screen.setContentView(anchor);
    new ApplianceNavigator(tab).showMyCKBubbleIfNeeded(anchor, true);
    screen.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** J40: the pairing's one-thermometer prompt, shown as the phone turns, is made again with the screen. */
  @Test
  public void j40_theOneThermometerPromptStaysAsThePhoneTurns() {
    assertNotNull(turned(ConnectOneThermometerDialogFragment.Companion.newInstance(() -> { })));
  }

  /** J42: the cook's turn-off-oven dialog, shown as the phone turns, is made again with the screen. */
  @Test
  public void j42_theTurnOffOvenDialogStaysAsThePhoneTurns() {
    assertNotNull(turned(TurnOffOvenDialogFragment.newInstance("repeater", false, () -> { })));
  }

  /** A plain screen in the app's theme, set up. */
  private static ActivityController<AppCompatActivity> aScreen() {
    ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
    screen.get().setTheme(R.style.AppTheme);
    return screen.setup();
  }

  /** Shows the dialog on a screen, turns the phone; the dialog the turned screen holds. */
  private static Fragment turned(DialogFragment dialog) {
    ActivityController<AppCompatActivity> screen = aScreen();
    dialog.show(screen.get().getSupportFragmentManager(), "dialog");
    shadowOf(Looper.getMainLooper()).idle();
    screen.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    return screen.get().getSupportFragmentManager().findFragmentByTag("dialog");
  }

  /**
   * J41 on the paired stand-in: a steak cooked medium rare from the food choice. The cooking screen shows the probe's
   * internal and ambient temperatures rising and, once the app's wait is over, a time estimate; when the food reaches
   * its remove-from-heat temperature the rest timer starts from the screen, the cook rests, and at its end it is ready
   * to eat. The host runs the thermometer service the app starts. The cook's clock follows the host's: the classes that
   * time the cook, its estimate, its ambient reading and its rest read System.currentTimeMillis, which Robolectric
   * answers from the host's clock in the classes it instruments; the rest countdown ticks on RxJava's computation
   * scheduler, here a test scheduler moved on with the host's clock.
   */
  @Test
  @Config(instrumentedPackages = {"com.ixlevex.android.dynamicthermometer.rareness.RarenessSelectViewModel",
      "com.ixlevex.android.dynamicthermometer.service.IxlevexThermometerService",
      "com.ixlevex.android.dynamicthermometer.data.local.algorithm", "com.ixlevex.android.dynamicthermometer.repository.ThermometerRepoImpl",
      "com.ixlevex.android.dynamicthermometer.cooking.model.ThermoCookingViewModel"})
  public void j41_aCookOnThePairedThermometerRisesRestsAndEndsReadyToEat() throws Exception {
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    ActivityController<CookingActivity> screen = null;
    try {
      String id = pairTheDock();
      AppJobs.await(DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true));
      PreCookActivity precook = aMediumRareSteak();
      screen = Robolectric.buildActivity(CookingActivity.class, opened(precook, CookingActivity.class)).setup();
      CookingActivity cooking = screen.get();
      assertEquals(id, repeaterId(cooking));
      assertTrue("the cooking screen shows the cook", waitLong(() -> shows(cooking, "Medium rare") && degrees(cooking, R.id.internal_temp_tv) > 0));

      assertTrue("the ambient temperature shows", cookUntil(120, () -> degrees(cooking, R.id.ambient_temp_tv) > 0));
      int internal = degrees(cooking, R.id.internal_temp_tv);
      int ambient = degrees(cooking, R.id.ambient_temp_tv);
      assertTrue("the internal and ambient temperatures rise", cookUntil(120,
          () -> degrees(cooking, R.id.internal_temp_tv) > internal && degrees(cooking, R.id.ambient_temp_tv) > ambient));
      assertEquals("Calculating cook time\u2026", text(cooking, R.id.meat_readiness_tv));
      assertTrue("an estimate shows after the app's first 5 minutes",
          cookUntil(300, () -> text(cooking, R.id.meat_readiness_tv).startsWith("Ready around ")));

      assertTrue("the food reaches its remove-from-heat temperature", cookUntil(900, () -> shown(cooking, R.id.start_rest_btn)));
      TestScheduler rx = new TestScheduler();
      rx.advanceTimeTo(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
      RxJavaPlugins.setComputationSchedulerHandler(scheduler -> rx);
      try {
        AppJobs.tap(cooking.findViewById(R.id.start_rest_btn));
        assertTrue("the cook rests", cookUntil(10, () -> shown(cooking, R.id.resting_countdown)));
        assertEquals(CookStage.RESTING, AppJobs.await(thermometers.loadThermometer(id)).getCookStage());
        assertTrue("the rest ends ready to eat", cookUntil(330, () -> shows(cooking, "Resting is done. Time to eat!")));
        assertEquals(CookStage.POST_RESTING, AppJobs.await(thermometers.loadThermometer(id)).getCookStage());
      } finally {
        RxJavaPlugins.setComputationSchedulerHandler(null);
      }
    } finally {
      if (screen != null) screen.pause().stop().destroy();
      if (cookService != null) cookService.destroy();
      forgetAll(thermometers);
    }
  }

  /**
   * J43 from the paired stand-in's card. The firmware check (the stand-in server) offers newer dock and probe firmware
   * and the card offers the update; the app downloads each image with its signature. The app checks the signatures
   * with its own public key, which lives in the native key library that is not in the build (its stand-in's keys are
   * empty), so it refuses both images and drops them. The update screen's "Update now" then finds no image to send:
   * no transfer starts and the dock keeps its firmware. The app means an update with nothing to send to end as done
   * (OTARepositoryImpl clears it as completed, and the screen shows its fail page only for a failed transfer or
   * reconnection), so the screen ends on its success page, which says so.
   */
  @Test
  public void j43_theCardsUpdateDropsImagesItCannotVerifySoNoTransferStarts() throws Exception {
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    ActivityController<OTAUpdateActivity> screen = null;
    try {
      String id = pairTheDock();
      java.util.List<Integer> downloads = new java.util.concurrent.CopyOnWriteArrayList<>();
      io.reactivex.disposables.Disposable watch = TemporaryInject.provideOTARepository(RuntimeEnvironment.getApplication())
          .getThermometerEvents().filter(t -> t.getUpdateDownloaded() || t.getDownloadProgress() == 100)
          .subscribe(t -> downloads.add(t.getUpdateDownloaded() ? t.getDownloadProgress() : 100));
      BottomNavActivity home = thermometerTab();
      RecyclerView cards = home.findViewById(R.id.appliance_recycler_view);
      assertTrue("the firmware check offers the update", cookUntil(60,
          () -> cards.getChildCount() == 1 && AppJobs.textView(cards.getChildAt(0), "Update now") != null));
      // The download's state as the repository publishes it to the card: each image's progress, then, once all are
      // in, -1 for an image whose signature check failed (101 for one that passed).
      assertTrue("the images come down and are refused", cookUntil(30, () -> downloads.contains(100)
          && downloads.get(downloads.size() - 1) == -1));
      assertTrue(!downloads.contains(101));

      AppJobs.tap(cards.getChildAt(0).findViewById(R.id.activate_button));
      screen = Robolectric.buildActivity(OTAUpdateActivity.class, opened(home, OTAUpdateActivity.class)).setup();
      OTAUpdateActivity update = screen.get();
      assertTrue(waitLong(() -> shows(update, "Update your thermometer")));
      AppJobs.tap(update.findViewById(R.id.ota_start_updates_btn));
      assertTrue("the update ends on the success page", cookUntil(10, () -> shows(update, "Your thermometer is up to date")));
      assertTrue(shows(update, "Thermometer update") && shows(update, "Start cooking"));
      assertTrue("no transfer started", otherServices.stream().noneMatch(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith(".DfuService")));
      assertEquals("the dock keeps its firmware", "1.00", AppJobs.await(thermometers.loadThermometer(id)).getRepeaterFirmwareVersion());
      watch.dispose();
    } finally {
      if (screen != null) screen.pause().stop().destroy();
      if (cookService != null) cookService.destroy();
      forgetAll(thermometers);
    }
  }

  /** The thermometer service the app started, run by the host (Robolectric runs no service by itself). */
  private org.robolectric.android.controller.ServiceController<IxlevexThermometerService> cookService;
  private int serviceStarts;
  /** The other services the app started meanwhile. */
  private final java.util.List<Intent> otherServices = new java.util.ArrayList<>();

  /**
   * Runs the host's clock a second at a time (the dock's readings, the app's timers, the intents the app sends its
   * service), at most the given seconds, until the condition holds.
   */
  private boolean cookUntil(int seconds, java.util.function.BooleanSupplier condition) {
    for (int s = 0; s < seconds; s++) {
      for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
        if (next.getComponent() == null || !IxlevexThermometerService.class.getName().equals(next.getComponent().getClassName())) {
          otherServices.add(next);
          continue;
        }
        if (cookService == null) {
          // The host's media player knows no sound file; the service's alert player plays nothing.
          org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
          cookService = Robolectric.buildService(IxlevexThermometerService.class, next).create();
        }
        cookService.get().onStartCommand(next, 0, ++serviceStarts);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      io.reactivex.Scheduler computation = RxJavaPlugins.onComputationScheduler(null);
      if (computation instanceof TestScheduler) ((TestScheduler) computation).advanceTimeTo(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
      try { Thread.sleep(30); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return true;
    }
    return false;
  }

  private static int degrees(Activity screen, int id) {
    String shown = text(screen, id);
    return shown == null || !shown.matches("\\d+\u00b0") ? -1 : Integer.parseInt(shown.substring(0, shown.length() - 1));
  }

  private static boolean shown(Activity screen, int id) {
    android.view.View view = screen.findViewById(id);
    return view != null && view.isShown();
  }

  /** Pairs the stand-in dock as a user does, from the thermometer tab; the stored thermometer's repeater id. */
  private static String pairTheDock() throws Exception {
    // The mock thermometer of the developer tools (other tests here) turns the probe SDK's data off for the process,
    // as its switch does; a paired probe needs it on.
    TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication()).setAllowSDKRegistration(true);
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
    // The pairing screen's animations loop for as long as it searches; the sandbox's frame clock stays paused so the
    // main thread goes idle between frames, as a device's does.
    ShadowChoreographer.setPaused(true);
    ActivityController<ConnectActivity> screen = Robolectric.buildActivity(ConnectActivity.class, connect[0]).setup();
    ConnectActivity pairing = screen.get();
    assertTrue("the pairing shows its first step", waitFor(() -> stepTitle(pairing) != null));
    // The welcome step moves on by itself (after the app's update check) to the step that asks to take the
    // thermometer out of the dock; its Connect starts the search.
    String removeProbe = "Take the thermometer out of the dock";
    assertTrue(waitLong(() -> shows(pairing, removeProbe)));
    AppJobs.tap(pairing.findViewById(R.id.connect_button));
    assertTrue("it finds and connects the dock and its probe", waitLong(() -> shows(pairing, "Connected!")));
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    java.util.List<com.ixlevex.android.data.feature.thermometer.model.Thermometer> stored = AppJobs.await(thermometers.loadThermometers());
    assertEquals("one thermometer is stored", 1, stored.size());
    assertTrue("connected", stored.get(0).getRepeaterConnected() && stored.get(0).getProbeConnected());
    AppJobs.tap(pairing.findViewById(R.id.connect_button));
    screen.pause().stop().destroy();
    return stored.get(0).getRepeaterId();
  }

  /** The thermometers are the device's, kept across sign-ins: the next tests find none. */
  private static void forgetAll(ThermometerRepo thermometers) {
    for (com.ixlevex.android.data.feature.thermometer.model.Thermometer t : AppJobs.await(thermometers.loadThermometers())) {
      AppJobs.await(thermometers.deleteThermometer(t.getRepeaterId(), true));
    }
  }

  /** J40: the guide's "how it works" page, its animation played to the end, keeps its last frame when the screen pauses. */
  @Test
  public void j40_theGuidesPlayedHowItWorksAnimationKeepsItsLastFrameOnPause() throws Exception {
    thermometerTab();
    ActivityController<SetupGuideActivity> screen = Robolectric.buildActivity(SetupGuideActivity.class).setup();
    SetupGuideActivity guide = screen.get();
    guide.findViewById(R.id.connect_button).performClick();
    guide.findViewById(R.id.connect_button).performClick();
    android.view.View phone = guide.findViewById(R.id.phone);
    assertTrue("the phone fades in last", waitFor(() -> phone.isShown() && phone.getAlpha() == 1f));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    screen.pause();
    assertEquals("the played run keeps its last frame", 1f, phone.getAlpha(), 0f);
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
    // The help center (the help desk stand-in) lists the thermometer's sections with their articles.
    assertTrue("the FAQ lists the thermometer's help", waitLong(() -> shows(faq, "Pairing the thermometer")));
    assertTrue("and stops loading", !faq.findViewById(R.id.pot_animation).isShown());
    TextView article = AppJobs.textView(faq.findViewById(R.id.holder), "My thermometer does not pair");
    assertTrue("the section lists its article", article != null && article.isShown());
    AppJobs.touch(article);
    assertTrue("the article opens", waitLong(() -> faq.findViewById(R.id.faq_article_title).isShown()
        && "My thermometer does not pair".equals(text(faq, R.id.faq_article_title))));
  }

  /** J45 when the help center lists no thermometer sections (the app's copy of them holds none): the FAQ stops loading. */
  @Test
  public void j45_theFaqOfAHelpCenterWithNoSectionsStopsLoading() throws Exception {
    thermometerTab();
    new YumZendeskTicketsLocalStoreImpl(RuntimeEnvironment.getApplication()).writeZendeskSectionFields(
        java.util.Collections.emptyList(), YumZendeskTicketsLocalStoreImpl.ZENDESK_THERMOETER_HELP_SHARED_PREF_KEY);
    ThermometerFAQActivity faq = Robolectric.buildActivity(ThermometerFAQActivity.class).setup().get();
    assertTrue("the FAQ stops loading", waitLong(() -> !faq.findViewById(R.id.pot_animation).isShown()));
  }

  /** J45: the help link opens the help slides on the thermometer tab; the first slide shows its text. */
  @Test
  public void j45_theHelpLinkShowsTheHelpSlides() throws Exception {
    thermometerTab();
    DeepLinksActivity link = Robolectric.buildActivity(DeepLinksActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://connectedkitchen/thermometer/help"))).setup().get();
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, AppJobs.waitForStart(link, BottomNavActivity.class)).setup().get();
    ActivityController<HelpSlidesActivity> screen = Robolectric.buildActivity(HelpSlidesActivity.class, opened(home, HelpSlidesActivity.class)).setup();
    HelpSlidesActivity help = screen.get();
    assertTrue("the first slide shows", waitFor(() -> shows(help, "Is the dock nearby?")));
    assertTrue(shows(help, "Keep the dock within a few metres of your phone, with no walls between them."));
    screen.pause().stop().destroy();
  }

  /**
   * J41 on the developer tools' mock thermometer (the probe is a device): after the start, the mock screen stores a
   * connected thermometer as the dev settings open it; the cook-select link then goes through the food, the cut,
   * the insertion guide, the dock reminder and the doneness to the cooking screen, and the thermometer is cooking.
   */
  @Test
  public void j41_aCookOnTheMockThermometerGoesFromFoodToTheCookingScreen() throws Exception {
    thermometerTab();
    AppJobs.await(DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true));
    saveTheMockThermometer();

    PreCookActivity precook = aMediumRareSteak();

    ActivityController<CookingActivity> cookingScreen = Robolectric.buildActivity(CookingActivity.class, opened(precook, CookingActivity.class)).setup();
    CookingActivity cooking = cookingScreen.get();
    assertTrue("the cooking screen shows the cook", waitLong(() -> shows(cooking, "Cooking") && shows(cooking, "Medium rare")));
    assertEquals("Beef", text(cooking, R.id.toolbar_title));
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    assertEquals("the thermometer is cooking", CookStage.COOKING, AppJobs.await(thermometers.loadThermometer(repeaterId(cooking))).getCookStage());
    // The cook and the mock thermometer end here: the thermometers are the device's, kept across sign-ins, and a cook
    // in progress changes the next tests' screens.
    cookingScreen.pause().stop().destroy();
    AppJobs.await(thermometers.deleteThermometer(repeaterId(cooking), true));
  }

  /**
   * J41 for a whole turkey: after the cut, the cooking tips of the app's tips data come before the insertion guide,
   * and their Continue leads on to it.
   */
  @Test
  public void j41_aWholeTurkeyGetsTheCookingTipsBeforeTheInsertionGuide() throws Exception {
    thermometerTab();
    String id = saveTheMockThermometer();
    try {
      PreCookActivity precook = theFoodChoice();
      RecyclerView foods = precook.findViewById(R.id.cook_options_rv);
      foods.scrollToPosition(7);
      assertTrue(waitLong(() -> AppJobs.textView(foods, "Turkey") != null));
      AppJobs.tap(item(foods, "Turkey"));
      assertTrue("the cuts are offered", waitFor(() -> cutSheet(precook) != null));
      AppJobs.tap(item(cutSheet(precook), "Whole Turkey"));
      assertTrue("the cooking tips show", waitLong(() -> shows(precook, "Oven tips")));
      assertTrue(text(precook, R.id.reminder_body).startsWith("Preheat the oven before the food goes in. Insert the thermometer"));
      AppJobs.tap(precook.findViewById(R.id.continue_button));
      assertTrue("Continue leads to the insertion guide", waitFor(() -> shows(precook, "Insert the thermometer")));
    } finally {
      AppJobs.await(TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication()).deleteThermometer(id, true));
    }
  }

  /**
   * J44 on the developer tools' mock thermometer: its card on the thermometer tab opens the management sheet, which
   * shows the thermometer's and the dock's battery levels; the rename there stores the new name and the card shows it;
   * the disconnect forgets the thermometer and its card goes.
   */
  @Test
  public void j44_aThermometerIsRenamedAndForgottenFromItsCard() throws Exception {
    thermometerTab();
    String id = saveTheMockThermometer();
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    try {
      BottomNavActivity home = thermometerTab();
      RecyclerView cards = home.findViewById(R.id.appliance_recycler_view);
      assertTrue("the thermometer has its card", waitLong(() -> cards.getChildCount() == 1));
      assertTrue("its card says what the thermometer is doing", waitLong(() -> AppJobs.textView(cards.getChildAt(0), "Retrieving data") != null));
      AppJobs.tap(cards.getChildAt(0).findViewById(R.id.overflow));
      android.app.Dialog sheet = shownDialog(home, ApplianceBottomSheetFragment.class).getDialog();
      assertTrue("the sheet shows the thermometer's and the dock's full batteries", waitLong(() ->
          fullBattery(sheet, R.id.thermometer_battery_tv, R.id.thermometer_battery_iv) && fullBattery(sheet, R.id.dock_battery_tv, R.id.dock_battery_iv)));
      AppJobs.tap(sheet.findViewById(R.id.edit_name_tv));
      DialogFragment rename = shownDialog(home, EditApplianceNameDialogFragment.class);
      TextView name = rename.getDialog().findViewById(R.id.edit_name_input);
      assertTrue("the rename offers the current name", waitLong(() -> "Smart thermometer".equals(name.getText().toString())));
      name.setText("Grill probe");
      AppJobs.tap(rename.getDialog().findViewById(R.id.done_button));
      assertTrue("the rename closes", waitFor(() -> rename.getDialog() == null));
      assertEquals("the new name is stored", "Grill probe", AppJobs.await(thermometers.getThermometerName(id)));
      assertTrue("the card shows it", waitLong(() -> AppJobs.textView(cards.getChildAt(0), "Grill probe") != null));

      AppJobs.tap(cards.getChildAt(0).findViewById(R.id.overflow));
      AppJobs.tap(shownDialog(home, ApplianceBottomSheetFragment.class).getDialog().findViewById(R.id.disconnect_thermometer_tv));
      assertTrue("the thermometer is forgotten", waitLong(() -> AppJobs.await(thermometers.loadThermometers()).isEmpty()));
      assertTrue("its card goes", waitLong(() -> cards.getChildCount() == 0));
    } finally {
      // The thermometers are the device's, kept across sign-ins: the next tests find none.
      if (!AppJobs.await(thermometers.loadThermometers()).isEmpty()) AppJobs.await(thermometers.deleteThermometer(id, true));
    }
  }

  /**
   * J44 on the developer tools' mock thermometer, opened again for a stored one with its probe off and its dock on: each
   * switch shows its own device, and saves with an empty field (the target, the expert internal temperature) leave the
   * screen open.
   */
  @Test
  public void j44_theMockThermometerScreenShowsProbeAndDockApartAndStaysOpenOnEmptyFields() throws Exception {
    thermometerTab();
    String id = saveTheMockThermometer();
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    try {
      MockThermometerActivity mock = openTheMockThermometer(id);
      ((CompoundButton) mock.findViewById(R.id.thermometer_connected_switch)).setChecked(false);
      mock.findViewById(R.id.save_thermo_btn).performClick();
      assertTrue("the probe is saved as off", waitLong(() -> !AppJobs.await(thermometers.loadThermometer(id)).getProbeConnected()));

      MockThermometerActivity again = openTheMockThermometer(id);
      assertTrue("the dock shows on", ((CompoundButton) again.findViewById(R.id.dock_connected_switch)).isChecked());
      assertTrue("the probe shows off", !((CompoundButton) again.findViewById(R.id.thermometer_connected_switch)).isChecked());
      ((TextView) again.findViewById(R.id.thermometer_target_temperature)).setText("");
      again.findViewById(R.id.save_thermo_btn).performClick();
      again.findViewById(R.id.save_expert_mode_btn).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue("the screen stays open", !again.isFinishing());
    } finally {
      AppJobs.await(thermometers.deleteThermometer(id, true));
    }
  }

  /** The mock thermometer screen for a stored thermometer, once it shows its readings. */
  private static MockThermometerActivity openTheMockThermometer(String id) {
    MockThermometerActivity mock = Robolectric.buildActivity(MockThermometerActivity.class, new Intent().setComponent(
        new ComponentName("com.ixlevex.android", MockThermometerActivity.class.getName()))
        .putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", id)).setup().get();
    assertTrue(waitLong(() -> ((TextView) mock.findViewById(R.id.thermometer_internal_temperature)).length() > 0));
    return mock;
  }

  /** A battery row of the management sheet: shown, with its label and the icon of a full battery. */
  private static boolean fullBattery(android.app.Dialog sheet, int row, int icon) {
    android.widget.ImageView level = sheet.findViewById(icon);
    return sheet.findViewById(row).isShown() && ((TextView) sheet.findViewById(row)).length() > 0 && level.isShown()
        && level.getDrawable() != null && shadowOf(level.getDrawable()).getCreatedFromResId() == R.drawable.ic_battery_100;
  }

  /** The mock thermometer the developer tools save (as connected), after the start; its repeater id. */
  private static String saveTheMockThermometer() throws Exception {
    MockThermometerActivity mock = Robolectric.buildActivity(MockThermometerActivity.class, new Intent().setComponent(
        new ComponentName("com.ixlevex.android", MockThermometerActivity.class.getName()))).setup().get();
    assertTrue(waitLong(() -> ((TextView) mock.findViewById(R.id.thermometer_internal_temperature)).length() > 0));
    ((CompoundButton) mock.findViewById(R.id.unsubscribe_sdk_switch)).setChecked(true);
    mock.findViewById(R.id.save_thermo_btn).performClick();
    assertTrue("the mock thermometer is saved", waitLong(mock::isFinishing));
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    return AppJobs.await(thermometers.loadThermometers()).get(0).getRepeaterId();
  }

  /** The cook-select link's food choice, once it offers the foods of the app's data. */
  private static PreCookActivity theFoodChoice() {
    DeepLinksActivity link = Robolectric.buildActivity(DeepLinksActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://connectedkitchen/thermometer/cook_select"))).setup().get();
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, AppJobs.waitForStart(link, BottomNavActivity.class)).setup().get();
    PreCookActivity precook = open(home, PreCookActivity.class);
    RecyclerView foods = precook.findViewById(R.id.cook_options_rv);
    assertTrue("the foods are offered", waitLong(() -> foods.getAdapter() != null && foods.getAdapter().getItemCount() == 8));
    return precook;
  }

  /** The dialog of this class the screen shows, once it shows. */
  private static DialogFragment shownDialog(FragmentActivity screen, Class<? extends DialogFragment> kind) {
    DialogFragment[] shown = new DialogFragment[1];
    assertTrue(kind.getSimpleName() + " shows", waitFor(() -> {
      for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
        if (kind.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
          shown[0] = (DialogFragment) f;
          return true;
        }
      }
      return false;
    }));
    return shown[0];
  }

  private static String repeaterId(Activity screen) {
    return screen.getIntent().getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID");
  }

  private static boolean shows(Activity screen, String text) {
    return AppJobs.shows(screen, text);
  }

  /** The cut list of the bottom sheet the food choice opened; null until it shows. */
  private static RecyclerView cutSheet(PreCookActivity precook) {
    Fragment host = precook.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    for (Fragment f : host.getChildFragmentManager().getFragments()) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
        RecyclerView cuts = ((DialogFragment) f).getDialog().findViewById(R.id.cut_type_recycler_view);
        if (cuts != null && cuts.getChildCount() > 0) return cuts;
      }
    }
    return null;
  }

  /** The row of a list that shows this text. */
  private static android.view.View item(RecyclerView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (AppJobs.textView(list.getChildAt(i), text) != null) return list.getChildAt(i);
    }
    throw new AssertionError(text + " is not listed");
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
    return Robolectric.buildActivity(screen, opened(from, screen)).setup().get();
  }

  private static Intent opened(Activity from, Class<?> screen) {
    Intent[] next = new Intent[1];
    assertTrue(screen.getSimpleName() + " is started", waitLong(() -> (next[0] = started(from, screen)) != null));
    return next[0];
  }

  private static Intent started(Activity from, Class<?> screen) {
    for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
      if (screen.getName().equals(next.getComponent().getClassName())) return next;
    }
    return null;
  }

  /** From the cook-select link: beef, steak, the insertion guide, the dock reminder, medium rare, begin cooking. */
  private static PreCookActivity aMediumRareSteak() throws Exception {
    PreCookActivity precook = aSteak();
    assertTrue(waitFor(() -> shows(precook, "Insert the thermometer")));
    AppJobs.tap(precook.findViewById(R.id.continue_button));
    assertTrue(waitFor(() -> shows(precook, "Keep the dock close")));
    AppJobs.tap(precook.findViewById(R.id.continue_button));
    assertTrue("the doneness is offered", waitFor(() -> shows(precook, "Medium rare")));
    AppJobs.tap(precook.findViewById(R.id.assisted_cooking_begin_cooking_btn));
    return precook;
  }

  /** From the cook-select link: beef, then the steak cut. */
  private static PreCookActivity aSteak() {
    PreCookActivity precook = theFoodChoice();
    AppJobs.tap(item(precook.findViewById(R.id.cook_options_rv), "Beef"));
    assertTrue("the cuts are offered", waitFor(() -> cutSheet(precook) != null));
    AppJobs.tap(item(cutSheet(precook), "Steak"));
    return precook;
  }

  /**
   * J42: with the appliance account linked (its oven online, remote control on, through the stand-in oven cloud), a
   * cook on the paired thermometer offers the oven after the cut; OK opens the oven's cook modes, and Start sets the
   * oven to the chosen mode and temperature; the app stores the oven as the thermometer's.
   */
  @Test
  @Config(shadows = {ShadowJobIntentService.class, ShadowFirebaseMessaging.class})
  public void j42_aCookOffersTheLinkedOvenAndSetsIt() throws Exception {
    ThermometerRepo thermometers = TemporaryInject.provideThermometerRepo(RuntimeEnvironment.getApplication());
    GeblRepository ovens = TemporaryInject.provideGeblRepository(RuntimeEnvironment.getApplication());
    String oven = null;
    try {
      String id = pairTheDock();
      ShadowChoreographer.setPaused(false); // the pairing paused the frame clock; the appliance sign-in screen needs its frames
      ConnectedOvenJobTest.linkTheApplianceAccount();
      assertTrue("the account's oven is listed", waitLong(() -> ConnectedOvenJobTest.theOven() != null));
      oven = ConnectedOvenJobTest.theOven().getThingId();
      String thingId = oven;
      assertTrue("the oven's state reaches the app", ConnectedOvenJobTest.connectToTheOven(
          () -> ovens.isOvenOnline(thingId) && ovens.isRemoteEnabled(thingId)));

      PreCookActivity precook = aSteak();
      DialogFragment[] prompt = new DialogFragment[1];
      assertTrue("the cook offers the oven", waitLong(() -> (prompt[0] = shownIn(precook, UseOvenPromptDialogFragment.class)) != null));
      AppJobs.tap(prompt[0].getDialog().findViewById(R.id.use_oven_prompt_ok));
      RecyclerView[] modes = new RecyclerView[1];
      assertTrue("the oven's cook modes show", waitLong(() -> (modes[0] = precook.findViewById(R.id.oven_cook_mode_recycler_view)) != null
          && modes[0].isShown() && AppJobs.textView(modes[0], "Convect Roast") != null));
      AppJobs.tap(item(modes[0], "Convect Roast"));
      assertTrue("a mode chosen, the oven can start", waitFor(() -> shown(precook, R.id.start_oven_container)));
      AppJobs.tap(precook.findViewById(R.id.start_oven_container));

      assertTrue("the oven is set to convect roast", waitLong(() -> "16".equals(ConnectedOvenJobTest.ovenState().get("currentMode").getAsString())));
      long tenthsC = ConnectedOvenJobTest.ovenState().get("cycleTemperature").getAsLong();
      assertTrue("at the mode's 163 degrees C: " + tenthsC, Math.abs(tenthsC - 1630) <= 6);
      assertTrue("the app stores the oven as the thermometer's", waitLong(() -> AppJobs.await(ovens.isOvenInUseWithCurrentThermometer(thingId, id))));
      assertEquals("convectRoast", ovens.getThermometerOvenObservable(id).blockingFirst().getCookModeType());
      assertTrue("the cook goes on to the thermometer's insertion", waitLong(() -> shows(precook, "Insert the thermometer")));
    } finally {
      if (oven != null) AppJobs.await(ovens.stopOven(oven)); // the made-up oven is the next tests' too: it stops, as the app stops it
      forgetAll(thermometers);
    }
  }

  /** J41: the probe SDK's cook process made a second time, while the first is still open, times a cook all the same. */
  @Test
  public void j41_aSecondCookProcessTimesACook() {
    PCP_CookProcess first = new PCP_CookProcess((devUid, event, state) -> true);
    PCP_CookProcess second = new PCP_CookProcess((devUid, event, state) -> true);
    try {
      assertEquals(1, second.startCook("probe-2", 150, 0, 0));
      assertEquals("the cook is known to it", 1, second.stopCook("probe-2"));
    } finally {
      first.setAPPClose();
    }
  }

  /** The dialog of this class the pre-cook screen's navigation shows; null until it shows. */
  private static DialogFragment shownIn(PreCookActivity precook, Class<? extends DialogFragment> kind) {
    Fragment host = precook.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    for (Fragment f : host.getChildFragmentManager().getFragments()) {
      if (kind.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
    }
    return null;
  }
}
