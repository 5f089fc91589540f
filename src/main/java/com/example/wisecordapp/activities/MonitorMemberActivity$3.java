package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.*;
import okhttp3.Response;

final class MonitorMemberActivity$3 extends MemberSocketListener {
    final MonitorMemberActivity$4 bridge;

    MonitorMemberActivity$3(MonitorMemberActivity activity) {
        super(activity);
        bridge = new MonitorMemberActivity$4(activity);
    }

    @Override
    Runnable task(String event) {
        switch (event) {
            case "open": return new MonitorMemberTaskRunnable(this, 0);
            case "member":
            case "timeout": return new MonitorMemberTaskRunnable(this, 1);
            case "notice": return new BridgeCallRunnable(bridge, message, 0);
            case "closed": return new MonitorMemberTaskRunnable(this, 2);
            default: return null;
        }
    }

    @Override
    Runnable failure(Throwable error, Response response) {
        return new ResponseFailureRunnable(this, error, activity.prefs, response, 1);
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
