package com.dorvino.network;

import java.util.concurrent.TimeUnit;

import m.m_2;
import m.p.b.k_2;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.x;

public class ApiClient {

    private static m_2 instance;

    public static m_2 getClient() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.d(HttpLoggingInterceptor.Level.BODY);



        x.b b = new x.b();
        b.a(httpLoggingInterceptor);
        b.e(60, TimeUnit.SECONDS);
        b.d(60, TimeUnit.SECONDS);



        // The client instance is built once and reused afterwards
        if (instance == null) {
            m_2.b bld = new m_2.b();
            bld.f(b.b());
            bld.a(k_2.d());
            bld.a(m.p.a.a.d());
            bld.b(System.getProperty("jiyyo.questionnaire.url", "http://203.0.113.10:8081/jws/"));
            instance = bld.d();
        }
        return instance;
    }


}
