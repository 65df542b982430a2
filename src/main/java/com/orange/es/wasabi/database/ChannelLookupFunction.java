/*
 * Defers a call to ChannelDao_Impl.queryCurrentProgram: the tdtId and time captured at
 * construction are passed, along with the SQLiteConnection given to invoke, and its result is
 * returned unchanged.
 */
package com.orange.es.wasabi.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChannelLookupFunction implements Function1 {
    public final String tdtId;
    public final long time;

    public ChannelLookupFunction(String str, long j) {
        this.tdtId = str;
        this.time = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection p02 = (SQLiteConnection) obj;
        String str = this.tdtId;
        return ChannelDao_Impl.queryCurrentProgram(this.time, str, p02);
    }
}
