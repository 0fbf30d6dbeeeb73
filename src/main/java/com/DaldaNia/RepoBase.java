package com.DaldaNia;

import android.content.Context;

public class RepoBase {
    private Context context;
    protected DBJiyyoRoom dbJiyyoRoom;

    public RepoBase(Context context) {
        this.context = context;
        // Every repository shares the one database instance, so subclasses can fetch DAOs in their
        // constructors.
        this.dbJiyyoRoom = DBJiyyoRoom.getInstance(context);
    }

    public Context getContext() {
        return this.context;
    }

    public DBJiyyoRoom getDbJiyyoRoom() {
        return this.dbJiyyoRoom;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDbJiyyoRoom(DBJiyyoRoom dbJiyyoRoom) {
        this.dbJiyyoRoom = dbJiyyoRoom;
    }
}
