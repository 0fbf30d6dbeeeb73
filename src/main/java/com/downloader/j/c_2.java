package com.downloader.j;

/**
 * Writes are dropped, and c returns null for every id.
 */
public class c_2 implements a {

    @Override
    public void b(b model) {

    }

    @Override
    public b c(int id) {
        return null;
    }

    @Override
    public void remove(int id) {

    }

    @Override
    public void a(int id, long downloadedBytes, long lastModifiedAt) {

    }

}
