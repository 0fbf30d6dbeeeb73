package com.downloader.i;

import java.util.concurrent.Executor;

/**
 * In class b, b() returns an f_2, which posts to the main thread.
 */
public interface e_2 {
    c_2 a();
    Executor b();
}
