package com.example.wisecordapp.activities;

import storage.SessionManager;
import callbacks.LogCrashCallback;
import json.JsonConverter;
import network.ApiClient;
import errors.ErrorMessages;
import base.BaseActivity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import com.example.wisecordapp.models.CrashLogRequest;
import com.example.wisecordapp.models.RegisterResponse;
import com.example.wisecordapp.models.SubscriptionResponse;
import com.example.wisecordapp.models.VersionCheckResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen for a logged-in user: shows profile, subscription days and referrals, and gates the
 * monitor and extract screens behind a Discord connection and an active subscription.
 */
public class SubscribeActivity extends BaseActivity {

    // Constants
    private static final String FEATURE_MONITOR = "monitor";
    private static final String FEATURE_EXTRACT = "extract";

    // UI
    ScrollView layoutScroll;
    ProgressBar loadingSpinner;
    TextView tvUserName, tvUserEmail, daysLeft, totalReferrals, referralCode,
            tvSubscriptionInfo, contactSupport;
    Button btnCheckSubscription, btnSubscribeNow, btnMonitorMembers,
            btnExtractMembers, btnTopUpSubscription, btnLogout, btnConnectDiscord;
    ImageButton copyBtn;
    private ProgressDialog progressDialog;

    // State
    SessionManager session;
    String token;
    private boolean isSubscribed = false;
    private String CURRENT_APP_VERSION;
    private TextView tvReferralCode;
    String authHeader;

    /**
     * Returns the installed versionName, or "N/A" if the package lookup fails. "N/A" never equals
     * a server version, so the update overlay then always appears.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "N/A";
        }
    }

    /**
     * Asks the server for the latest release and shows the update overlay on any mismatch.
     * Failures only toast and never block the screen.
     */
    private void checkAppVersion() {
        AuthApi apiService = ApiClient.getClient().create(AuthApi.class);

        apiService.getLatestAppVersion().enqueue(new Callback<VersionCheckResponse>() {
            @Override
            public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String latestVersion = response.body().data.version;
                    String updateUrl = response.body().data.update_url;
                    String downloadUrl = response.body().data.download_url;
                    Integer forceUpdate = response.body().data.is_forced;

                    // This is plain string inequality, not ordering, so a server version older
                    // than the installed one also triggers the overlay.
                    if (!CURRENT_APP_VERSION.equals(latestVersion)) {
                        showUpdateOverlay(updateUrl, forceUpdate);
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                Toast.makeText(SubscribeActivity.this, "Failed to check app version", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks are ordered: a missing Discord token blocks everything, including Preview; only with
     * a token does the subscription flag matter. Reaching the last line opens the full screen
     * without the preview extra.
     */
    private void handleAccessCheck(Class<?> targetActivity) {
        SharedPreferences sharedPref = getSharedPreferences("wisecord_prefs", Context.MODE_PRIVATE);
        String discordToken = sharedPref.getString("discord_token", null);

        // An empty stored token counts as not connected. The dialog cannot be cancelled and offers
        // only the Connect action.
        if (discordToken == null || discordToken.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("Discord Not Coonected")
                    .setMessage("Please connect your Discord account to continue.")
                    .setCancelable(false)
                    .setPositiveButton("Connect Discord", (d, w) -> connectDiscordFromDialog(d, w))
                    .show();
            return;
        }

        // isSubscribed is set only by checkSubscription callbacks and starts false, so a tap
        // before the first response lands here.
        if (!isSubscribed) {
            new AlertDialog.Builder(this)
                    .setTitle("Subscription Required")
                    .setMessage("You don’t have an active subscription. To enjoy full access, please subscribe. However, you can use the Preview option to explore limited features.")
                    .setCancelable(true)
                    .setNegativeButton("Cancel", null)
                    .setNeutralButton("Preview", new MonitorMemberDialogListener(this, targetActivity, 1))
                    .setPositiveButton("Subscribe Now", (d, w) -> openSubscriptionPackagesFromDialog(d, w))
                    .show();
            return;
        }

        startActivity(new Intent(this, targetActivity));
    }

    /**
     * Fetches status for this user and device, mirrors it into SubscriptionPrefs, and sets which
     * buttons show. Each path hides the spinner and reveals the scroll view that onCreate and
     * refreshSubscriptionStatus hid.
     */
    private void checkSubscription() {
        AuthApi api = ApiClient.getClient().create(AuthApi.class);
        // ANDROID_ID is sent alongside the auth header as the device identifier.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        api.getSubscriptionStatus(authHeader, deviceId).enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> resp) {
                loadingSpinner.setVisibility(View.GONE);
                layoutScroll.setVisibility(View.VISIBLE);

                // A non-2xx reply or empty body is stored as not subscribed with expiry 0, and the
                // feature buttons are hidden.
                if (!resp.isSuccessful() || resp.body() == null) {
                    isSubscribed = false;
                    SharedPreferences.Editor editor = getSharedPreferences("SubscriptionPrefs", MODE_PRIVATE).edit();
                    editor.putBoolean("isSubscribed", false);
                    editor.putLong("expiryDateMillis", 0);
                    editor.apply();

                    tvSubscriptionInfo.setTextColor(Color.parseColor("#E91E63"));
                    tvSubscriptionInfo.setText("❌ Failed to verify subscription. Try again.");
                    btnSubscribeNow.setVisibility(View.VISIBLE);
                    btnTopUpSubscription.setVisibility(View.GONE);
                    btnMonitorMembers.setVisibility(View.GONE);
                    btnExtractMembers.setVisibility(View.GONE);
                    return;
                }

                SubscriptionResponse status = resp.body();
                tvSubscriptionInfo.setText(status.message);
                daysLeft.setText(String.valueOf(status.data.daysRemaining));
                totalReferrals.setText(String.valueOf(status.data.totalReferrals));

                SharedPreferences.Editor editor = getSharedPreferences("SubscriptionPrefs", MODE_PRIVATE).edit();

                // Both success and a positive day count are needed. A successful reply with 0 days
                // falls to the else branch.
                if (status.success && status.data.daysRemaining > 0) {
                    isSubscribed = true;

                    long nowMillis = System.currentTimeMillis();
                    // The 24L literal makes the arithmetic long before it can overflow int. For
                    // example, 30 days gives 30 * 86,400,000 = 2,592,000,000 ms, which is above
                    // Integer.MAX_VALUE.
                    long expiryMillis = nowMillis + (status.data.daysRemaining * 24L * 60 * 60 * 1000);

                    editor.putBoolean("isSubscribed", true);
                    editor.putLong("expiryDateMillis", expiryMillis);
                    // lastCheckedMillis is written only here. The not-subscribed and failure paths
                    // leave the previous value in place.
                    editor.putLong("lastCheckedMillis", System.currentTimeMillis());
                    editor.apply();

                    tvSubscriptionInfo.setTextColor(Color.parseColor("#4CAF50"));
                    btnTopUpSubscription.setVisibility(View.VISIBLE);
                    btnSubscribeNow.setVisibility(View.GONE);
                    btnMonitorMembers.setVisibility(View.VISIBLE);
                    btnExtractMembers.setVisibility(View.VISIBLE);

                } else {
                    isSubscribed = false;
                    editor.putBoolean("isSubscribed", false);
                    editor.putLong("expiryDateMillis", 0);
                    editor.apply();

                    tvSubscriptionInfo.setTextColor(Color.parseColor("#E91E63"));
                    btnSubscribeNow.setVisibility(View.VISIBLE);
                    btnTopUpSubscription.setVisibility(View.GONE);
                    // The feature buttons stay visible when not subscribed. Tapping them goes
                    // through handleAccessCheck, which then offers Preview or Subscribe.
                    btnMonitorMembers.setVisibility(View.VISIBLE);
                    btnExtractMembers.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                // On a network failure the stored state is reset as well. Only this path shows the
                // retry button and hides every feature button.
                SharedPreferences.Editor editor = getSharedPreferences("SubscriptionPrefs", MODE_PRIVATE).edit();
                editor.putBoolean("isSubscribed", false);
                editor.putLong("expiryDateMillis", 0);
                editor.apply();

                loadingSpinner.setVisibility(View.GONE);
                layoutScroll.setVisibility(View.VISIBLE);
                tvSubscriptionInfo.setTextColor(Color.parseColor("#E91E63"));
                tvSubscriptionInfo.setText(ErrorMessages.messageFor(t));
                btnCheckSubscription.setVisibility(View.VISIBLE);
                btnSubscribeNow.setVisibility(View.GONE);
                btnTopUpSubscription.setVisibility(View.GONE);
                btnMonitorMembers.setVisibility(View.GONE);
                btnExtractMembers.setVisibility(View.GONE);
            }
        });
    }

    /**
     * This clears only wisecord_prefs; SubscriptionPrefs and ws_service are left untouched.
     */
    private void clearAllStoredPreferences() {
        SharedPreferences mainPrefs = getSharedPreferences("wisecord_prefs", MODE_PRIVATE);
        mainPrefs.edit().clear().apply();
    }

    private void downloadApkFile(String apkUrl) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("Downloading Update");
        request.setDescription("Wisecord APK is downloading...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "wisecord_update.apk");
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();

        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request); // Triggers download + notification bar
            String instructions = "Download started. Once it's done, check your notification bar to install the update.";
            Toast.makeText(this, instructions, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Download manager not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        // Check if a toast message was passed from previous screen
        String toastMessage = getIntent().getStringExtra("toast_message");
        if (toastMessage != null && !toastMessage.isEmpty()) {
            Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
        }
        CURRENT_APP_VERSION = getAppVersion(this);
        session = new SessionManager(this);
        token = session.prefs.getString("access_token", null);
        authHeader = session.getAuthHeader();

        SharedPreferences prefs = getSharedPreferences("wisecord_prefs", MODE_PRIVATE);
        String pendingCrashJson = prefs.getString("pending_crash_json", null);
        // The pending crash report is sent before the login check, so it goes out even when the
        // token is missing and authHeader may be null.
        if (pendingCrashJson != null) {
            // Rebuild the CrashLogRequest object from JSON
            CrashLogRequest pendingCrash = new JsonConverter().parse(pendingCrashJson, CrashLogRequest.class);

            AuthApi apiClient = ApiClient.getClient().create(AuthApi.class);
            apiClient.logCrash(authHeader, pendingCrash).enqueue(new LogCrashCallback(2, this));
        }

        // Without an access token the user is sent to HomeActivity, and this screen finishes
        // before any view is bound.
        if (token == null) {
            Toast.makeText(this, "You are not logged in.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }

        String userJson = session.prefs.getString("user", null);
        RegisterResponse.User user;
        if (userJson != null) {
            user = session.jsonConverter.parse(userJson, RegisterResponse.User.class);
        } else {
            user = null;
        }
        // A missing or unparsable stored user wipes the whole session before redirecting, so the
        // next launch starts from a clean login.
        if (user == null) {
            Toast.makeText(this, "User session invalid. Please log in again.", Toast.LENGTH_SHORT).show();
            session.editor.clear();
            session.editor.apply();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }

        // UI Bindings
        tvUserName = findViewById(R.id.tvUserName);
        tvUserEmail = findViewById(R.id.tvUserEmail);
        daysLeft = findViewById(R.id.daysLeft);
        totalReferrals = findViewById(R.id.totalReferrals);
        tvSubscriptionInfo = findViewById(R.id.tvSubscriptionInfo);

        btnSubscribeNow = findViewById(R.id.btnSubscribeNow);
        btnMonitorMembers = findViewById(R.id.btnMonitorMembers);
        btnExtractMembers = findViewById(R.id.btnExtractMembers);
        btnTopUpSubscription = findViewById(R.id.btnTopUpSubscription);
        btnConnectDiscord = findViewById(R.id.btnConnectDiscord);
        btnCheckSubscription = findViewById(R.id.btnCheckSubscription);
        btnLogout = findViewById(R.id.btnLogout);

        loadingSpinner = findViewById(R.id.loadingSpinner);
        layoutScroll = findViewById(R.id.layoutScroll);
        contactSupport = findViewById(R.id.contactSupport);
        copyBtn = findViewById(R.id.btnCopyReferral);
        referralCode = findViewById(R.id.referralCode);

        tvUserName.setText(user.username);
        tvUserEmail.setText(user.email);

        // Setup listeners
        String referral = session.prefs.getString("referral_code", null);
        referralCode.setText(referral);
        // The copy button is optional in the layout; the other views are used without a null
        // check.
        if (copyBtn != null) {
            copyBtn.setOnClickListener(new ArgumentClickListener(this, referral, 2));
        }
        contactSupport.setOnClickListener(v -> openContactSupport(v));
        btnConnectDiscord.setOnClickListener(v -> connectDiscord(v));
        btnLogout.setOnClickListener(v -> logoutUser(v));
        btnCheckSubscription.setOnClickListener(v -> refreshSubscriptionStatus(v));
        btnSubscribeNow.setOnClickListener(v -> openSubscriptionPackages(v));
        btnMonitorMembers.setOnClickListener(v -> requestMonitorMembersAccess(v));
        btnExtractMembers.setOnClickListener(v -> requestExtractMembersAccess(v));
        btnTopUpSubscription.setOnClickListener(v -> openSubscriptionPackagesFromTopUp(v));

        // The content stays hidden behind the spinner until a subscription callback runs. The
        // version check runs in parallel and does not affect the spinner.
        layoutScroll.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.VISIBLE);
        checkAppVersion();
        checkSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The foreground service is stopped before the server call, so the socket is down whatever the
     * server replies. Local prefs and the session are cleared on both success and failure.
     */
    private void logoutUser(View view) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging out...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // stop and shutdown websocket foreground service
        shutdownForegroundForLogout();

        AuthApi apiService = ApiClient.getClient().create(AuthApi.class);
        apiService.logout(authHeader)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        loadingSpinner.setVisibility(View.GONE);
                        layoutScroll.setVisibility(View.VISIBLE);

                        // wisecord_prefs is cleared before the session editor, so the Discord
                        // token and the ws flags written during shutdown are removed too.
                        clearAllStoredPreferences();

                        // Clear session data
                        session.editor.clear();
                        session.editor.apply();

                        Toast.makeText(SubscribeActivity.this, "Logged out successfully", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SubscribeActivity.this, HomeActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Even if server call fails, log out locally
                        progressDialog.dismiss();
                        clearAllStoredPreferences();

                        session.editor.clear();
                        session.editor.apply();

                        Toast.makeText(SubscribeActivity.this, "Server logout failed, but cleared local session", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SubscribeActivity.this, HomeActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Takes the websocket service down in several ways. Each step is wrapped in its own catch so
     * that one failing step does not skip the rest or abort logout.
     */
    private void shutdownForegroundForLogout() {
        SharedPreferences prefs = getSharedPreferences("wisecord_prefs", Context.MODE_PRIVATE);
        // The ready and toggle flags are persisted as off before the service is stopped.
        prefs.edit().putBoolean("ws_is_ready", false).putBoolean("ws_toggle_enabled", false).apply();

        try {
            WebSocketForegroundService.stopFromUser(this);
        } catch (Throwable ignored) {}

        // Binding reaches the live service instance to turn off reconnecting and close the socket.
        // It unbinds itself in finally, even if a call throws.
        ServiceConnection conn = new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    WebSocketForegroundService svc =
                            ((WebSocketForegroundService.LocalBinder) service).getService();
                    if (svc != null) {
                        svc.setShouldStayConnected(false);
                        svc.forceShutdown();
                        svc.shutdownWebSocket();
                    }
                } catch (Throwable ignored) {
                } finally {
                    try { unbindService(this); } catch (Throwable ignored) {}
                }
            }
            @Override public void onServiceDisconnected(ComponentName name) {}
        };

        try {
            // BIND_AUTO_CREATE may create the service if it was not running. The connection
            // callback then shuts it down again.
            bindService(new Intent(this, WebSocketForegroundService.class), conn, BIND_AUTO_CREATE);
        } catch (Throwable ignored) {}

        // stopService runs right after bindService returns, without waiting for the connection
        // callback.
        try { stopService(new Intent(this, WebSocketForegroundService.class)); } catch (Throwable ignored) {}

        // This resets demo_active in the separate ws_service prefs file, which
        // clearAllStoredPreferences does not touch.
        getSharedPreferences("ws_service", MODE_PRIVATE).edit().putBoolean("demo_active", false).apply();
    }

    private void openSubscriptionPackages(View view) {
        Intent intent = new Intent(this, SubscriptionPackagesActivity.class);
        startActivity(intent);
    }

    private void openSubscriptionPackagesFromTopUp(View view) {
        Intent intent = new Intent(this, SubscriptionPackagesActivity.class);
        startActivity(intent);
    }

    private void requestMonitorMembersAccess(View view) {
        handleAccessCheck(MonitorMemberActivity.class);
    }

    private void requestExtractMembersAccess(View view) {
        handleAccessCheck(ExtractMemberActivity.class);
    }

    private void openUrlInBrowser(String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } catch (Exception e) {
            // No app available to handle the link
            Toast.makeText(this, "No browser found to open the link.", Toast.LENGTH_LONG).show();
        }
    }

    private void connectDiscord(View view) {
        Intent intent = new Intent(this, ConnectDiscordActivity.class);
        startActivity(intent);
    }

    private void openContactSupport(View view) {
        String contactLink = session.prefs.getString("contact_link", null);

        // The link must be non-empty and match Patterns.WEB_URL; otherwise only a toast is shown.
        if (TextUtils.isEmpty(contactLink) || !Patterns.WEB_URL.matcher(contactLink).matches()) {
            Toast.makeText(this, "Invalid or missing contact link", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse(contactLink));
        startActivity(openLink);
    }

    static void copyReferralCode(SubscribeActivity activity, String referral, View view) {
        // A null or whitespace-only code counts as not yet available. The success toast is shown
        // even if no clipboard service was returned.
        if (referral != null && !referral.trim().isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("referral_code", referral);
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(activity, "Copied referral code", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "No referral code available yet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the content again before re-querying; checkSubscription's callbacks restore it.
     */
    private void refreshSubscriptionStatus(View v) {
        loadingSpinner.setVisibility(View.VISIBLE);
        layoutScroll.setVisibility(View.GONE);
        checkSubscription();
    }

    static void startPreviewActivity(SubscribeActivity activity, Class<?> targetActivity, DialogInterface d, int w) {
        Intent intent = new Intent(activity, targetActivity);
        // The isPreview extra is what tells the target screen to run in limited mode; the full
        // path in handleAccessCheck omits it.
        intent.putExtra("isPreview", true);
        activity.startActivity(intent);
    }

    private void openSubscriptionPackagesFromDialog(DialogInterface d, int which) {
        Intent intent = new Intent(this, SubscriptionPackagesActivity.class);
        startActivity(intent);
    }

    private void connectDiscordFromDialog(DialogInterface d, int w) {
        Intent intent = new Intent(this, ConnectDiscordActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the update panel already in this layout instead of a dialog. The Download button opens
     * updateUrl in a browser rather than downloading in-app.
     */
    private void showUpdateOverlay(String updateUrl, Integer isForced) {
        RelativeLayout updateLayout = findViewById(R.id.updateLayout);
        Button btnDownload = findViewById(R.id.btnDownload);
        Button btnLater = findViewById(R.id.btnLater);

        updateLayout.setVisibility(View.VISIBLE);
        btnDownload.setOnClickListener(v -> {
            openUrlInBrowser(updateUrl);

            // Handler() binds to the current thread's looper, which is the main thread here. The
            // button text is reset 4000 ms after each tap.
            new Handler().postDelayed(new DeferredActionRunnable(3, btnDownload), 4000); // 4-second delay
        });

        // When isForced is 1, the Later button is hidden, so the overlay cannot be dismissed from
        // this screen.
        if (isForced == 1) {
            btnLater.setVisibility(View.GONE);
        } else {
            btnLater.setVisibility(View.VISIBLE);
            btnLater.setOnClickListener(new MultiActionClickListener(updateLayout, 4));
        }
    }

    static void setDownloadButtonText(Button btnDownload) {
        btnDownload.setText("Download");
    }

    static void hideUpdateLayout(RelativeLayout updateLayout, View v) {
        updateLayout.setVisibility(View.GONE);
    }
}
