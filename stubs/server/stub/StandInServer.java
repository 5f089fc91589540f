package stub;

import com.google.gson.*;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.*;

/**
 * Stand-in for the app's API server and its Discord side: a MockWebServer on loopback that keeps users,
 * sessions, payments and crash reports in memory and answers the socket from stubs/server/data.json.
 * It never grants a subscription by itself; only grantDays, a test's own call, does.
 */
public class StandInServer extends Dispatcher {
  static final Gson gson = new Gson();
  public final JsonObject data;
  public final List<String> resetMails = new ArrayList<>(), crashReports = new ArrayList<>();
  /** While true, socket requests get no answer. */
  public volatile boolean silent;
  final MockWebServer server = new MockWebServer();
  final Map<String, User> users = new HashMap<>();
  final Map<String, String> sessions = new HashMap<>();
  /** The Discord tokens that discord/login issued. */
  public final Set<Object> discordTokens = new HashSet<>();
  final Map<WebSocket, String> monitors = new java.util.concurrent.ConcurrentHashMap<>();

  static class User {
    String username, email, password, referral_code;
    int referrals, days;
    List<Map<String, String>> payments = new ArrayList<>();
  }

  public StandInServer() throws IOException {
    data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
    server.setDispatcher(this);
    server.start(InetAddress.getLoopbackAddress(), 0);
  }

  public String url() {
    return server.url("/").toString();
  }

  public void stop() throws IOException {
    server.shutdown();
  }

  public synchronized void grantDays(String email, int days) {
    users.get(email).days = days;
  }

  /** A member joins a server: kept, and pushed to every socket monitoring it. */
  public synchronized void addMember(String serverId, String name, String joinedAt) {
    Map<String, String> member = Map.of("name", name, "joined_at", joinedAt);
    data.getAsJsonObject("servers").getAsJsonArray(serverId).add(gson.toJsonTree(member));
    monitors.forEach((socket, id) -> send(socket, id.equals(serverId) ? "member" : null, member));
  }

  @Override
  public synchronized MockResponse dispatch(RecordedRequest request) {
    String body = request.getBody().readUtf8(), token = String.valueOf(request.getHeader("Authorization")).replace("Bearer ", "");
    Map<String, String> form = new HashMap<>();
    for (String pair : body.split("&")) {
      form.put(pair.split("=")[0], URLDecoder.decode(pair.replaceFirst("^[^=]*=", ""), StandardCharsets.UTF_8));
    }
    String email = form.get("email");
    User user = users.get(sessions.get(token)), known = users.get(email);
    String route = request.getMethod() + " " + request.getRequestUrl().encodedPath();
    if (user == null && route.matches(".*/(subscription|payments)")) {
      return new MockResponse().setResponseCode(401);
    }
    switch (route) {
      case "GET /api/app-version":
        return json(Map.of("data", Map.of("version", data.get("version"), "update_url", url() + "update",
            "download_url", url() + "update.apk", "is_forced", data.get("is_forced"))));
      case "POST /api/register":
        if (known != null) return answer(false, "This email is already registered");
        users.values().stream().filter(owner -> owner.referral_code.equals(form.get("referral_code"))).forEach(owner -> owner.referrals++);
        known = gson.fromJson(gson.toJson(form), User.class);
        known.referral_code = "REF" + (1001 + users.size());
        users.put(email, known);
        return session(known);
      case "POST /api/login":
        return known != null && known.password.equals(form.get("password")) ? session(known) : answer(false, "Invalid email or password");
      case "POST /api/logout":
        sessions.remove(token);
        return answer(true, "Logged out");
      case "POST /api/password-reset":
        if (known == null) return answer(false, "No account uses this email");
        resetMails.add(email);
        return answer(true, "A reset link was sent to " + email);
      case "POST /api/crash":
        crashReports.add(body);
        return answer(true, "Stored");
      case "GET /api/plans":
        return json(data.get("plans"));
      case "GET /api/subscription":
        return json(Map.of("success", user.days > 0,
            "message", user.days > 0 ? "Subscription active" : "No active subscription",
            "data", Map.of("daysRemaining", user.days, "totalReferrals", user.referrals)));
      case "POST /api/payments":
        form.put("status", "pending");
        user.payments.add(form);
        return answer(true, "Payment submitted. It is pending review.");
      case "GET /api/payments":
        return json(user.payments);
      case "GET /discord/login":
        return page("<form method=post><input name=name><input name=password type=password><button>Log in");
      case "POST /discord/login":
        if (!String.valueOf(data.getAsJsonObject("discord_accounts").get(form.get("name"))).equals('"' + form.get("password") + '"')) {
          return page("Wrong name or password");
        }
        String discordToken = UUID.randomUUID().toString();
        discordTokens.add(discordToken);
        return page("<script>TokenBridge.onToken('" + discordToken + "')</script>");
      case "GET /ws":
        return new MockResponse().withWebSocketUpgrade(new Socket());
      default:
        return new MockResponse().setResponseCode(404);
    }
  }

  /** The Discord side: answers one monitor, extract or scrape request. */
  class Socket extends WebSocketListener {
    @Override
    public void onMessage(WebSocket socket, String text) {
      Map<String, String> request = gson.fromJson(text, Map.class);
      String serverId = request.get("server_id"), from = request.get("from"), to = request.get("to");
      synchronized (StandInServer.this) {
        JsonArray members = data.getAsJsonObject("servers").getAsJsonArray(serverId);
        if (silent) {
          return;
        } else if (!discordTokens.contains(request.get("token"))) {
          end(socket, "token_expired", "Your Discord token has expired");
        } else if (members == null) {
          end(socket, "error", "Unknown server");
        } else {
          int sent = 0;
          for (JsonElement member : members) {
            String joined = member.getAsJsonObject().get("joined_at").getAsString();
            if ((from == null || joined.compareTo(from) >= 0) && (to == null || joined.compareTo(to) <= 0)) {
              send(socket, "member", member);
              sent++;
            }
          }
          if (request.get("action").equals("monitor")) {
            monitors.put(socket, serverId);
            send(socket, "notice", Map.of("message", "All current members are listed. Waiting for new members..."));
          } else {
            end(socket, sent == 0 ? "no_members" : "finished", sent == 0 ? "No more members to list" : sent + " members");
          }
        }
      }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
      monitors.remove(socket);
      socket.close(1000, null);
    }
  }

  void end(WebSocket socket, String type, String message) {
    send(socket, type, Map.of("message", message));
    socket.close(1000, null);
  }

  void send(WebSocket socket, String type, Object fields) {
    if (type != null) {
      JsonObject message = gson.toJsonTree(fields).getAsJsonObject();
      message.addProperty("type", type);
      socket.send(message.toString());
    }
  }

  MockResponse session(User user) {
    String token = UUID.randomUUID().toString();
    sessions.put(token, user.email);
    return json(Map.of("success", true, "message", "Welcome", "access_token", token, "referral_code", user.referral_code,
        "contact_link", data.get("contact_link"), "user", Map.of("username", user.username, "email", user.email)));
  }

  static MockResponse answer(boolean success, String message) {
    return json(Map.of("success", success, "message", message));
  }

  static MockResponse json(Object body) {
    return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
  }

  static MockResponse page(String html) {
    return new MockResponse().setHeader("Content-Type", "text/html").setBody(html);
  }
}
