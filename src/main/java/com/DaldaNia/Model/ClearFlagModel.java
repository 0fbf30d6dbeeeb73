package com.DaldaNia.Model;

/**
 * The id of an offline record whose flags are to be cleared once it reached the server, with the
 * origin and source flags that say which flags to clear.
 */
public class ClearFlagModel extends BaseWrapper {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
