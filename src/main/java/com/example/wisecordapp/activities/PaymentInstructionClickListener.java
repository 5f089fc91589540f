package com.example.wisecordapp.activities;

import android.view.View;

public final class PaymentInstructionClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentInstruction instruction;

    public PaymentInstructionClickListener(PaymentInstruction instruction, int kind) {
        this.kind = kind;
        this.instruction = instruction;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: PaymentInstruction.handleCopyClick(instruction, v); break;
            case 1: PaymentInstruction.handleSubmitClick(instruction, v); break;
            default: PaymentInstruction.handleBackClick(instruction, v); break;
        }
    }
}
