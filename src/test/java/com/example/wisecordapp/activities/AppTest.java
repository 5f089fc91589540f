package com.example.wisecordapp.activities;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.webkit.*;
import android.widget.*;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import com.example.wisecordapp.models.RegisterResponse;
import java.io.*;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;
import network.ApiClient;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import storage.SessionManager;
import stub.StandInServer;

/** Tests the app through its real screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  StandInServer stub;
  Application app = RuntimeEnvironment.getApplication();
  SessionManager session = new SessionManager(app);
  SharedPreferences prefs = app.getSharedPreferences("wisecord_prefs", Context.MODE_PRIVATE);
  ByteArrayOutputStream download = new ByteArrayOutputStream();

  @Before
  public void startStub() throws IOException {
    stub = new StandInServer();
    ApiClient.BASE_URL = stub.url();
    shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/downloads/1"), download);
    stub.discordTokens.add("discord");
    prefs.edit().putString("discord_token", "discord").putString("ws_server_id", "1001").commit();
  }

  @After
  public void stopStub() throws IOException {
    stub.stop();
  }

  /** Runs the main thread until the value (none while it throws) is the expected one. */
  static void check(Object expected, Supplier<Object> actual) {
    Object value = null;
    for (long end = System.currentTimeMillis() + 10000; !expected.equals(value); LockSupport.parkNanos(5000000)) {
      assertTrue(expected + " expected, not " + value, System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      try {
        value = actual.get();
      } catch (RuntimeException e) {
        value = e;
      }
    }
  }

  <T extends Activity> T launch(Class<T> screen, Intent intent) {
    return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
  }

  <T extends Activity> T launch(Class<T> screen) {
    return launch(screen, new Intent());
  }

  static <T extends Activity> T click(T screen, int id) {
    screen.findViewById(id).performClick();
    return screen;
  }

  static Supplier<Object> text(Activity screen, int id) {
    return () -> ((TextView) screen.findViewById(id)).getText().toString();
  }

  static void dialog(String message, int button) {
    check(true, () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith(message));
    ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  Supplier<Object> started() {
    return () -> shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
  }

  SubscribeActivity home() throws IOException {
    session.saveLogin(register("ann", null));
    SubscribeActivity home = launch(SubscribeActivity.class);
    check(false, home.loadingSpinner::isShown);
    return home;
  }

  static RegisterResponse register(String name, String referral) throws IOException {
    return ApiClient.getClient().create(AuthApi.class).register(name, name + "@mail.test", "pw", referral).execute().body();
  }

  <T extends MemberActivity> T member(Class<T> screen, String serverId, int button, boolean preview) {
    T member = launch(screen, new Intent().putExtra("isPreview", preview));
    member.etServerId.setText(serverId);
    return click(member, button);
  }

  @Test
  public void unreadableUserGoesHome() {
    session.editor.putString("access_token", "t").putString("user", "{").commit();
    launch(SubscribeActivity.class);
    check(".activities.HomeActivity" + null, () -> started().get() + session.getAuthHeader());
  }

  @Test
  public void homeShowsTheUser() throws IOException {
    check("ann", text(home(), R.id.tvUserName));
  }

  @Test
  public void statusCountsReferrals() throws IOException {
    SubscribeActivity home = home();
    register("ben", "REF1001");
    check("1", text(click(home, R.id.btnCheckSubscription), R.id.totalReferrals));
  }

  @Test
  public void newVersionShowsTheUpdatePanel() throws IOException {
    stub.data.addProperty("version", "2.0");
    check(true, home().findViewById(R.id.updateLayout)::isShown);
  }

  @Test
  public void copiesTheReferralCode() throws IOException {
    click(home(), R.id.btnCopyReferral);
    check("REF1001", () -> app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
  }

  @Test
  public void opensConnectDiscord() throws IOException {
    click(home(), R.id.btnConnectDiscord);
    check(".activities.ConnectDiscordActivity", started());
  }

  @Test
  public void unpaidGetsThePreview() throws IOException {
    click(home(), R.id.btnExtractMembers);
    dialog("You don’t have an active subscription.", BUTTON_NEUTRAL);
    assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("isPreview", false));
  }

  @Test
  public void crashIsReportedAtTheNextStart() throws IOException {
    home();
    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
    launch(SubscribeActivity.class);
    check(true, () -> !prefs.contains("pending_crash_json") && stub.crashReports.get(0).contains("boom"));
  }

  @Test
  public void homeLogsOutAfterYes() throws IOException {
    home();
    click(launch(HomeActivity.class), R.id.btnLogout);
    dialog("Do you want to log out?", BUTTON_POSITIVE);
    assertNull(session.getAuthHeader());
  }

  @Test
  public void loginReachesHome() throws IOException {
    home();
    LoginActivity login = launch(LoginActivity.class);
    login.etEmail.setText("ann@mail.test");
    login.etPassword.setText("pw");
    click(login, R.id.btnLogin);
    check(".activities.SubscribeActivity", started());
  }

  @Test
  public void registerReachesHome() {
    RegisterActivity register = launch(RegisterActivity.class);
    for (EditText field : new EditText[] {register.etUsername, register.etEmail, register.etPassword}) {
      field.setText("ben@mail.test");
    }
    click(register, R.id.btnRegister);
    check(".activities.SubscribeActivity", started());
  }

  @Test
  public void resetPasswordShowsTheAnswer() throws IOException {
    home();
    ResetPasswordActivity reset = launch(ResetPasswordActivity.class);
    reset.etEmail.setText("ann@mail.test");
    click(reset, R.id.btnReset);
    check("A reset link was sent to ann@mail.test", ShadowToast::getTextOfLatestToast);
  }

  @Test
  public void connectKeepsTheToken() {
    ConnectDiscordActivity connect = click(launch(ConnectDiscordActivity.class), R.id.btnConnect);
    ((ConnectDiscordActivity.TokenBridge) shadowOf(connect.webView).getJavascriptInterface("TokenBridge")).onToken("t1");
    check("t1", () -> prefs.getString("discord_token", null));
  }

  @Test
  public void serviceNotifiesJoins() {
    click(launch(ServerToggleActivity.class), R.id.btnToggle);
    Robolectric.buildService(WebSocketForegroundService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    check(true, () -> prefs.getBoolean("ws_is_ready", false));
    LockSupport.parkNanos(300000000);
    stub.addMember("1001", "zoe", "2025-05-01");
    check(2, () -> shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
  }

  @Test
  public void logoutStopsTheServiceAndGoesHome() throws IOException {
    SubscribeActivity home = home();
    WebSocketForegroundService service = Robolectric.buildService(WebSocketForegroundService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketForegroundService.class), service.onBind(null));
    click(home, R.id.btnLogout);
    check(true, shadowOf(service)::isStoppedBySelf);
    check(".activities.HomeActivity" + null, () -> started().get() + session.getAuthHeader());
  }

  PaymentInstruction payment() {
    SubscriptionPackagesActivity packages = launch(SubscriptionPackagesActivity.class);
    check(1, packages.layoutPlans::getChildCount);
    packages.layoutPlans.getChildAt(0).performClick();
    return launch(PaymentInstruction.class, shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void packagesOpenThePaymentOfAPlan() {
    check("Yearly: 100 USDT", text(payment(), R.id.tvPlan));
  }

  @Test
  public void paymentIsSentAfterConfirm() throws IOException {
    home();
    PaymentInstruction payment = payment();
    payment.etTransactionId.setText("tx-1");
    click(payment, R.id.btnSubmit);
    dialog("Send this payment for review?", BUTTON_POSITIVE);
    dialog("Payment submitted.", BUTTON_POSITIVE);
  }

  @Test
  public void historyListsThePendingPayments() throws IOException {
    paymentIsSentAfterConfirm();
    SubscriptionHistoryActivity history = launch(SubscriptionHistoryActivity.class);
    check("yearly | tx-1 | pending", () -> history.adapter.getItem(0));
  }

  @Test
  public void paymentPageAlertsWhenItFails() {
    WebView page = launch(SubscriptionWebViewActivity.class, new Intent().putExtra("url", "http://pay/")).findViewById(R.id.webView);
    shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_FAILED", "http://pay/");
    dialog("net::ERR_FAILED", BUTTON_POSITIVE);
  }

  @Test
  public void monitorListsNewJoins() {
    MonitorMemberActivity monitor = member(MonitorMemberActivity.class, "1001", R.id.btnStart, false);
    dialog("All current members are listed.", BUTTON_NEGATIVE);
    stub.addMember("1001", "zoe", "2025-05-01");
    check("7 members", text(monitor, R.id.tvStatus));
  }

  @Test
  public void monitorStopClosesTheSocket() {
    MonitorMemberActivity monitor = member(MonitorMemberActivity.class, "1001", R.id.btnStart, false);
    dialog("All current members are listed.", BUTTON_POSITIVE);
    check(true, monitor.btnStart::isEnabled);
  }

  @Test
  public void monitorPreviewStopsAtItsLimit() {
    member(MonitorMemberActivity.class, "1001", R.id.btnStart, true);
    dialog("A preview shows up to 5 members.", BUTTON_POSITIVE);
    check(".activities.SubscriptionPackagesActivity", started());
  }

  @Test
  public void monitorTimesOut() {
    stub.silent = true;
    check("Connected", text(member(MonitorMemberActivity.class, "1001", R.id.btnStart, false), R.id.tvStatus));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
    dialog("The server did not answer in time.", BUTTON_POSITIVE);
  }

  @Test
  public void monitorCopiesATappedMember() {
    MonitorMemberActivity monitor = member(MonitorMemberActivity.class, "1001", R.id.btnStart, false);
    dialog("All current members are listed.", BUTTON_NEGATIVE);
    monitor.lvMembers.performItemClick(null, 1, 1);
    dialog("Copy bob?", BUTTON_POSITIVE);
    check("Copied bob", ShadowToast::getTextOfLatestToast);
  }

  @Test
  public void monitorSwitchHandsOverToTheService() {
    member(MonitorMemberActivity.class, "1001", R.id.switchBackground, false);
    check(true, () -> prefs.getBoolean("ws_toggle_enabled", false));
  }

  @Test
  public void extractListsAllMembers() {
    member(ExtractMemberActivity.class, "1001", R.id.btnExtract, false);
    dialog("6 members found.", BUTTON_POSITIVE);
  }

  @Test
  public void extractOfAnEmptyServer() {
    member(ExtractMemberActivity.class, "1002", R.id.btnExtract, false);
    dialog("No more members to list", BUTTON_POSITIVE);
  }

  @Test
  public void extractWithAnExpiredToken() {
    prefs.edit().putString("discord_token", "unknown").commit();
    member(ExtractMemberActivity.class, "1001", R.id.btnExtract, false);
    dialog("Your Discord token has expired", BUTTON_POSITIVE);
    check(".activities.ConnectDiscordActivity", started());
  }

  ScrapeServerActivity scraped() {
    ScrapeServerActivity scrape = click(member(ScrapeServerActivity.class, "1001", R.id.btnStartDate, false), R.id.btnEndDate);
    for (Dialog picker : ShadowDialog.getShownDialogs()) {
      ((DatePickerDialog) picker).updateDate(2025, ShadowDialog.getShownDialogs().indexOf(picker), 5);
      ((DatePickerDialog) picker).getButton(BUTTON_POSITIVE).performClick();
    }
    shadowOf(Looper.getMainLooper()).idle();
    check(true, click(scrape, R.id.btnStart).btnExport::isEnabled);
    return scrape;
  }

  @Test
  public void scrapeExportWritesCsv() {
    click(scraped(), R.id.btnExport);
    check("username,joined_at\nbob,2025-01-10\ncarol,2025-02-01\n", download::toString);
  }

  @Test
  public void scrapeCancelReturnsToIdle() {
    stub.silent = true;
    ScrapeServerActivity scrape = member(ScrapeServerActivity.class, "1001", R.id.btnManualScrape, false);
    check(true, () -> scrape.listener.socket != null);
    check(false, click(scrape, R.id.btnCancel).btnCancel::isEnabled);
  }

  @Test
  public void scrapeWithNoMembers() {
    check("No more members to list", text(member(ScrapeServerActivity.class, "1002", R.id.btnManualScrape, false), R.id.tvStatus));
  }

  @Test
  public void startLoadsThePageWithTheBridge() {
    MainActivity main = click(launch(MainActivity.class), R.id.btnStart);
    assertNotNull(shadowOf(main.webView).getJavascriptInterface("JSBridge"));
  }

  @Test
  public void bridgeSavesTheDecodedFile() {
    new MainActivity.JSBridge(launch(TestActivity.class)).saveXLSXFile("UEsA/w==");
    check("[80, 75, 0, -1]", () -> java.util.Arrays.toString(download.toByteArray()));
  }
}
