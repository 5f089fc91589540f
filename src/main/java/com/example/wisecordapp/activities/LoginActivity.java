package com.example.wisecordapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import base.BaseActivity;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import com.example.wisecordapp.models.RegisterResponse;
import errors.ErrorMessages;
import network.ApiClient;
import retrofit2.*;
import storage.SessionManager;

public class LoginActivity extends BaseActivity {
  EditText etEmail, etPassword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    etEmail = findViewById(R.id.etEmail);
    etPassword = findViewById(R.id.etPassword);
    findViewById(R.id.btnLogin).setOnClickListener(new LoginClickListener(this, 0));
    findViewById(R.id.btnRegister).setOnClickListener(new LoginClickListener(this, 1));
  }

  static void handleLoginClick(LoginActivity activity, View v) {
    String email = activity.etEmail.getText().toString().trim(), password = activity.etPassword.getText().toString();
    if (email.isEmpty() || password.isEmpty()) {
      Toast.makeText(activity, "Please enter your email and password", Toast.LENGTH_SHORT).show();
      return;
    }
    ApiClient.getClient().create(AuthApi.class).login(email, password).enqueue(sessionCallback(activity));
  }

  static void handleRegisterClick(LoginActivity activity, View v) {
    activity.startActivity(new Intent(activity, RegisterActivity.class));
  }

  static Callback<RegisterResponse> sessionCallback(BaseActivity activity) {
    return new Callback<RegisterResponse>() {
      @Override
      public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
        RegisterResponse body = response.body();
        if (body == null || !body.success) {
          Toast.makeText(activity, body != null ? body.message : "Request failed", Toast.LENGTH_SHORT).show();
          return;
        }
        new SessionManager(activity).saveLogin(body);
        activity.startActivity(new Intent(activity, SubscribeActivity.class));
        activity.finish();
      }

      @Override
      public void onFailure(Call<RegisterResponse> call, Throwable t) {
        Toast.makeText(activity, ErrorMessages.messageFor(t), Toast.LENGTH_SHORT).show();
      }
    };
  }
}
