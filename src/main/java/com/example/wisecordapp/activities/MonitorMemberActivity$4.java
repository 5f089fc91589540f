package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class MonitorMemberActivity$4 {
  final MonitorMemberActivity activity;

  MonitorMemberActivity$4(MonitorMemberActivity activity) {
    this.activity = activity;
  }

  static void handleMessage(MonitorMemberActivity$4 bridge, String text) {
    new AlertDialog.Builder(bridge.activity)
        .setMessage(text)
        .setPositiveButton("Stop monitoring", new DialogDispatchListener(0, bridge))
        .setNegativeButton("Continue", new StaticDialogListener(0))
        .show();
  }

  static void onConfirmDialogClick(MonitorMemberActivity$4 bridge, DialogInterface dialog, int which) {
    MonitorMemberActivity.onStopDialogClick(bridge.activity, dialog, which);
  }

  static void onCancelDialogClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
