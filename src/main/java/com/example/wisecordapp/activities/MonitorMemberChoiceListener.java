package com.example.wisecordapp.activities;

import android.content.DialogInterface;

public final class MonitorMemberChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MonitorMemberActivity$3 activity;

    public MonitorMemberChoiceListener(MonitorMemberActivity$3 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: MonitorMemberActivity$3.onErrorDialogClick(activity, dialog, which); break;
            case 1: MonitorMemberActivity$3.onTokenExpiredDialogClick(activity, dialog, which); break;
            case 2: MonitorMemberActivity$3.onLimitReachedDialogClick(activity, dialog, which); break;
            case 3: MonitorMemberActivity$3.onTimeoutDialogClick(activity, dialog, which); break;
            default: MonitorMemberActivity$3.onFinishedDialogClick(activity, dialog, which); break;
        }
    }
}
