package com.example.wisecordapp.activities;

import android.content.DialogInterface;

import java.io.Serializable;

public final class MonitorMemberDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final g.k_2 target;
    public final Serializable argument;

    public MonitorMemberDialogListener(g.k_2 target, Serializable argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: MonitorMemberActivity.onMemberDialogClick((MonitorMemberActivity) target, (String) argument, dialog, which); break;
            default: SubscribeActivity.startPreviewActivity((SubscribeActivity) target, (Class) argument, dialog, which); break;
        }
    }
}
