package com.example.wisecordapp.activities;

import android.content.DialogInterface;

public final class PaymentInstructionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PaymentInstruction instruction;

    public PaymentInstructionDialogListener(PaymentInstruction instruction, int kind) {
        this.kind = kind;
        this.instruction = instruction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: PaymentInstruction.onConfirmDialogClick(instruction, dialog, which); break;
            default: PaymentInstruction.onCancelDialogClick(instruction, dialog, which); break;
        }
    }
}
