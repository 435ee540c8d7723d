/*
 * A Future that also takes listeners, each paired with an Executor to run it.
 */
package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    public abstract void addListener(Runnable listener, Executor executor);
}
