package com.orange.es.wasabi.toplevel;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the ".meta" files, as the filter in WasABIUtilKt.deleteCrashlyticsOldKeysFiles does, for use
 * with File.list or File.listFiles.
 */
public final class WasabiFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return name.endsWith(".meta");
    }
}
