/*
 * Captures a channel name and two flags. On invoke it casts the argument to SQLiteConnection,
 * passes all three to ChannelDao_Impl.updateChannelConfigRow and returns that call's result.
 */
package com.orange.es.wasabi.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChannelQueryFunction implements Function1 {
    public final boolean enabled;
    public final boolean techArchives;
    public final String channelName;

    /**
     * The constructor takes the name first, but invoke passes it last, after enabled and
     * techArchives.
     */
    public ChannelQueryFunction(String str, boolean z, boolean z2) {
        this.enabled = z;
        this.techArchives = z2;
        this.channelName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection p02 = (SQLiteConnection) obj;
        return ChannelDao_Impl.updateChannelConfigRow(this.enabled, this.techArchives, this.channelName, p02);
    }
}
