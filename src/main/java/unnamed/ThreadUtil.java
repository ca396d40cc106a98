/*
 * Provides a static hint asking the scheduler to let other threads run.
 */
package unnamed;

public class ThreadUtil {

  public static void yieldThread() {
    Thread.yield();
  }

}
