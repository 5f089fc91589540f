package com.example.wisecordapp.activities;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.*;
import base.BaseActivity;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import network.ApiClient;

public class RegisterActivity extends BaseActivity {
  EditText etUsername, etEmail, etPassword, etReferral;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    etUsername = findViewById(R.id.etUsername);
    etEmail = findViewById(R.id.etEmail);
    etPassword = findViewById(R.id.etPassword);
    etReferral = findViewById(R.id.etReferral);
    CheckBox cbShowPassword = findViewById(R.id.cbShowPassword);
    cbShowPassword.setOnClickListener(new ArgumentClickListener(this, cbShowPassword, 1));
    findViewById(R.id.btnRegister).setOnClickListener(new MultiActionClickListener(this, 1));
  }

  static void handleRegisterClick(RegisterActivity activity, View v) {
    String username = activity.etUsername.getText().toString().trim(), email = activity.etEmail.getText().toString().trim();
    String password = activity.etPassword.getText().toString(), referral = activity.etReferral.getText().toString().trim();
    if (username.isEmpty() || email.isEmpty() || password.isEmpty()) {
      Toast.makeText(activity, "Please fill in all fields", Toast.LENGTH_SHORT).show();
      return;
    }
    ApiClient.getClient().create(AuthApi.class).register(username, email, password, referral.isEmpty() ? null : referral)
        .enqueue(LoginActivity.sessionCallback(activity));
  }

  static void handleCheckBoxClick(RegisterActivity activity, CheckBox checkBox, View v) {
    activity.etPassword.setTransformationMethod(checkBox.isChecked() ? null : PasswordTransformationMethod.getInstance());
  }
}
