package com.downloader.l;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface b extends Cloneable{

    int E0() throws IOException;

    String M(String name);

    void c0(com.downloader.n.a stream) throws IOException;

    void close();

    long s();

    InputStream t();

    InputStream getInputStream() throws IOException;

    Map<String, List<String>> q0();

    /**
     * Redeclared public with a covariant return so callers can copy without a cast.
     */
    b clone();
}
