package androidx.work.impl.utils.j;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class b implements a {
    /**
     * Routes every task through d, so work handed to this executor runs on the main thread.
     */
    private final Executor c = new Executor()
    {
        @Override
        public void execute(Runnable runnable)
        {
            d(runnable);
        }
    };
    private final Handler b = new Handler(Looper.getMainLooper());
    private final SerialExecutor a;

    public b(Executor executor)
    {
        // Every task passed to b goes through this single wrapper.
        this.a = new SerialExecutor(executor);
    }

    @Override
    public Executor a()
    {
        return this.c;
    }

    @Override
    public void b(Runnable runnable)
    {
        this.a.execute(runnable);
    }

    @Override
    public SerialExecutor c()
    {
        return this.a;
    }

    // Posts the task to the main thread
    public void d(Runnable runnable)
    {
        this.b.post(runnable);
    }
}
