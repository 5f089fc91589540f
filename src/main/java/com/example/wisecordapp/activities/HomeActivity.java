package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import base.BaseActivity;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import network.ApiClient;
import retrofit2.*;
import storage.SessionManager;

public class HomeActivity extends BaseActivity implements Callback<Void> {
  SessionManager session;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    session = new SessionManager(this);
    findViewById(R.id.btnProfile).setOnClickListener(new HomeClickListener(this, 0));
    findViewById(R.id.btnSubscribe).setOnClickListener(new HomeClickListener(this, 1));
    findViewById(R.id.btnLogout).setOnClickListener(new HomeClickListener(this, 2));
  }

  static void handleProfileClick(HomeActivity activity, View v) {
    boolean loggedIn = activity.session.getAuthHeader() != null;
    activity.startActivity(new Intent(activity, loggedIn ? SubscribeActivity.class : LoginActivity.class));
  }

  static void handleSubscribeClick(HomeActivity activity, View v) {
    activity.startActivity(new Intent(activity, SubscriptionPackagesActivity.class));
  }

  static void handleLogoutClick(HomeActivity activity, View v) {
    new AlertDialog.Builder(activity).setMessage("Do you want to log out?")
        .setPositiveButton("Yes", new DialogDispatchListener(1, activity))
        .setNegativeButton("No", new StaticDialogListener(1)).show();
  }

  static void onLogoutConfirmed(HomeActivity activity, DialogInterface dialog, int which) {
    String authHeader = activity.session.getAuthHeader();
    if (authHeader != null) {
      ApiClient.getClient().create(AuthApi.class).logout(authHeader).enqueue(activity);
    }
    activity.session.editor.clear().apply();
    activity.getSharedPreferences("wisecord_prefs", MODE_PRIVATE).edit().clear().apply();
    Toast.makeText(activity, "Logged out", Toast.LENGTH_SHORT).show();
  }

  static void onLogoutCancelled(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  @Override
  public void onResponse(Call<Void> call, Response<Void> response) {}

  @Override
  public void onFailure(Call<Void> call, Throwable t) {}
}
