package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {

    /**
     * Single-thread executor that runs the continuations used while waiting for a task.
     */
    public static final ExecutorService executor;

    static {
        // Numbers the threads made by this executor's thread factory, starting at 1.
        final AtomicLong counter = new AtomicLong(1);
        // One thread with an unbounded queue runs continuations in submission order; DiscardPolicy
        // only drops work once the pool is shut down.
        executor =
                Executors.unconfigurableExecutorService(
                        new ThreadPoolExecutor(
                                /* corePoolSize= */ 1,
                                /* maximumPoolSize= */ 1,
                                /* keepAliveTime= */ 0,
                                /* unit= */ TimeUnit.MILLISECONDS,
                                /* workQueue= */ new LinkedBlockingQueue<Runnable>(),
                                new CountingThreadFactory(counter, 1),
                                new ThreadPoolExecutor.DiscardPolicy()));
        // The hook is given the executor so it can be shut down when the runtime exits.
        Runtime.getRuntime()
                .addShutdownHook(
                        new Thread(
                                new ShutdownHook(executor, 1),
                                "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
    }

    /**
     * Waits for the task, up to 3 seconds on the main thread and 4 seconds elsewhere.
     *
     * @param task the task to wait for
     * @throws CancellationException if the task was canceled
     * @throws IllegalStateException if the task failed
     * @throws TimeoutException if the task did not complete in time
     */
    public static void awaitEvenIfOnMainThread(Task task)
            throws InterruptedException, TimeoutException {
        final CountDownLatch latch = new CountDownLatch(1);

        // The continuation only counts the latch down; it runs on the executor, not the main
        // thread, so waiting here on the main thread cannot block it.
        task.continueWith(
                executor,
                t -> {
                    latch.countDown();
                    return null;
                });

        // The main thread gets the shorter 3000 ms budget.
        final long timeout;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            timeout = 3000;
        } else {
            timeout = 4000;
        }

        // The result of await is ignored; the task's own state below decides success,
        // cancellation, failure or timeout.
        latch.await(timeout, TimeUnit.MILLISECONDS);

        if (task.isSuccessful()) {
            // Reading the result of a successful task has no other use here.
            task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }

}
