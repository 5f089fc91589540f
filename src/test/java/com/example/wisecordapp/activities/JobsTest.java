package com.example.wisecordapp.activities;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.os.*;
import android.widget.*;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import java.io.*;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;
import network.ApiClient;
import okhttp3.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import storage.SessionManager;
import stub.StandInServer;

/** A test a job, through the real screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    StandInServer stub;
    Application app = RuntimeEnvironment.getApplication();
    SessionManager session = new SessionManager(app);
    SharedPreferences prefs = app.getSharedPreferences("wisecord_prefs", 0);

    /** Downloads, which Robolectric lacks: a file per inserted name. */
    public static class Downloads extends ContentProvider {
        public boolean onCreate() { return true; }
        public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, values.getAsString("_display_name")); }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void startStub() throws IOException {
        java.util.logging.Logger.getLogger("okhttp3.mockwebserver").setLevel(java.util.logging.Level.OFF);
        Robolectric.setupContentProvider(Downloads.class, "media");
        stub = new StandInServer();
        ApiClient.BASE_URL = stub.url();
    }

    @After
    public void stopStub() throws IOException {
        stub.stop();
    }

    /** Runs the main thread until the value is the expected one. */
    static void check(Object expected, Supplier<Object> actual) {
        for (long end = System.currentTimeMillis() + 10000; !expected.equals(actual.get()); LockSupport.parkNanos(5000000)) {
            assertTrue(expected + " expected, not " + actual.get(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idle(int seconds) {
        LockSupport.parkNanos(300000000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(app, screen) : intent).setup().get();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the dialog with this title and message. */
    static void dialog(String titleAndMessage) {
        check(titleAndMessage, () -> ShadowAlertDialog.getLatestAlertDialog() == null ? "" : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()
                + ": " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen, or the viewer's data, that was started last. */
    String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getShortClassName().substring(12) : intent.getDataString();
    }

    String clipboard() {
        return app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Registers a user at the stand-in and keeps its session, as register does. */
    void register(String name, String referral) throws IOException {
        session.saveLogin(ApiClient.getClient().create(AuthApi.class).register(name, name + "@mail.test", "pw", referral).execute().body());
    }

    /** The home screen of a new user, once its status answered. */
    SubscribeActivity home() throws IOException {
        register("ann", null);
        SubscribeActivity home = launch(SubscribeActivity.class, null);
        check(false, home.loadingSpinner::isShown);
        return home;
    }

    /** Signs in on the stand-in's Discord page and keeps the token it hands over. */
    void connectDiscord() throws IOException {
        prefs.edit().putString("discord_token", new OkHttpClient().newCall(new Request.Builder().url(stub.url() + "discord/login").post(new FormBody.Builder()
                .add("name", "tester").add("password", "secret").build()).build()).execute().body().string().split("'")[1]).commit();
    }

    /** The member screen as the home screen opens it for an unpaid user: in preview. */
    <T extends MemberActivity> T preview(Class<T> screen, int button) throws IOException {
        connectDiscord();
        click(home(), button);
        press(BUTTON_NEUTRAL);
        return launch(screen, shadowOf(app).getNextStartedActivity());
    }

    <T extends MemberActivity> T member(Class<T> screen, String serverId, int button) throws IOException {
        connectDiscord();
        return request(launch(screen, null), serverId, button);
    }

    static <T extends MemberActivity> T request(T screen, String serverId, int button) {
        screen.etServerId.setText(serverId);
        click(screen, button);
        return screen;
    }

    @Test
    public void unreadableUserGoesHomeLoggedOut() {
        session.editor.putString("access_token", "t").putString("user", "{").commit();
        launch(SubscribeActivity.class, null);
        assertEquals("HomeActivity" + null, started() + session.getAuthHeader());
    }

    @Test
    public void homeShowsTheUser() throws IOException {
        SubscribeActivity home = home();
        assertEquals("ann ann@mail.test REF1001", home.tvUserName.getText() + " " + home.tvUserEmail.getText() + " " + home.referralCode.getText());
    }

    @Test
    public void statusShowsUnpaidAndReferrals() throws IOException {
        SubscribeActivity home = home();
        ApiClient.getClient().create(AuthApi.class).register("ben", "ben@mail.test", "pw", "REF1001").execute();
        click(home, R.id.btnCheckSubscription);
        check("0 1", () -> home.daysLeft.getText() + " " + home.totalReferrals.getText());
    }

    @Test
    public void newVersionShowsTheUpdatePanel() throws IOException {
        stub.data.addProperty("version", "2.0");
        SubscribeActivity home = home();
        check(true, home.findViewById(R.id.updateLayout)::isShown);
        click(home, R.id.btnDownload);
        click(home, R.id.btnLater);
        assertEquals(stub.url() + "update false", started() + " " + home.findViewById(R.id.updateLayout).isShown());
    }

    @Test
    public void copiesTheReferralCode() throws IOException {
        click(home(), R.id.btnCopyReferral);
        assertEquals("REF1001", clipboard());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws IOException {
        SubscribeActivity home = home();
        click(home, R.id.btnConnectDiscord);
        click(home, R.id.btnSubscribeNow);
        assertEquals("SubscriptionPackagesActivity ConnectDiscordActivity", started() + " " + started());
    }

    @Test
    public void memberScreensOfferPreviewWhenUnpaid() throws IOException {
        assertTrue(preview(ExtractMemberActivity.class, R.id.btnExtractMembers).isPreview);
    }

    @Test
    public void logoutClearsTheSession() throws IOException {
        SubscribeActivity home = home();
        click(home, R.id.btnLogout);
        check("HomeActivity" + null, () -> home.isFinishing() ? started() + session.getAuthHeader() : "");
    }

    @Test
    public void crashIsReportedAtTheNextStart() throws IOException {
        home();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        launch(SubscribeActivity.class, null);
        check(true, () -> !prefs.contains("pending_crash_json") && stub.crashReports.get(0).contains("boom"));
    }

    @Test
    public void homeLogsOutAfterYes() throws IOException {
        register("ann", null);
        click(launch(HomeActivity.class, null), R.id.btnLogout);
        press(BUTTON_POSITIVE);
        assertNull(session.getAuthHeader());
    }

    @Test
    public void loginReachesHome() throws IOException {
        register("ann", null);
        LoginActivity login = launch(LoginActivity.class, null);
        login.etEmail.setText("ann@mail.test");
        login.etPassword.setText("pw");
        click(login, R.id.btnLogin);
        check("SubscribeActivity", () -> login.isFinishing() ? started() : "");
    }

    @Test
    public void registerReachesHome() throws IOException {
        RegisterActivity register = launch(RegisterActivity.class, null);
        for (EditText field : new EditText[] {register.etUsername, register.etEmail, register.etPassword}) {
            field.setText("ben@mail.test");
        }
        click(register, R.id.btnRegister);
        check("SubscribeActivity", () -> register.isFinishing() ? started() : "");
    }

    @Test
    public void resetPasswordShowsTheAnswer() throws IOException {
        register("ann", null);
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, null);
        reset.etEmail.setText("ann@mail.test");
        click(reset, R.id.btnReset);
        check("A reset link was sent to ann@mail.test", ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void connectKeepsTheToken() {
        ConnectDiscordActivity connect = launch(ConnectDiscordActivity.class, null);
        click(connect, R.id.btnConnect);
        ((ConnectDiscordActivity.TokenBridge) shadowOf(connect.webView).getJavascriptInterface("TokenBridge")).onToken("t1");
        check("t1", () -> prefs.getString("discord_token", null));
    }

    @Test
    public void serviceNotifiesJoins() throws IOException {
        connectDiscord();
        prefs.edit().putString("ws_server_id", "1001").commit();
        click(launch(ServerToggleActivity.class, null), R.id.btnToggle);
        Robolectric.buildService(WebSocketForegroundService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        check(true, () -> prefs.getBoolean("ws_is_ready", false));
        idle(0);
        stub.addMember("1001", "zoe", "2025-05-01");
        check(2, () -> shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void logoutStopsTheService() throws IOException {
        SubscribeActivity home = home();
        WebSocketForegroundService service = Robolectric.buildService(WebSocketForegroundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketForegroundService.class), service.onBind(null));
        click(home, R.id.btnLogout);
        check(true, shadowOf(service)::isStoppedBySelf);
    }

    PaymentInstruction payment() {
        SubscriptionPackagesActivity packages = launch(SubscriptionPackagesActivity.class, null);
        check(2, packages.layoutPlans::getChildCount);
        packages.layoutPlans.getChildAt(1).performClick();
        return launch(PaymentInstruction.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void packagesOpenThePaymentOfAPlan() {
        assertEquals("Yearly: 100 USDT", text(payment(), R.id.tvPlan));
    }

    @Test
    public void paymentIsSentAfterConfirm() throws IOException {
        home();
        PaymentInstruction payment = payment();
        click(payment, R.id.cbPaid);
        payment.etTransactionId.setText("tx-1");
        click(payment, R.id.btnSubmit);
        press(BUTTON_POSITIVE);
        dialog("Payment submitted: Payment submitted. It is pending review.");
    }

    @Test
    public void historyListsThePendingPayments() throws IOException {
        paymentIsSentAfterConfirm();
        SubscriptionHistoryActivity history = launch(SubscriptionHistoryActivity.class, null);
        check("yearly | tx-1 | pending", () -> history.adapter.isEmpty() ? "" : history.adapter.getItem(0));
    }

    @Test
    public void paymentPageAlertsWhenItFails() {
        android.webkit.WebView page = launch(SubscriptionWebViewActivity.class, new Intent().putExtra("url", "http://pay/")).findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FAILED", "http://pay/");
        dialog("Page not loaded: net::ERR_FAILED");
    }

    @Test
    public void monitorListsMembersThenNewJoins() throws IOException {
        MonitorMemberActivity monitor = member(MonitorMemberActivity.class, "1001", R.id.btnStart);
        dialog(": All current members are listed. Waiting for new members...");
        stub.addMember("1001", "zoe", "2025-05-01");
        check("8 members", () -> text(monitor, R.id.tvStatus));
    }

    @Test
    public void monitorStopClosesTheSocket() throws IOException {
        MonitorMemberActivity monitor = member(MonitorMemberActivity.class, "1001", R.id.btnStart);
        dialog(": All current members are listed. Waiting for new members...");
        click(monitor, R.id.btnStop);
        press(BUTTON_POSITIVE);
        stub.addMember("1001", "zoe", "2025-05-01");
        idle(0);
        assertEquals("7 members", text(monitor, R.id.tvStatus));
    }

    @Test
    public void monitorPreviewStopsAtItsLimit() throws IOException {
        request(preview(MonitorMemberActivity.class, R.id.btnMonitorMembers), "1001", R.id.btnStart);
        dialog("Preview limit reached: A preview shows up to 5 members. Subscribe to see them all.");
    }

    @Test
    public void monitorTimesOut() throws IOException {
        stub.silent = true;
        MonitorMemberActivity monitor = member(MonitorMemberActivity.class, "1001", R.id.btnStart);
        check("Connected", () -> text(monitor, R.id.tvStatus));
        idle(16);
        dialog("No answer: The server did not answer in time.");
    }

    @Test
    public void monitorCopiesATappedMember() throws IOException {
        MonitorMemberActivity monitor = member(MonitorMemberActivity.class, "1001", R.id.btnStart);
        dialog(": All current members are listed. Waiting for new members...");
        monitor.lvMembers.performItemClick(null, 1, 1);
        press(BUTTON_POSITIVE);
        assertEquals("bob", clipboard());
    }

    @Test
    public void monitorSwitchHandsOverToTheService() throws IOException {
        member(MonitorMemberActivity.class, "1001", R.id.switchBackground);
        assertEquals("1001 true", prefs.getString("ws_server_id", null) + " " + prefs.getBoolean("ws_toggle_enabled", false));
    }

    @Test
    public void extractListsAllMembers() throws IOException {
        ExtractMemberActivity extract = member(ExtractMemberActivity.class, "1001", R.id.btnExtract);
        dialog("Finished: 7 members found.");
        check("7 members extracted", () -> text(extract, R.id.tvStatus));
    }

    @Test
    public void extractOfAnEmptyServer() throws IOException {
        member(ExtractMemberActivity.class, "1002", R.id.btnExtract);
        dialog("No members: No more members to list");
    }

    @Test
    public void extractWithAnExpiredToken() {
        prefs.edit().putString("discord_token", "unknown").commit();
        request(launch(ExtractMemberActivity.class, null), "1001", R.id.btnExtract);
        dialog("Discord session expired: Your Discord token has expired");
        press(BUTTON_POSITIVE);
        assertEquals("ConnectDiscordActivity" + null, started() + prefs.getString("discord_token", null));
    }

    ScrapeServerActivity scraped() throws IOException {
        ScrapeServerActivity scrape = member(ScrapeServerActivity.class, "1001", R.id.btnStart);
        for (int month = 0; month < 2; month++) {
            click(scrape, month == 0 ? R.id.btnStartDate : R.id.btnEndDate);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2025, month, 5);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(scrape, R.id.btnStart);
        check(true, scrape.btnExport::isEnabled);
        return scrape;
    }

    @Test
    public void scrapeTakesTheDateRange() throws IOException {
        assertEquals("[bob,2025-01-10, carol,2025-02-01]", scraped().members.toString());
    }

    @Test
    public void scrapeExportWritesCsv() throws IOException {
        ScrapeServerActivity scrape = scraped();
        click(scrape, R.id.btnExport);
        click(scrape, R.id.btnOpenCsv);
        InputStream csv = app.getContentResolver().openInputStream(shadowOf(app).getNextStartedActivity().getData());
        assertEquals("username,joined_at\nbob,2025-01-10\ncarol,2025-02-01\n", new String(csv.readAllBytes()));
    }

    @Test
    public void scrapeCancelReturnsToIdle() throws IOException {
        stub.silent = true;
        ScrapeServerActivity scrape = member(ScrapeServerActivity.class, "1001", R.id.btnManualScrape);
        check(true, () -> scrape.listener.socket != null);
        click(scrape, R.id.btnCancel);
        check(false, scrape.btnCancel::isEnabled);
    }

    @Test
    public void scrapeWithNoMembers() throws IOException {
        ScrapeServerActivity scrape = member(ScrapeServerActivity.class, "1002", R.id.btnManualScrape);
        check("No more members to list", () -> text(scrape, R.id.tvStatus));
    }

    @Test
    public void startLoadsThePageWithTheBridge() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.btnStart);
        assertEquals(stub.url() + "export?format=xlsx", shadowOf(main.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(main.webView).getJavascriptInterface("JSBridge"));
    }

    @Test
    public void bridgeSavesTheDecodedFile() throws IOException {
        TestActivity screen = launch(TestActivity.class, null);
        new MainActivity.JSBridge(screen).saveXLSXFile("UEsA/w==");
        check(true, screen.btnOpen::isShown);
        click(screen, R.id.btnOpen);
        InputStream file = app.getContentResolver().openInputStream(shadowOf(app).getNextStartedActivity().getData());
        assertArrayEquals(new byte[] {80, 75, 0, -1}, file.readAllBytes());
    }
}
