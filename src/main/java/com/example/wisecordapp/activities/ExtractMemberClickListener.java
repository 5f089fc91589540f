package com.example.wisecordapp.activities;

import android.view.View;

public final class ExtractMemberClickListener implements View.OnClickListener {
    public final int kind;
    public final ExtractMemberActivity activity;

    public ExtractMemberClickListener(ExtractMemberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: ExtractMemberActivity.handleExtractClick(activity, v); break;
            default: ExtractMemberActivity.handleBackClick(activity, v); break;
        }
    }
}
