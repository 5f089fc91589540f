package com.example.wisecordapp.models;

public class CrashLogRequest {
  public String message;
  public String stack_trace;
  public String app_version;

  public CrashLogRequest(String message, String stack_trace, String app_version) {
    this.message = message;
    this.stack_trace = stack_trace;
    this.app_version = app_version;
  }
}
