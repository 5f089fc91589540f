package com.example.wisecordapp.models;

public class VersionCheckResponse {
  public Data data;

  public static class Data {
    public String version;
    public String update_url;
    public String download_url;
    public Integer is_forced;
  }
}
