package com.calsafen.jiyyo.localTransactionIds;

/**
 * Lookups of remembered payment transactions. Each returns the newest matching row, or null.
 */
public interface DaoAccessTransactionIds {

    LocalTransactionModel getTransactionById(String recordId);

    LocalTransactionModel findByTransactionId(String transactionId);
}
