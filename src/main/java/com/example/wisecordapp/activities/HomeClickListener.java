package com.example.wisecordapp.activities;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: HomeActivity.handleProfileClick(activity, v); break;
            case 1: HomeActivity.handleSubscribeClick(activity, v); break;
            default: HomeActivity.handleLogoutClick(activity, v); break;
        }
    }
}
