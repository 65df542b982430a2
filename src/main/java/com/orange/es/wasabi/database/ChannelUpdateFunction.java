/*
 * Holds a string, a long and a nullable Integer until invoke receives a SQLiteConnection, then
 * returns whatever ChannelDao_Impl.queryEpgProgramsList yields for them.
 */
package com.orange.es.wasabi.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChannelUpdateFunction implements Function1 {
    public final String result;
    public final long userId;
    public final Integer archived;

    /**
     * The argument order differs from the call: str, num and j here become result, userId and
     * archived there, and archived may be null.
     */
    public ChannelUpdateFunction(String str, Integer num, long j) {
        this.result = str;
        this.userId = j;
        this.archived = num;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection p02 = (SQLiteConnection) obj;
        return ChannelDao_Impl.queryEpgProgramsList(this.result, this.userId, this.archived, p02);
    }
}
