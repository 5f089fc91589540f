package com.example.wisecordapp.activities;

import android.widget.CompoundButton;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final g.k_2 target;

    public CheckedChangeDispatcher(g.k_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: MonitorMemberActivity.handleSwitchChanged((MonitorMemberActivity) target, buttonView, isChecked); break;
            default: PaymentInstruction.handleCheckedChange((PaymentInstruction) target, buttonView, isChecked); break;
        }
    }
}
