package com.example.wisecordapp.activities;

import android.content.DialogInterface;

public final class ExtractMemberDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ExtractMemberSocketListener target;

    public ExtractMemberDialogListener(ExtractMemberSocketListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: ExtractMemberSocketListener.onErrorDialogClick(target, dialog, which); break;
            case 1: ExtractMemberSocketListener.onTokenExpiredDialogClick(target, dialog, which); break;
            case 2: ExtractMemberSocketListener.onLimitReachedDialogClick(target, dialog, which); break;
            case 3: ExtractMemberSocketListener.onTimeoutDialogClick(target, dialog, which); break;
            case 4: ExtractMemberSocketListener.onFinishedDialogClick(target, dialog, which); break;
            case 5: ExtractMemberSocketListener.onNoMembersDialogClick(target, dialog, which); break;
            default: ExtractMemberSocketListener.onRetryDialogClick(target, dialog, which); break;
        }
    }
}
