package g;

/** Stand-in for the support library's activity base class, which no registry here serves. */
public class k_2 extends android.app.Activity {}
