package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import com.example.wisecordapp.R;

public class MonitorMemberActivity extends MemberActivity {
  Button btnStart, btnStop;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindMemberViews(R.layout.activity_monitor_member);
    btnStart = findViewById(R.id.btnStart);
    btnStop = findViewById(R.id.btnStop);
    btnStart.setOnClickListener(new MonitorMemberClickListener(this, 0));
    btnStop.setOnClickListener(new MonitorMemberClickListener(this, 1));
    Button btnUpgrade = findViewById(R.id.btnUpgrade);
    btnUpgrade.setOnClickListener(new MonitorMemberClickListener(this, 2));
    btnUpgrade.setVisibility(isPreview ? View.VISIBLE : View.GONE);
    findViewById(R.id.btnBack).setOnClickListener(new MonitorMemberClickListener(this, 3));
    ((CompoundButton) findViewById(R.id.switchBackground)).setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
    lvMembers.setOnItemClickListener((parent, view, position, id) -> new AlertDialog.Builder(this)
        .setMessage("Copy " + members.get(position) + "?")
        .setPositiveButton("Copy", new MonitorMemberDialogListener(this, members.get(position), 0)).show());
    updateStoppedState(this);
  }

  static void handleStartClick(MonitorMemberActivity activity, View v) {
    if (activity.openSocket("monitor", null, null, new MonitorMemberSocketListener(activity))) {
      activity.runOnUiThread(new MonitorMemberRunnable(activity, 0));
    }
  }

  static void updateStartedState(MonitorMemberActivity activity) {
    activity.btnStart.setEnabled(false);
    activity.btnStop.setEnabled(true);
  }

  static void handleStopClick(MonitorMemberActivity activity, View v) {
    new AlertDialog.Builder(activity)
        .setMessage("Stop monitoring?")
        .setPositiveButton("Yes", new DialogDispatchListener(2, activity))
        .setNegativeButton("No", null)
        .show();
  }

  static void onStopDialogClick(MonitorMemberActivity activity, DialogInterface dialog, int which) {
    activity.closeSocket();
    activity.runOnUiThread(new MonitorMemberRunnable(activity, 1));
  }

  static void updateStoppedState(MonitorMemberActivity activity) {
    activity.btnStart.setEnabled(true);
    activity.btnStop.setEnabled(false);
  }

  static void handleUpgradeClick(MonitorMemberActivity activity, View v) {
    activity.openPackages();
  }

  static void handleBackClick(MonitorMemberActivity activity, View v) {
    activity.finish();
  }

  static void handleSwitchChanged(MonitorMemberActivity activity, CompoundButton button, boolean isChecked) {
    if (isChecked) {
      activity.prefs.edit().putString("ws_server_id", activity.etServerId.getText().toString().trim()).apply();
      onStopDialogClick(activity, null, 0);
      activity.tvStatus.setText("Monitoring in the background");
    }
    ServerToggleActivity.setBackgroundMonitoring(activity, isChecked);
    if (!isChecked) {
      handleStartClick(activity, button);
    }
  }

  static void onMemberDialogClick(MonitorMemberActivity activity, String name, DialogInterface dialog, int which) {
    activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("member", name));
    Toast.makeText(activity, "Copied " + name, Toast.LENGTH_SHORT).show();
  }
}
