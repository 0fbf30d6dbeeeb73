package com.downloader.j;

/**
 * Apart from b, every method here takes an int id.
 */
public interface a {

    void b(b model);

    b c(int id);

    void remove(int id);

    void a(int id, long downloadedBytes, long lastModifiedAt);

}
