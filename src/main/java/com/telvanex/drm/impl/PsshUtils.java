package com.telvanex.drm.impl;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides utility methods for building and parsing PSSH boxes, and for reading
 * JSON files from the application files directory.
 */
public abstract class PsshUtils {

  /**
   * Reads a JSON object from a file in the application files directory.
   * Returns an empty object if the file cannot be read or parsed, and null if
   * no context is supplied.
   */
  public static JSONObject readJsonFile(Context context, String theFile) {
    JSONObject json = null;
    try {
      // The empty object is built first so every read or parse failure below can still return a
      // usable value.
      json = new JSONObject("{}");
    } catch (JSONException e) {
      return null;
    }
    if (context == null) {
      // A null context gives null rather than an empty object, unlike the other failures.
      return null;
    }
    File filesDir = context.getFilesDir();
    if (filesDir == null) {
      return json;
    }
    BufferedReader fileReader = null;
    StringBuilder builder = new StringBuilder();
    try {
      // The name is joined to the files directory as-is, so a name containing separators reaches
      // subdirectories.
      File fileToRead = new File(filesDir.getAbsolutePath() + "/" + theFile);
      fileReader = new BufferedReader(new FileReader(fileToRead));
      String line = "";
      while (true) {
        line = fileReader.readLine();
        if (line == null) {
          break;
        }
        // Lines are joined without their line breaks, which JSON parsing tolerates between tokens.
        builder.append(line);
      }
      json = new JSONObject(builder.toString());
    } catch (IOException e) {
      // On these early returns the reader is left open; it is closed only after a successful
      // parse.
      return json;
    } catch (JSONException e) {
      return json;
    }
    if (fileReader != null) {
      try {
        fileReader.close();
      } catch (IOException e) {
      }
    }
    return json;
  }

  /**
   * Packs up to four characters big-endian into an int, e.g. "pssh" gives 0x70737368; longer
   * strings keep only their last four characters.
   */
  public static int fourCc(String fourcc) {
    int fourCc = 0;
    int length = fourcc.length();
    for (int i = 0; i < length; i++) {
      fourCc <<= 8;
      fourCc |= (int) fourcc.charAt(i);
    }
    return fourCc;
  }

  /**
   * Builds a PSSH box from the supplied parameters, as a byte array.
   *
   * @param systemId UUID of the DRM system the generated PSSH atom applies to.
   * @param keyIds   Set of key identifiers allowed to rule the DRM session. A value of
   *                 &apos;null&apos; means a v0 atom.
   * @param data     Optional data specific to the DRM system supplied by systemId.
   * @return The PSSH atom containing the supplied parameters, and ready to use in
   * a {@link android.media.MediaDrm} session.
   */
  public static byte[] buildPsshBox(UUID systemId, UUID[] keyIds, byte[] data) {
    boolean v1 = keyIds != null;
    int dataLength = ((data != null) ? data.length : 0);
    // Size = 4 (length field at beginning) + 4 (box name field) + 4 (version and flags field)
    //      + 16 (UUID DRM system id) + 4 (data size field)
    //      + (v1) ? (4 + 16*keyIdsCount (v1-specific fields)) : (0)
    //      + dataLength.
    int size = 32 + ((v1) ? (4 + 16 * keyIds.length) : (0)) + dataLength;
    ByteBuffer bb = ByteBuffer.allocate(size);
    bb.putInt(size);
    bb.putInt(fourCc("pssh"));
    // The version sits in the top byte of the version-and-flags word; flags stay zero.
    int versionFlags = (v1 ? 1 : 0) << 24;
    bb.putInt(versionFlags);
    bb.putLong(systemId.getMostSignificantBits());
    bb.putLong(systemId.getLeastSignificantBits());
    if (v1) {
      bb.putInt(keyIds.length);
      for (final UUID keyId : keyIds) {
        bb.putLong(keyId.getMostSignificantBits());
        bb.putLong(keyId.getLeastSignificantBits());
      }
    }
    // The data size field is written only when data is present, yet the 4 bytes for it are always
    // counted in size, so a box without data ends with four zero bytes.
    if (dataLength != 0) {
      bb.putInt(data.length);
      bb.put(data);
    }
    return bb.array();
  }

  /**
   * Extracts data from a PSSH box, ignoring its header and system ID fields.
   *
   * @param psshBox The PSSH box the data is to be extracted from. Should contain sufficient
   *                data to extract everything up to the PSSH box &apos;data&apos; field in it.
   * @return The content of the &apos;data&apos; field within the supplied PSSH atom, or &apos;null&apos;.
   */
  public static byte[] extractPsshData(byte[] psshBox) {
    if (psshBox.length < 12) {
      return null;
    }
    // The leading 32-bit length must equal the array length; trailing bytes make the box rejected.
    int boxLength = ((psshBox[0] & 0xFF) << 24)
                    | ((psshBox[1] & 0xFF) << 16)
                    | ((psshBox[2] & 0xFF) << 8)
                    | (psshBox[3] & 0xFF);
    if (psshBox.length != boxLength) {
      return null; // A box was sent with extra information after it
    }
    byte[] psshToken = "pssh".getBytes();
    if ((psshBox[4] != psshToken[0]) || (psshBox[5] != psshToken[1])
        || (psshBox[6] != psshToken[2]) || (psshBox[7] != psshToken[3])) {
      return null; // supplied bytes is not a valid PSSH box
    }
    int versionFlags = ((psshBox[8] & 0xFF) << 24)
                       | ((psshBox[9] & 0xFF) << 16)
                       | ((psshBox[10] & 0xFF) << 8)
                       | (psshBox[11] & 0xFF);
    final int BOX_HEADER_SIZE = 12;
    final int BOX_KEY_IDS_0_LEADING_BYTES_SIZE = 16;
    final int BOX_KEY_IDS_1_LEADING_BYTES_SIZE = 4;
    // Version 0 or 1 (in the top byte) with all flags clear is accepted; any other version or any
    // set flag bit rejects the box.
    if (versionFlags != 0 && versionFlags != (1 << 24)) {
      return null;// incompatible version
    }
    // Skips the 12-byte header and the 16-byte system ID, putting the offset at 28.
    int skipSize = BOX_HEADER_SIZE + BOX_KEY_IDS_0_LEADING_BYTES_SIZE;
    if (versionFlags == (1 << 24)) {
      if (psshBox.length - skipSize < 4) {
        return null;
      }
      int count = ((psshBox[28] & 0xFF) << 24)
                  | ((psshBox[29] & 0xFF) << 16)
                  | ((psshBox[30] & 0xFF) << 8)
                  | (psshBox[31] & 0xFF);
      // Rejects a negative count or one whose key IDs would run past the array, so skipSize cannot
      // overflow or point outside it.
      if (count < 0
          || count > (psshBox.length - skipSize - BOX_KEY_IDS_1_LEADING_BYTES_SIZE) / 16) {
        return null;
      }
      skipSize += BOX_KEY_IDS_1_LEADING_BYTES_SIZE + 16 * count;
    }
    if ((psshBox.length - skipSize) < 4) {
      return null;
    }
    int dataLength = ((psshBox[skipSize] & 0xFF) << 24)
                     | ((psshBox[skipSize + 1] & 0xFF) << 16)
                     | ((psshBox[skipSize + 2] & 0xFF) << 8)
                     | (psshBox[skipSize + 3] & 0xFF);
    // The declared data size is read but not used: everything after the size field is returned.
    return Arrays.copyOfRange(psshBox, skipSize + 4, psshBox.length);
  }
}
