package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.*;
import okhttp3.Response;

final class MonitorMemberSocketListener extends MemberSocketListener {
  final MonitorMemberNoticeBridge bridge;

  MonitorMemberSocketListener(MonitorMemberActivity activity) {
    super(activity, 1);
    bridge = new MonitorMemberNoticeBridge(activity);
  }

  @Override
  Runnable task(String event) {
    return event.equals("notice") ? new BridgeCallRunnable(bridge, message, 0) : super.task(event);
  }

  @Override
  Runnable statusTask(int kind) {
    return new MonitorMemberTaskRunnable(this, kind);
  }

  static void showConnectedStatus(MonitorMemberSocketListener listener) {
    listener.activity.tvStatus.setText("Connected");
  }

  static void showProgressStatus(MonitorMemberSocketListener listener) {
    listener.showProgress();
  }

  static void showClosedStatus(MonitorMemberSocketListener listener) {
    MonitorMemberActivity.updateStoppedState((MonitorMemberActivity) listener.activity);
    AlertDialog.Builder dialog = listener.outcomeDialog();
    if (dialog != null) {
      dialog.setPositiveButton("OK", new MonitorMemberChoiceListener(listener, OUTCOMES.indexOf(listener.outcome))).show();
    }
  }

  static void handleFailure(MonitorMemberSocketListener listener, Throwable error, SharedPreferences prefs, Response response) {
    listener.failed(error, prefs, response);
    showClosedStatus(listener);
  }

  static void onErrorDialogClick(MonitorMemberSocketListener listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onTokenExpiredDialogClick(MonitorMemberSocketListener listener, DialogInterface dialog, int which) {
    listener.activity.openConnectDiscord();
  }

  static void onLimitReachedDialogClick(MonitorMemberSocketListener listener, DialogInterface dialog, int which) {
    listener.activity.openPackages();
  }

  static void onTimeoutDialogClick(MonitorMemberSocketListener listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onFinishedDialogClick(MonitorMemberSocketListener listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
