package com.telvanex.drm.impl;

import java.util.Arrays;

public abstract class VOMediaDrmManager
{
    public static interface OnDrmManagerListener
    {
        void onDrmEvent(int event, Object argument);
    }

    // Need to extract compliant CENC/ISO-23001-7 CenCData from a typical PSSH box.
    // - First 4 bytes are box size and shall match CenCData len.
    // - Next 4 bytes are 'pssh' box signature
    // - Next bytes are box specific.
    public static byte[] extractPayload(final byte[] pssh)
    {
        // Twelve bytes hold only the size, type and version words. Anything shorter cannot be a
        // box header.
        if ( pssh.length < 12 )
            return null;

        // check size
        int pssh_len = ((pssh[0] & 0xFF) << 24) | ((pssh[1] & 0xFF) << 16) | ((pssh[2] & 0xFF) << 8) | (pssh[3] & 0xFF);
        // The declared box size must equal the whole array, so both truncated and padded input are
        // rejected.
        if ( pssh.length != pssh_len )
            return null;

        // check header
        if ( pssh[4] != 'p' || pssh[5] != 's' || pssh[6] != 's' || pssh[7] != 'h' )
            return null;

        // parse data
        int cur = 8;
        int version = ((pssh[cur] & 0xFF) << 24) | ((pssh[cur+1] & 0xFF) << 16) | ((pssh[cur+2] & 0xFF) << 8) | (pssh[cur+3] & 0xFF);
        // The version is read together with the three flag bytes. A non-zero flags field therefore
        // also exceeds 1 and is rejected.
        if ( version > 1 )
            return null;
        cur += 4; // jump version field

        // systemid is always cencId format
        cur += 16; // jump systemid field

        // v1 some global keyid(s) data
        if ( version == 1 )
        {
            if ( pssh.length - cur < 4 )
                return null;

            int keyCount = ((pssh[cur] & 0xFF) << 24) | ((pssh[cur+1] & 0xFF) << 16) | ((pssh[cur+2] & 0xFF) << 8) | (pssh[cur+3] & 0xFF);
            cur += 4; // jump keys count field
            // Bounding keyCount by the remaining bytes keeps keyCount*16 from overflowing and
            // keeps the skip inside the array.
            if ( keyCount < 0 || keyCount > (pssh.length - cur) / 16 )
                return null;
            cur += keyCount*16; // jump keys fields
        }

        // check data
        if ( pssh.length - cur < 4 )
            return null;
        int databytes = ((pssh[cur] & 0xFF) << 24) | ((pssh[cur+1] & 0xFF) << 16) | ((pssh[cur+2] & 0xFF) << 8) | (pssh[cur+3] & 0xFF);
        cur += 4; // jump databytes field

        // For a version 0 box the data starts at offset 32 (8 header, 4 version, 16 system id, 4
        // size), so a 40-byte box yields 8 bytes.
        return Arrays.copyOfRange(pssh, cur, pssh.length);
    }
}
