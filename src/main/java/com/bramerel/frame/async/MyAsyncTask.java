/*
 * execute moves status from PENDING to RUNNING and calls onPreExecute on the calling thread. It
 * then runs doInBackground inside a FutureTask on a shared pool. The task's done hook posts
 * onPostExecute to the main looper and sets FINISHED there. cancel sets its own flag before
 * cancelling the future, so isCancelled turns true even if cancel is called before execute.
 */
package com.bramerel.frame.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs doInBackground on a worker thread between onPreExecute and onPostExecute, both on the main
 * thread. onPostExecute also runs after cancel, with a null result when the work was stopped, so
 * it checks isCancelled itself.
 */
public abstract class MyAsyncTask<Params, Progress, Result> {

    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    /**
     * A cached pool makes new threads as needed, so tasks run side by side rather than one after
     * another.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public volatile Status status = Status.PENDING;
    public FutureTask<Result> future;
    private volatile boolean cancelled;

    @SafeVarargs
    public final MyAsyncTask<Params, Progress, Result> execute(final Params... params) {
        // A task is single-use: a second execute throws, even after the first has finished.
        if (status != Status.PENDING) {
            throw new IllegalStateException("A task can be executed only once");
        }
        status = Status.RUNNING;
        onPreExecute();
        future = new FutureTask<Result>(new Callable<Result>() {
            @Override
            public Result call() {
                return doInBackground(params);
            }
        }) {
            @Override
            protected void done() {
                Result result = null;
                try {
                    // get returns the result, or throws CancellationException (a RuntimeException)
                    // after cancel, or ExecutionException when doInBackground threw.
                    result = get();
                } catch (InterruptedException | ExecutionException | RuntimeException ignored) {
                    // Cancelled or failed: onPostExecute gets null.
                }
                final Result finalResult = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // FINISHED is set on the main thread just before onPostExecute, not when
                        // the background work ends.
                        status = Status.FINISHED;
                        onPostExecute(finalResult);
                    }
                });
            }
        };
        EXECUTOR.execute(future);
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        // This returns false before execute, because there is no future to cancel yet.
        return future != null && future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return cancelled || (future != null && future.isCancelled());
    }

    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }
}
