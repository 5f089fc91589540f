package com.example.wisecordapp.activities;

import android.content.DialogInterface;

public final class ExtractMemberDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ExtractMemberActivity$1 target;

    public ExtractMemberDialogListener(ExtractMemberActivity$1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: ExtractMemberActivity$1.onErrorDialogClick(target, dialog, which); break;
            case 1: ExtractMemberActivity$1.onTokenExpiredDialogClick(target, dialog, which); break;
            case 2: ExtractMemberActivity$1.onLimitReachedDialogClick(target, dialog, which); break;
            case 3: ExtractMemberActivity$1.onTimeoutDialogClick(target, dialog, which); break;
            case 4: ExtractMemberActivity$1.onFinishedDialogClick(target, dialog, which); break;
            case 5: ExtractMemberActivity$1.onNoMembersDialogClick(target, dialog, which); break;
            default: ExtractMemberActivity$1.onRetryDialogClick(target, dialog, which); break;
        }
    }
}
