package com.example.wisecordapp.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.*;
import android.widget.Toast;
import com.example.wisecordapp.R;
import base.BaseActivity;
import network.ApiClient;

public class ConnectDiscordActivity extends BaseActivity {
  WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_connect_discord);
    webView = findViewById(R.id.webView);
    findViewById(R.id.btnConnect).setOnClickListener(new MultiActionClickListener(this, 0));
  }

  static void handleConnectClick(ConnectDiscordActivity activity, View v) {
    activity.webView.getSettings().setJavaScriptEnabled(true);
    activity.webView.addJavascriptInterface(new TokenBridge(activity), "TokenBridge");
    activity.webView.loadUrl(ApiClient.BASE_URL + "discord/login");
  }

  public static class TokenBridge {
    final ConnectDiscordActivity activity;

    TokenBridge(ConnectDiscordActivity activity) {
      this.activity = activity;
    }

    @JavascriptInterface
    public void onToken(String token) {
      activity.runOnUiThread(new BridgeCallRunnable(this, token, 1));
    }

    static void deliverToken(TokenBridge bridge, String token) {
      if (token == null || token.isEmpty()) {
        Toast.makeText(bridge.activity, "No Discord token received", Toast.LENGTH_SHORT).show();
        return;
      }
      bridge.activity.getSharedPreferences("wisecord_prefs", MODE_PRIVATE).edit().putString("discord_token", token).apply();
      Toast.makeText(bridge.activity, "Discord connected", Toast.LENGTH_SHORT).show();
      bridge.activity.finish();
    }
  }
}
