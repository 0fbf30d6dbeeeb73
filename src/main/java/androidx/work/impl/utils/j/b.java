package androidx.work.impl.utils.j;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class b implements a {
    /**
     * Routes every task through postToMainThread, so work handed to this executor runs on the main thread.
     */
    private final Executor mMainThreadExecutor = new Executor()
    {
        @Override
        public void execute(Runnable runnable)
        {
            postToMainThread(runnable);
        }
    };
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private final SerialExecutor mBackgroundExecutor;

    public b(Executor executor)
    {
        // Every task passed to executeOnBackgroundThread goes through this single wrapper.
        this.mBackgroundExecutor = new SerialExecutor(executor);
    }

    @Override
    public Executor getMainThreadExecutor()
    {
        return this.mMainThreadExecutor;
    }

    @Override
    public void executeOnBackgroundThread(Runnable runnable)
    {
        this.mBackgroundExecutor.execute(runnable);
    }

    @Override
    public SerialExecutor getBackgroundExecutor()
    {
        return this.mBackgroundExecutor;
    }

    // Posts the task to the main thread
    public void postToMainThread(Runnable runnable)
    {
        this.mMainThreadHandler.post(runnable);
    }
}
