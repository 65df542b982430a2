/*
 * Loads per-device bitrate limits from an XML asset into an AdaptationLimits object using SAX.
 * load opens the asset and hands it to parse, which drives AdaptationDbHandler. The handler keeps
 * the values of the group being read in shared fields: start tags reset them, leaf end tags fill
 * them, and they are written into the limits when a group ends. Failures never throw: an
 * unreadable asset, a SAX or configuration error, or any number that cannot be parsed makes the
 * result null.
 */
package com.telvanex.voplayer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Has no fields, and every parse builds its own factory, reader and handler, so one instance can
 * be reused for several loads.
 */
class AdaptationDbParser {

  public AdaptationDbParser() {}

  /**
   * Connects a new AdaptationDbHandler to the XMLReader and returns what the handler collected.
   * Any SAX, IO or parser configuration exception is swallowed and yields null, as does a handler
   * that recorded a number-parsing error.
   */
  private AdaptationLimits parse(InputSource input)
  {
    try {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      SAXParser sp = spf.newSAXParser();

      XMLReader xr = sp.getXMLReader();

      AdaptationDbHandler groupsFeed = new AdaptationDbHandler();
      xr.setContentHandler(groupsFeed);
      xr.parse(input);

      return groupsFeed.getStreams();
    }
    catch (SAXException localSAXException) {}catch (IOException localIOException) {}catch (ParserConfigurationException localParserConfigurationException) {}

    return null;
  }

  /**
   * Reads deviceAdaptationDb.xml from the app's assets. A missing or unreadable asset returns null
   * instead of throwing, so callers must check the result before using it.
   */
  public AdaptationLimits load(Context context)
  {
    try
    {
      InputStream is = context.getAssets().open("deviceAdaptationDb.xml");
      return parse(new InputSource(is));
    } catch (IOException e) {}

    return null;
  }

  public class AdaptationDbHandler
      extends DefaultHandler
  {
    AdaptationLimits      limits       = null;
    /**
     * -1 means the value was not given in the current limit or group. Only values >= 0 are copied
     * into limits.
     */
    int               bitrate      = 0;

    int               swBitrate   = 0;

    int               hwBitrate   = 0;

    int              score        = 0;
    /**
     * True between the start and end of a limits_per_score or limit_per_ids group. It decides
     * whether hw_bitrate also sets the default hw limit.
     */
    boolean           inLimitGroup = false;
    /**
     * Parallel lists: entry i of scores pairs with entry i of scoreBitrates, and each limit
     * element adds one pair.
     */
    private List     scoreBitrates = new ArrayList();
    private List     scores       = new ArrayList();
    /**
     * Ids and levels collected inside a limit_per_ids group. Every id is paired with every level
     * to form the device keys.
     */
    private List     ids          = new ArrayList();
    private List    levels        = new ArrayList();
    /**
     * Sticky for the whole document: once any number fails to parse, getStreams returns null.
     */
    private boolean hasError   = false;

    private StringBuffer textBuffer;

    private AdaptationDbHandler() {}

    /**
     * SAX may deliver one text node in several chunks, so the text is appended here and only read
     * when the element ends.
     */
    public void characters(char[] ch, int start, int length)
    {
      String chars = new String(ch, start, length);
      textBuffer.append(chars);
    }

    public void endDocument() throws SAXException
    {}

    public void endElement(String namespaceURI, String localName, String qName)
        throws SAXException
    {
      if (localName.equals("limit"))
      {
        // A limit that lacks either score or bitrate keeps -1 for it and is dropped without
        // setting an error.
        if ((this.bitrate >= 0) && (this.score >= 0))
        {
          this.scores.add(Integer.valueOf(this.score));
          this.scoreBitrates.add(Integer.valueOf(this.bitrate));
        }
      }
      else if (localName.equals("limits_per_score"))
      {
        // Example: limits (score 50, bitrate 2000) and (score 80, bitrate 4000) produce
        // addScoreLimit(50, 2000) and addScoreLimit(80, 4000). A repeated score replaces the
        // earlier map entry.
        int bitrateCount = this.scoreBitrates.size();
        int scoreCount = this.scores.size();
        this.inLimitGroup = false;
        if (bitrateCount == scoreCount)
        {
          for (int i = 0; i < bitrateCount; i++)
          {
            this.limits.addScoreLimit(((Integer)this.scores.get(i)).intValue(), ((Integer)this.scoreBitrates.get(i)).intValue());
          }
        }
        else
        {
          this.hasError = true;
        }
      }
      else if (localName.equals("limit_per_ids"))
      {
        // Cleared before the entries are written, so a hw_bitrate that follows this group counts
        // as the default again.
        this.inLimitGroup = false;
        // Pairs every id with every level, or with a null level when no level was given. Example:
        // ids [a, b], levels [29], bitrate 3000, sw and hw unset gives keys a;29 and b;29 with
        // 3000, and no sw or hw entries.
        for (int i = 0; i < this.ids.size(); i++)
        {
          String id = (String)this.ids.get(i);
          if (this.levels.size() > 0)
          {
            for (int j = 0; j < this.levels.size(); j++)
            {
              String level = (String)this.levels.get(j);
              if (this.bitrate >= 0) {
                this.limits.addSpecificDeviceLimit(id, level, this.bitrate);
              }
              if (this.swBitrate >= 0) {
                this.limits.addSpecificDeviceSwLimit(id, level, this.swBitrate);
              }
              if (this.hwBitrate >= 0) {
                this.limits.addSpecificDeviceHwLimit(id, level, this.hwBitrate);
              }
            }
          }
          else
          {
            if (this.bitrate >= 0) {
              this.limits.addSpecificDeviceLimit(id, null, this.bitrate);
            }
            if (this.swBitrate >= 0) {
              this.limits.addSpecificDeviceSwLimit(id, null, this.swBitrate);
            }
            if (this.hwBitrate >= 0) {
              this.limits.addSpecificDeviceHwLimit(id, null, this.hwBitrate);
            }
          }

        }

      }
      else if (localName.equals("score"))
      {
        // A non-numeric score marks the parse as failed and leaves score at its previous value.
        String value = this.textBuffer.toString().trim();
        try
        {
          this.score = Integer.parseInt(value);
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      }
      else if (localName.equals("fallback_bitrate"))
      {
        // Applied at once, wherever the element appears. A later fallback_bitrate overwrites an
        // earlier one.
        String value = this.textBuffer.toString().trim();
        try
        {
          this.limits.setFallbackLimit(Integer.parseInt(value));
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      }
      else if (localName.equals("bitrate"))
      {
        String value = this.textBuffer.toString().trim();
        try
        {
          this.bitrate = Integer.parseInt(value);
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      }
      else if (localName.equals("sw_bitrate"))
      {
        String value = this.textBuffer.toString().trim();
        try
        {
          this.swBitrate = Integer.parseInt(value);
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      }
      else if (localName.equals("hw_bitrate"))
      {
        String value = this.textBuffer.toString().trim();
        try
        {
          this.hwBitrate = Integer.parseInt(value);
          // Outside any group the value also becomes the global default hw limit. Inside a group
          // it only feeds that group's device entries.
          if (!this.inLimitGroup)
          {
            this.limits.setDefaultHwLimit(Integer.parseInt(value));
          }
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      }
      else if (localName.equals("id"))
      {
        // Ids and levels keep accumulating until a group start or a list start clears them.
        this.ids.add(this.textBuffer.toString().trim());
      }
      else if (localName.equals("level"))
      {
        this.levels.add(this.textBuffer.toString().trim());
      }

      // Reset after every end tag, so each leaf reads only the text since the previous end tag.
      // Trimming removes the whitespace that lies between tags.
      this.textBuffer = new StringBuffer();
    }

    /**
     * Returns null when any number failed to parse. Otherwise it returns the object created in
     * startDocument.
     */
    public AdaptationLimits getStreams()
    {
      if (!this.hasError)
        return this.limits;
      return null;
    }

    /**
     * Runs before any element event, so the error flag from an earlier document is cleared and
     * limits exists before endElement writes to it.
     */
    public void startDocument()
        throws SAXException
    {
      this.hasError = false;
      this.textBuffer = new StringBuffer();
      this.limits = new AdaptationLimits();
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
        throws SAXException
    {
      // Each limit starts with all four values unset, so values from the previous limit cannot
      // carry over.
      if (localName.equals("limit"))
      {
        this.bitrate = -1;
        this.swBitrate = -1;
        this.hwBitrate = -1;
        this.score = -1;
      }
      else if ((localName.equals("limits_per_score")) || (localName.equals("limit_per_ids")))
      {
        // Starting either kind of group clears all collected lists and values, so entries never
        // carry across groups.
        this.bitrate = -1;
        this.swBitrate = -1;
        this.hwBitrate = -1;
        this.score = -1;
        this.scoreBitrates.clear();
        this.scores.clear();
        this.ids.clear();
        this.levels.clear();
        this.inLimitGroup = true;
      }
      else if (localName.equals("android_versions"))
      {
        // Restarting a level list drops levels collected earlier in the same group.
        this.levels.clear();
      }
      else if (localName.equals("apply_to_ids"))
      {
        this.ids.clear();
      }
    }
  }

  /**
   * Holds the parse result: a score-to-bitrate map, three device maps (plain, sw and hw) keyed by
   * id or id;level, and two scalar limits where -1 means unset.
   */
  public class AdaptationLimits
  {
    private Map          scoreLimits      = null;
    private Map          deviceLimits     = null;
    private Map          swDeviceLimits  = null;
    private Map          hwDeviceLimits  = null;
    private int    defaultHwLimit   = -1;
    private int    fallbackLimit     = -1;

    public AdaptationLimits()
    {
      this.scoreLimits = new HashMap();
      this.deviceLimits = new HashMap();
      this.swDeviceLimits = new HashMap();
      this.hwDeviceLimits = new HashMap();
    }

    public int getFallbackLimit() {
      return this.fallbackLimit;
    }

    /**
     * The int keys are autoboxed, and a repeated score overwrites the earlier limit.
     */
    public void addScoreLimit(int score, int limit)
    {
      this.scoreLimits.put(score, limit);
    }

    /**
     * Builds the key id;androidVersion when both are non-null, or the plain id otherwise. A null
     * id returns false. An existing key also returns false, so the first limit stored for a key
     * wins. Example: id a, version 29 gives key a;29.
     */
    public boolean addSpecificDeviceHwLimit(String id, String androidVersion, int limit) {
      String separator = null;
      separator = (id != null) & (androidVersion != null) ? ";" : null;
      if (separator != null) {
        id = new String(id + separator + androidVersion);
      }
      else {
        if (id != null) {
          id = new String(id);
        }
        else
          return false;
      }
      if (this.hwDeviceLimits.containsKey(id)) {
        return false;
      }
      this.hwDeviceLimits.put(id, limit);
      return true;
    }

    /**
     * Uses the same key rules as addSpecificDeviceHwLimit, but stores into deviceLimits.
     */
    public boolean addSpecificDeviceLimit(String id, String androidVersion, int limit) {
      String separator = null;
      separator = (id != null) & (androidVersion != null) ? ";" : null;
      if (separator != null) {
        id = new String(id + separator + androidVersion);
      }
      else {
        if (id != null) {
          id = new String(id);
        }
        else
          return false;
      }
      if (this.deviceLimits.containsKey(id)) {
        return false;
      }
      this.deviceLimits.put(id, limit);
      return true;
    }

    /**
     * Uses the same key rules as addSpecificDeviceHwLimit, but stores into swDeviceLimits.
     */
    public boolean addSpecificDeviceSwLimit(String id, String androidVersion, int limit) {
      String separator = null;
      separator = (id != null) & (androidVersion != null) ? ";" : null;
      if (separator != null) {
        id = new String(id + separator + androidVersion);
      }
      else {
        if (id != null) {
          id = new String(id);
        }
        else
          return false;
      }
      if (this.swDeviceLimits.containsKey(id)) {
        return false;
      }
      this.swDeviceLimits.put(id, limit);
      return true;
    }

    public int getDefaultHwLimit() {
      return this.defaultHwLimit;
    }

    /**
     * Matches the separator used to build device keys, so callers can form id;version lookups.
     */
    public String getSeparator() {
      return ";";
    }

    /**
     * These getters return the internal maps themselves, so changes made by a caller affect this
     * object.
     */
    public Map getScoreLimits() {
      return this.scoreLimits;
    }

    public Map getDeviceLimits() {
      return this.deviceLimits;
    }

    public Map getHwDeviceLimits() {
      return this.hwDeviceLimits;
    }

    public Map getSwDeviceLimits() {
      return this.swDeviceLimits;
    }

    public void setDefaultHwLimit(int defaultHwLimit) {
      this.defaultHwLimit = defaultHwLimit;
    }

    public void setFallbackLimit(int fallbackLimit)
    {
      this.fallbackLimit = fallbackLimit;
    }
  }
}
