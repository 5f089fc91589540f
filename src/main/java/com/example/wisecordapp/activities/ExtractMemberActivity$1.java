package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.*;
import okhttp3.Response;

final class ExtractMemberActivity$1 extends MemberSocketListener {

  ExtractMemberActivity$1(ExtractMemberActivity activity) {
    super(activity, 0);
  }

  @Override
  Runnable statusTask(int kind) {
    return new ExtractMemberTaskRunnable(this, kind);
  }

  static void showConnectedStatus(ExtractMemberActivity$1 listener) {
    listener.activity.tvStatus.setText("Connected");
  }

  static void showProgressStatus(ExtractMemberActivity$1 listener) {
    listener.showProgress();
  }

  static void showClosedStatus(ExtractMemberActivity$1 listener) {
    listener.activity.handler.post(new DeferredActionRunnable(2, listener.activity));
    AlertDialog.Builder dialog = listener.outcomeDialog();
    if (dialog != null) {
      int kind = OUTCOMES.indexOf(listener.outcome);
      dialog.setPositiveButton("OK", new ExtractMemberDialogListener(listener, kind))
          .setNeutralButton(kind == 3 ? "Retry" : null, new ExtractMemberDialogListener(listener, 6)).show();
    }
  }

  static void handleFailure(ExtractMemberActivity$1 listener, Throwable error, SharedPreferences prefs, Response response) {
    listener.failed(error, prefs, response);
    showClosedStatus(listener);
  }

  static void onErrorDialogClick(ExtractMemberActivity$1 listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onTokenExpiredDialogClick(ExtractMemberActivity$1 listener, DialogInterface dialog, int which) {
    listener.activity.openConnectDiscord();
  }

  static void onLimitReachedDialogClick(ExtractMemberActivity$1 listener, DialogInterface dialog, int which) {
    listener.activity.openPackages();
  }

  static void onTimeoutDialogClick(ExtractMemberActivity$1 listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onFinishedDialogClick(ExtractMemberActivity$1 listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onNoMembersDialogClick(ExtractMemberActivity$1 listener, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void onRetryDialogClick(ExtractMemberActivity$1 listener, DialogInterface dialog, int which) {
    ExtractMemberActivity.handleExtractClick((ExtractMemberActivity) listener.activity, null);
  }
}
