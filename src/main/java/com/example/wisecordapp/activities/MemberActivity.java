package com.example.wisecordapp.activities;

import android.content.*;
import android.os.*;
import android.widget.*;
import com.example.wisecordapp.R;
import com.google.gson.JsonObject;
import java.util.*;
import base.BaseActivity;
import network.ApiClient;
import okhttp3.WebSocket;

public class MemberActivity extends BaseActivity {
  static final int PREVIEW_LIMIT = 5;
  static final long ANSWER_TIMEOUT_MS = 15000;
  final Handler handler = new Handler(Looper.getMainLooper());
  final ArrayList<String> members = new ArrayList<>();
  ArrayAdapter<String> adapter;
  ListView lvMembers;
  EditText etServerId;
  TextView tvStatus;
  SharedPreferences prefs;
  boolean isPreview;
  WebSocket webSocket;

  void bindMemberViews(int layout) {
    setContentView(layout);
    prefs = getSharedPreferences("wisecord_prefs", MODE_PRIVATE);
    isPreview = getIntent().getBooleanExtra("isPreview", false);
    etServerId = findViewById(R.id.etServerId);
    tvStatus = findViewById(R.id.tvStatus);
    lvMembers = findViewById(R.id.lvMembers);
    lvMembers.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, members));
  }

  static String request(String action, String token, String serverId, String from, String to) {
    JsonObject request = new JsonObject();
    request.addProperty("action", action);
    request.addProperty("token", token);
    request.addProperty("server_id", serverId);
    request.addProperty("from", from);
    request.addProperty("to", to);
    return request.toString();
  }

  boolean openSocket(String action, String from, String to, MemberSocketListener listener) {
    String serverId = etServerId.getText().toString().trim();
    if (serverId.isEmpty()) {
      Toast.makeText(this, "Please enter a server id", Toast.LENGTH_SHORT).show();
      return false;
    }
    closeSocket();
    showMembers(new ArrayList<>());
    webSocket = ApiClient.openSocket(request(action, prefs.getString("discord_token", null), serverId, from, to), listener);
    return true;
  }

  void closeSocket() {
    if (webSocket != null) {
      webSocket.close(1000, null);
    }
  }

  void showMembers(List<String> received) {
    members.clear();
    synchronized (received) {
      members.addAll(received.subList(0, isPreview ? Math.min(PREVIEW_LIMIT, received.size()) : received.size()));
    }
    adapter.notifyDataSetChanged();
    tvStatus.setText(members.size() + " members");
  }

  void openConnectDiscord() {
    startActivity(new Intent(this, ConnectDiscordActivity.class));
    finish();
  }

  void openPackages() {
    startActivity(new Intent(this, SubscriptionPackagesActivity.class));
  }

  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    closeSocket();
    super.onDestroy();
  }
}
