package errors;

import java.io.IOException;
import java.net.*;

public class ErrorMessages {
    public static String messageFor(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return "The server took too long to answer. Please try again.";
        }
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return "Cannot reach the server. Check your connection and try again.";
        }
        if (t instanceof IOException) {
            return "The connection to the server was lost. Please try again.";
        }
        return "Something went wrong. Please try again.";
    }
}
