package com.calsafen.jiyyo.localTransactionIds;

/**
 * Lookups of stored payment transactions; each returns null when nothing matches.
 */
public interface DaoAccessTransactionIds {
    TransactionIdModel getTransactionById(String recordId);

    TransactionIdModel findByTransactionId(String transactionId);
}
