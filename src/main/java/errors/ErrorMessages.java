package errors;

import java.net.*;

public class ErrorMessages {
  public static String messageFor(Throwable t) {
    if (t instanceof SocketTimeoutException) {
      return "The server took too long to answer.";
    }
    if (t instanceof ConnectException || t instanceof UnknownHostException) {
      return "Cannot reach the server.";
    }
    return "Something went wrong.";
  }
}
