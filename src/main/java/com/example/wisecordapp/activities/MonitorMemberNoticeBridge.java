package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class MonitorMemberNoticeBridge {
  final MonitorMemberActivity activity;

  MonitorMemberNoticeBridge(MonitorMemberActivity activity) {
    this.activity = activity;
  }

  static void handleMessage(MonitorMemberNoticeBridge bridge, String text) {
    new AlertDialog.Builder(bridge.activity)
        .setMessage(text)
        .setPositiveButton("Stop monitoring", new DialogDispatchListener(0, bridge))
        .setNegativeButton("Continue", new StaticDialogListener(0))
        .show();
  }

  static void onConfirmDialogClick(MonitorMemberNoticeBridge bridge, DialogInterface dialog, int which) {
    MonitorMemberActivity.onStopDialogClick(bridge.activity, dialog, which);
  }

  static void onCancelDialogClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
