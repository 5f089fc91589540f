package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.*;
import okhttp3.Response;

final class MonitorMemberActivity$3 extends MemberSocketListener {
  final MonitorMemberActivity$4 bridge;

  MonitorMemberActivity$3(MonitorMemberActivity activity) {
    super(activity, 1);
    bridge = new MonitorMemberActivity$4(activity);
  }

  @Override
  Runnable task(String event) {
    return event.equals("notice") ? new BridgeCallRunnable(bridge, message, 0) : super.task(event);
  }

  @Override
  Runnable statusTask(int kind) {
    return new MonitorMemberTaskRunnable(this, kind);
  }

  static void showConnectedStatus(MonitorMemberActivity$3 listener) {
    listener.activity.tvStatus.setText("Connected");
  }

  static void showProgressStatus(MonitorMemberActivity$3 listener) {
    listener.showProgress();
  }

  static void showClosedStatus(MonitorMemberActivity$3 listener) {
    MonitorMemberActivity.updateStoppedState((MonitorMemberActivity) listener.activity);
    AlertDialog.Builder dialog = listener.outcomeDialog();
    if (dialog != null) {
      dialog.setPositiveButton("OK", new MonitorMemberChoiceListener(listener, OUTCOMES.indexOf(listener.outcome))).show();
    }
  }

  static void handleFailure(MonitorMemberActivity$3 listener, Throwable error, SharedPreferences prefs, Response response) {
    listener.failed(error, prefs, response);
    showClosedStatus(listener);
  }

  static void onErrorDialogClick(MonitorMemberActivity$3 listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onTokenExpiredDialogClick(MonitorMemberActivity$3 listener, DialogInterface dialog, int which) {
    listener.activity.openConnectDiscord();
  }

  static void onLimitReachedDialogClick(MonitorMemberActivity$3 listener, DialogInterface dialog, int which) {
    listener.activity.openPackages();
  }

  static void onTimeoutDialogClick(MonitorMemberActivity$3 listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onFinishedDialogClick(MonitorMemberActivity$3 listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
