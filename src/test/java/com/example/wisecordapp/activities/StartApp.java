package com.example.wisecordapp.activities;

import android.app.Activity;
import android.view.*;
import android.widget.TextView;
import org.junit.Test;

/** Starts the stand-in server and the launcher under Robolectric, and prints what the screen shows. */
public class StartApp extends AppTest {
  @Test
  public void start() {
    Activity screen = launch(SubscribeActivity.class);
    print((screen.isFinishing() ? launch(HomeActivity.class) : screen).getWindow().getDecorView());
  }

  static void print(View view) {
    if (view instanceof TextView && view.isShown()) {
      System.out.println(((TextView) view).getText());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(((ViewGroup) view).getChildAt(i));
    }
  }
}
