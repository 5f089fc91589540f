package com.example.wisecordapp.activities;

import android.content.DialogInterface;

public final class MonitorMemberChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MonitorMemberSocketListener listener;

    public MonitorMemberChoiceListener(MonitorMemberSocketListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: MonitorMemberSocketListener.onErrorDialogClick(listener, dialog, which); break;
            case 1: MonitorMemberSocketListener.onTokenExpiredDialogClick(listener, dialog, which); break;
            case 2: MonitorMemberSocketListener.onLimitReachedDialogClick(listener, dialog, which); break;
            case 3: MonitorMemberSocketListener.onTimeoutDialogClick(listener, dialog, which); break;
            default: MonitorMemberSocketListener.onFinishedDialogClick(listener, dialog, which); break;
        }
    }
}
