package com.example.wisecordapp.activities;

import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import base.BaseActivity;
import com.example.wisecordapp.R;

public class ServerToggleActivity extends BaseActivity {
  Button btnToggle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_server_toggle);
    btnToggle = findViewById(R.id.btnToggle);
    btnToggle.setOnClickListener(new MultiActionClickListener(this, 3));
    handleToggleClick(this, null);
  }

  static void handleToggleClick(ServerToggleActivity activity, View v) {
    boolean on = activity.getSharedPreferences("wisecord_prefs", MODE_PRIVATE).getBoolean("ws_toggle_enabled", false);
    if (v != null) {
      setBackgroundMonitoring(activity, on = !on);
    }
    activity.btnToggle.setText(on ? "Monitoring: ON" : "Monitoring: OFF");
  }

  static void setBackgroundMonitoring(Context context, boolean on) {
    context.getSharedPreferences("wisecord_prefs", MODE_PRIVATE).edit().putBoolean("ws_toggle_enabled", on).apply();
    if (on) {
      context.startForegroundService(new Intent(context, WebSocketForegroundService.class));
    } else {
      WebSocketForegroundService.stopFromUser(context);
    }
  }
}
