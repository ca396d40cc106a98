/*
 * Wraps a Future so that a blocking get throws no checked exceptions.
 */
package unnamed;

import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureValue<T> {

  private final Future<T> future;

  FutureValue(final Future<T> future) {
    this.future = future;
  }

  public boolean isDone() {
    return this.future.isDone();
  }

  /**
   * Blocks until the task ends; a failed task is rethrown as GdxRuntimeException, with the task's
   * own exception as the cause.
   */
  public T get() {
    T value = null;
    try {
      value = this.future.get();
    } catch (final InterruptedException e) {
      // an interrupted wait leaves the value null and the thread's interrupt flag set
      Thread.currentThread().interrupt();
    } catch (final ExecutionException e) {
      throw new GdxRuntimeException(e.getCause());
    }
    return value;
  }

}
