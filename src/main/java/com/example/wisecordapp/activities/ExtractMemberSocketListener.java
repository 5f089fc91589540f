package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.*;
import okhttp3.Response;

final class ExtractMemberSocketListener extends MemberSocketListener {

  ExtractMemberSocketListener(ExtractMemberActivity activity) {
    super(activity, 0);
  }

  @Override
  Runnable statusTask(int kind) {
    return new ExtractMemberTaskRunnable(this, kind);
  }

  static void showConnectedStatus(ExtractMemberSocketListener listener) {
    listener.activity.tvStatus.setText("Connected");
  }

  static void showProgressStatus(ExtractMemberSocketListener listener) {
    listener.showProgress();
  }

  static void showClosedStatus(ExtractMemberSocketListener listener) {
    listener.activity.handler.post(new DeferredActionRunnable(2, listener.activity));
    AlertDialog.Builder dialog = listener.outcomeDialog();
    if (dialog != null) {
      int kind = OUTCOMES.indexOf(listener.outcome);
      dialog.setPositiveButton("OK", new ExtractMemberDialogListener(listener, kind))
          .setNeutralButton(kind == 3 ? "Retry" : null, new ExtractMemberDialogListener(listener, 6)).show();
    }
  }

  static void handleFailure(ExtractMemberSocketListener listener, Throwable error, SharedPreferences prefs, Response response) {
    listener.failed(error, prefs, response);
    showClosedStatus(listener);
  }

  static void onErrorDialogClick(ExtractMemberSocketListener listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onTokenExpiredDialogClick(ExtractMemberSocketListener listener, DialogInterface dialog, int which) {
    listener.activity.openConnectDiscord();
  }

  static void onLimitReachedDialogClick(ExtractMemberSocketListener listener, DialogInterface dialog, int which) {
    listener.activity.openPackages();
  }

  static void onTimeoutDialogClick(ExtractMemberSocketListener listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onFinishedDialogClick(ExtractMemberSocketListener listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onNoMembersDialogClick(ExtractMemberSocketListener listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onRetryDialogClick(ExtractMemberSocketListener listener, DialogInterface dialog, int which) {
    ExtractMemberActivity.handleExtractClick((ExtractMemberActivity) listener.activity, null);
  }
}
