package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import com.google.gson.*;
import errors.ErrorMessages;
import java.util.*;
import okhttp3.*;

/** The socket side of a member screen: collects the members and keeps how the request ended. */
abstract class MemberSocketListener extends WebSocketListener {
  /** The ways a request ends, in the order of the screens' dialog kinds. */
  static final List<String> OUTCOMES = Arrays.asList("error", "token_expired", "limit", "timeout", "finished", "no_members");
  final MemberActivity activity;
  final int failureKind;
  final List<String> received = Collections.synchronizedList(new ArrayList<>());
  volatile WebSocket socket;
  volatile boolean answered;
  volatile String outcome, message;

  MemberSocketListener(MemberActivity activity, int failureKind) {
    this.activity = activity;
    this.failureKind = failureKind;
  }

  Runnable task(String event) {
    int kind = Arrays.asList("open", "member", "closed").indexOf(event.equals("timeout") ? "member" : event);
    return kind < 0 ? null : statusTask(kind);
  }

  Runnable statusTask(int kind) {
    return null;
  }

  Runnable failure(Throwable error, Response response) {
    return new ResponseFailureRunnable(this, error, activity.prefs, response, failureKind);
  }

  void post(Runnable task) {
    if (task != null) {
      activity.runOnUiThread(task);
    }
  }

  String entry(JsonObject member) {
    return member.get("name").getAsString();
  }

  @Override
  public void onOpen(WebSocket webSocket, Response response) {
    socket = webSocket;
    post(task("open"));
    activity.handler.postDelayed(task("timeout"), MemberActivity.ANSWER_TIMEOUT_MS);
  }

  @Override
  public void onMessage(WebSocket webSocket, String text) {
    JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
    String type = answer.get("type").getAsString();
    answered = true;
    message = answer.has("message") ? answer.get("message").getAsString() : message;
    if (type.equals("member")) {
      received.add(entry(answer));
    } else if (type.equals("token_expired")) {
      activity.prefs.edit().remove("discord_token").apply();
    }
    if (outcome == null && activity.isPreview && received.size() > MemberActivity.PREVIEW_LIMIT) {
      end("limit");
    }
    outcome = outcome == null && OUTCOMES.contains(type) ? type : outcome;
    post(task(type));
  }

  @Override
  public void onClosing(WebSocket webSocket, int code, String reason) {
    webSocket.close(1000, null);
  }

  @Override
  public void onClosed(WebSocket webSocket, int code, String reason) {
    post(task("closed"));
  }

  @Override
  public void onFailure(WebSocket webSocket, Throwable t, Response response) {
    post(failure(t, response));
  }

  void showProgress() {
    if (!answered) {
      end("timeout");
    } else {
      activity.showMembers(received);
    }
  }

  void failed(Throwable error, SharedPreferences prefs, Response response) {
    if (response != null && response.code() == 401) {
      prefs.edit().remove("discord_token").apply();
      outcome = "token_expired";
    } else if (outcome == null) {
      outcome = "error";
      message = ErrorMessages.messageFor(error);
    }
  }

  void end(String why) {
    outcome = why;
    socket.close(1000, null);
  }

  String outcomeText() {
    int kind = OUTCOMES.indexOf(outcome);
    return kind == 2 ? "A preview shows up to " + MemberActivity.PREVIEW_LIMIT + " members. Subscribe to see them all."
        : kind == 3 ? "The server did not answer in time." : kind == 4 ? received.size() + " members found." : message;
  }

  AlertDialog.Builder outcomeDialog() {
    int kind = OUTCOMES.indexOf(outcome);
    return kind < 0 ? null : new AlertDialog.Builder(activity).setMessage(outcomeText()).setCancelable(false);
  }
}
