package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import base.BaseActivity;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import com.example.wisecordapp.models.*;
import errors.ErrorMessages;
import network.ApiClient;
import retrofit2.*;
import storage.SessionManager;

public class PaymentInstruction extends BaseActivity implements Callback<RegisterResponse> {
  SubscriptionPlan plan;
  EditText etTransactionId;
  Button btnSubmit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_instruction);
    plan = (SubscriptionPlan) getIntent().getSerializableExtra("plan");
    ((TextView) findViewById(R.id.tvPlan)).setText(plan.name + ": " + plan.price);
    ((TextView) findViewById(R.id.tvAddress)).setText(plan.address);
    etTransactionId = findViewById(R.id.etTransactionId);
    btnSubmit = findViewById(R.id.btnSubmit);
    btnSubmit.setOnClickListener(new PaymentInstructionClickListener(this, 1));
    findViewById(R.id.btnCopy).setOnClickListener(new PaymentInstructionClickListener(this, 0));
    findViewById(R.id.btnBack).setOnClickListener(new PaymentInstructionClickListener(this, 2));
    ((CheckBox) findViewById(R.id.cbPaid)).setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
  }

  static void handleCopyClick(PaymentInstruction activity, View v) {
    activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("address", activity.plan.address));
  }

  static void handleCheckedChange(PaymentInstruction activity, CompoundButton button, boolean isChecked) {
    activity.btnSubmit.setEnabled(isChecked);
  }

  static void handleSubmitClick(PaymentInstruction activity, View v) {
    if (activity.etTransactionId.getText().toString().trim().isEmpty()) {
      Toast.makeText(activity, "Please enter the transaction id", Toast.LENGTH_SHORT).show();
      return;
    }
    new AlertDialog.Builder(activity).setMessage("Send this payment for review?")
        .setPositiveButton("Confirm", new PaymentInstructionDialogListener(activity, 0))
        .setNegativeButton("Cancel", new PaymentInstructionDialogListener(activity, 1)).show();
  }

  static void onConfirmDialogClick(PaymentInstruction activity, DialogInterface dialog, int which) {
    String authHeader = new SessionManager(activity).getAuthHeader(), transactionId = activity.etTransactionId.getText().toString().trim();
    ApiClient.getClient().create(AuthApi.class).submitPayment(authHeader, activity.plan.id, transactionId).enqueue(activity);
  }

  @Override
  public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
    boolean success = response.body() != null && response.body().success;
    showResult(this, success, response.body() != null ? response.body().message : "The server refused the payment");
  }

  @Override
  public void onFailure(Call<RegisterResponse> call, Throwable t) {
    showResult(this, false, ErrorMessages.messageFor(t));
  }

  static void showResult(PaymentInstruction activity, boolean success, String message) {
    new AlertDialog.Builder(activity).setTitle(success ? "Payment submitted" : "Payment failed").setMessage(message)
        .setPositiveButton("OK", new StaticDialogListener(success ? 2 : 3)).show();
  }

  static void onCancelDialogClick(PaymentInstruction activity, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void dismissSuccessDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void dismissErrorDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void handleBackClick(PaymentInstruction activity, View v) {
    activity.finish();
  }
}
