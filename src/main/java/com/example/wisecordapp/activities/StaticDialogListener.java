package com.example.wisecordapp.activities;

import android.content.DialogInterface;

public final class StaticDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public StaticDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (kind) {
            case 0: MonitorMemberNoticeBridge.onCancelDialogClick(d, w); break;
            case 1: HomeActivity.onLogoutCancelled(d, w); break;
            case 2: PaymentInstruction.dismissSuccessDialog(d, w); break;
            case 3: PaymentInstruction.dismissErrorDialog(d, w); break;
            case 4: SubscriptionWebViewActivity.dismissAlert(d, w); break;
            default: SubscriptionWebViewActivity.dismissDialog(d, w); break;
        }
    }
}
