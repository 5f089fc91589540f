package com.example.wisecordapp.activities;

import android.content.DialogInterface;

public final class MonitorMemberChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MonitorMemberSocketListener activity;

    public MonitorMemberChoiceListener(MonitorMemberSocketListener activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: MonitorMemberSocketListener.onErrorDialogClick(activity, dialog, which); break;
            case 1: MonitorMemberSocketListener.onTokenExpiredDialogClick(activity, dialog, which); break;
            case 2: MonitorMemberSocketListener.onLimitReachedDialogClick(activity, dialog, which); break;
            case 3: MonitorMemberSocketListener.onTimeoutDialogClick(activity, dialog, which); break;
            default: MonitorMemberSocketListener.onFinishedDialogClick(activity, dialog, which); break;
        }
    }
}
