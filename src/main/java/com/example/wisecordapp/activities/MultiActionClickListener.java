package com.example.wisecordapp.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public MultiActionClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: ConnectDiscordActivity.handleConnectClick((ConnectDiscordActivity) target, v); break;
            case 1: RegisterActivity.handleRegisterClick((RegisterActivity) target, v); break;
            case 2: ResetPasswordActivity.handleResetClick((ResetPasswordActivity) target, v); break;
            case 3: ServerToggleActivity.handleToggleClick((ServerToggleActivity) target, v); break;
            case 4: SubscribeActivity.hideUpdateLayout((RelativeLayout) target, v); break;
            default: SubscriptionHistoryActivity.handleBackClick((SubscriptionHistoryActivity) target, v); break;
        }
    }
}
