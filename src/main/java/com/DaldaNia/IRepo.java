package com.DaldaNia;

/**
 * Implementors must provide both an offline and an online data path.
 */
public interface IRepo {
   void offlineData();

   void onlineData();
}
