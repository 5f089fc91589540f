package com.example.wisecordapp.activities;

import android.content.DialogInterface;

public final class DialogDispatchListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: MonitorMemberNoticeBridge.onConfirmDialogClick((MonitorMemberNoticeBridge) target, dialog, which); break;
            case 1: HomeActivity.onLogoutConfirmed((HomeActivity) target, dialog, which); break;
            default: MonitorMemberActivity.onStopDialogClick((MonitorMemberActivity) target, dialog, which); break;
        }
    }
}
