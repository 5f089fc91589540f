package com.example.wisecordapp.activities;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: LoginActivity.handleLoginClick(activity, v); break;
            default: LoginActivity.handleRegisterClick(activity, v); break;
        }
    }
}
