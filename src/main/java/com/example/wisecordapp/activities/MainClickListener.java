package com.example.wisecordapp.activities;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: MainActivity.handleStartClick(activity, v); break;
            default: MainActivity.handleBackClick(activity, v); break;
        }
    }
}
