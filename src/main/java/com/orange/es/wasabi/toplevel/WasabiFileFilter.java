package com.orange.es.wasabi.toplevel;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Delegates file selection entirely to WasABIUtilKt.acceptEpgProgrammeFile, for use with File.list
 * or File.listFiles.
 */
public final class WasabiFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return WasABIUtilKt.acceptEpgProgrammeFile(file, str);
    }
}
