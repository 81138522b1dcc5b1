package com.ixlevex.android.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app for a person, outside surefire: Robolectric needs its JUnit runner to build the
 * sandbox (instrumented android-all, resources, Application), so main() runs AppSession with
 * JUnitCore and AppSession reads commands from standard input. See tools/run-app.sh.
 */
public class RunApp {
  public static void main(String[] args) {
    Result r = new JUnitCore().run(AppSession.class);
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTrace());
    }
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
