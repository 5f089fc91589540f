package com.example.wisecordapp.activities;

import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.example.wisecordapp.models.SubscriptionPlan;

public final class ArgumentClickListener implements View.OnClickListener {
    public final int kind;
    public final g.k_2 target;
    public final Object argument;

    public ArgumentClickListener(g.k_2 target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: MainActivity.handleOpenFileClick((MainActivity) target, (Uri) argument, v); break;
            case 1: RegisterActivity.handleCheckBoxClick((RegisterActivity) target, (CheckBox) argument, v); break;
            case 2: SubscribeActivity.copyReferralCode((SubscribeActivity) target, (String) argument, v); break;
            case 3: SubscriptionPackagesActivity.onSubscribeClick((SubscriptionPackagesActivity) target, (SubscriptionPlan) argument, v); break;
            default: TestActivity.onOpenCsvClick((TestActivity) target, (Uri) argument, v); break;
        }
    }
}
