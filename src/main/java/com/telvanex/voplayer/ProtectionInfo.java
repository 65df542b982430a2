/*
 * Holds header and KID byte arrays for audio and video, and decides whether two instances describe
 * the same protection. The setters copy the remaining bytes out of a ByteBuffer. equals compares
 * the video values when they are present, and the audio ones otherwise.
 */
package com.telvanex.voplayer;

import com.telvanex.common.VOUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public class ProtectionInfo
{
  public static final Integer       MAX_BUFFER_LEN   = 2048;
  private static final UUID        EMPTY_UUID       = new UUID(0L, 0L);
  private byte[]                        audioHeader      = null;
  private byte[]                        audioKID         = null;
  private byte[]                        videoHeader      = null;
  private byte[]                        videoKID         = null;

  /**
   * Copies from the buffer's position to its limit and advances the position, so the caller's
   * buffer is consumed. A null buffer gives a zero-length array, never null.
   */
  private byte[] readBytes(ByteBuffer breader)
  {
    byte[] ret = new byte[0];
    if (breader != null)
    {
      ret = new byte[breader.remaining()];
      breader.get(ret);
    }

    return ret;
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
    {
      return true;
    }
    else if (obj == null)
    {
      return false;
    }
    else if (obj instanceof ProtectionInfo)
    {
      ProtectionInfo dObj = (ProtectionInfo)obj;
      // Video values take precedence field by field. The KID and the header are chosen separately,
      // so a video KID can be paired with an audio header.
      byte[] hdr1 = this.videoHeader == null ? this.audioHeader : this.videoHeader;
      byte[] kid1 =
          this.videoKID == null ? this.audioKID : this.videoKID;
      byte[] hdr2 =
          dObj.getVideoHeader() != null ? dObj.getVideoHeader() : dObj.getAudioHeader();
      byte[] kid2 =
          dObj.getVideoKID() != null ? dObj.getVideoKID() : dObj.getAudioKID();
      // Matching non-empty KIDs decide equality; otherwise fall back to the headers
      if ((kid1 != null) && (!VOUtils.bytesToUUID(kid1).equals(EMPTY_UUID)))
      {
        if ((kid2 != null) && (!VOUtils.bytesToUUID(kid2).equals(EMPTY_UUID)) && Arrays.equals(kid1, kid2))
          return true;
      }
      // If the KIDs give no match, the chosen headers must both exist and be equal byte for byte.
      if ((hdr1 == null) || (hdr2 == null))
        return false;
      return Arrays.equals(hdr1, hdr2);
    }
    return false;
  }

  public byte[] getAudioHeader()
  {
    return this.audioHeader;
  }

  public byte[] getAudioKID()
  {
    return this.audioKID;
  }

  public byte[] getVideoHeader()
  {
    return this.videoHeader;
  }

  public byte[] getVideoKID()
  {
    return this.videoKID;
  }

  public boolean isValid()
  {
    return (this.audioHeader == null) || (this.audioHeader.length != 0) || (this.audioKID == null) || (this.audioKID.length != 0) || (this.videoHeader == null) || (this.videoHeader.length != 0) || (this.videoKID == null) || (this.videoKID.length != 0);
  }

  /**
   * Each call replaces the stored value. The fields stay null until their setter runs.
   */
  public void setAudioHeader(ByteBuffer breader)
  {
    this.audioHeader = readBytes(breader);
  }

  public void setAudioKID(ByteBuffer breader)
  {
    this.audioKID = readBytes(breader);
  }

  public void setVideoHeader(ByteBuffer breader)
  {
    this.videoHeader = readBytes(breader);
  }

  public void setVideoKID(ByteBuffer breader)
  {
    this.videoKID = readBytes(breader);
  }

  public String toString()
  {
    return "CP{\n audio{kid:" + VOUtils.bytesToUUID(this.audioKID) + ", header:" + VOUtils.bytesToHex(this.audioHeader) + "},\n video{kid:" + VOUtils.bytesToUUID(this.videoKID) + ", header:" + VOUtils.bytesToHex(this.videoHeader) + "}\n}";
  }
}
