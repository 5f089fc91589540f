package com.example.wisecordapp.activities;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.*;
import base.BaseActivity;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import com.example.wisecordapp.models.RegisterResponse;
import errors.ErrorMessages;
import network.ApiClient;
import retrofit2.*;

public class ResetPasswordActivity extends BaseActivity implements Callback<RegisterResponse> {
  EditText etEmail;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_password);
    etEmail = findViewById(R.id.etEmail);
    findViewById(R.id.btnReset).setOnClickListener(new MultiActionClickListener(this, 2));
  }

  static void handleResetClick(ResetPasswordActivity activity, View v) {
    String email = activity.etEmail.getText().toString().trim();
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      Toast.makeText(activity, "Please enter a valid email", Toast.LENGTH_SHORT).show();
      return;
    }
    ApiClient.getClient().create(AuthApi.class).resetPassword(email).enqueue(activity);
  }

  @Override
  public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
    Toast.makeText(this, response.body() != null ? response.body().message : "Reset failed", Toast.LENGTH_LONG).show();
    finish();
  }

  @Override
  public void onFailure(Call<RegisterResponse> call, Throwable t) {
    Toast.makeText(this, ErrorMessages.messageFor(t), Toast.LENGTH_SHORT).show();
  }
}
