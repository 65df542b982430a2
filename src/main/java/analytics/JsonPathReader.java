/*
 * Reads typed values from a JSON tree by slash-separated paths. Callers set root or rootArray;
 * each getter then calls resolvePath, which walks again from the root and leaves the match in
 * value. The getter converts value and returns a fallback on failure. Problems are appended to log
 * as " ; message" entries. All state sits in public fields, so overlapping calls on one instance
 * overwrite each other's value.
 */
package analytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPathReader {
   public JSONObject current;
   public JSONArray currentArray;
   /**
    * The appends and getErrorLog assume a non-null log; left null, the first message is
    * concatenated after the text "null".
    */
   public String log;
   public JSONObject root;
   public JSONArray rootArray;
   public Object value;

   /**
    * A 40-character string becomes its first 30 characters plus "...", wrapped in quotes; null
    * becomes <null> without quotes.
    */
   public static String formatForLog(String text) {
      if (text == null) {
         return "<null>";
      } else {
         String shortened = text;
         if (text.length() > 30) {
            shortened = text.substring(0, 30) + "...";
         }

         return "\"" + shortened + "\"";
      }
   }

   /**
    * On NumberFormatException it returns fallback, optionally logs, and sets errorFlag[0] to 1.
    * The flag lets a caller tell a parsed value that equals the fallback from a failed parse.
    */
   public final double parseDouble(String text, double fallback, boolean logErrors, int[] errorFlag) {
      double result;
      try {
         result = Double.parseDouble(text);
      } catch (NumberFormatException e) {
         if (logErrors) {
            this.log = this.log + " ; invalid double " + formatForLog(text);
         }

         if (errorFlag != null) {
            errorFlag[0] = 1;
         }

         result = fallback;
      }

      return result;
   }

   // Walks a slash-separated path of object keys and array indices; the match ends up in value
   public final boolean resolvePath(String path) {
      JSONObject rootObject = this.root;
      if (rootObject == null && this.rootArray == null) {
         return false;
      }

      JSONArray rootList = this.rootArray;
      this.currentArray = rootList;
      this.current = rootObject;
      // With both roots set, an empty path yields rootArray. The first segment can still use
      // either root: a key goes to root, an index to rootArray.
      this.value = rootList != null ? rootList : rootObject;
      if (path.isEmpty()) {
         return true;
      }

      // A segment is an array index if it parses as a non-negative int, otherwise an object key,
      // so "-1" is looked up as a key. For example, "items/0/name" on {"items":[{"name":"a"}]}:
      // "items" moves to the array, "0" moves to its first object, and "name" sets value to "a".
      String[] segments = path.split("/");

      for(int i = 0; i < segments.length; ++i) {
         String segment = segments[i];
         int index = -1;

         try {
            index = Integer.parseInt(segment);
         } catch (NumberFormatException e) {
         }

         // On the last segment, a missing key or out-of-range index makes get throw, leaving value
         // null so the method returns false. Only the index case is logged.
         if (i == segments.length - 1) {
            this.value = null;
            if (index < 0) {
               JSONObject object = this.current;
               if (object == null) {
                  return false;
               }

               try {
                  this.value = object.get(segment);
               } catch (JSONException e) {
               }
            } else {
               JSONArray array = this.currentArray;
               if (array == null) {
                  return false;
               }

               try {
                  this.value = array.get(index);
               } catch (JSONException e) {
               }

               if (this.value == null) {
                  this.log = this.log + " ; invalid final array index " + index;
               }
            }

            return this.value != null;
         }

         // A middle key must lead to an object or an array. A failed getJSONObject leaves current
         // unchanged, so the array lookup reads the same parent. Any other child type ends the
         // walk with a log entry.
         if (index < 0) {
            JSONObject object = this.current;
            if (object == null) {
               return false;
            }

            try {
               this.current = object.getJSONObject(segment);
               this.currentArray = null;
            } catch (JSONException e) {
               try {
                  this.currentArray = this.current.getJSONArray(segment);
                  this.current = null;
               } catch (JSONException e1) {
                  this.log = this.log + " ; invalid object filed " + formatForLog(segment);
                  return false;
               }
            }
         } else {
            JSONArray array = this.currentArray;
            if (array == null) {
               return false;
            }

            try {
               this.current = array.getJSONObject(index);
               this.currentArray = null;
            } catch (JSONException e) {
               try {
                  this.currentArray = this.currentArray.getJSONArray(index);
                  this.current = null;
               } catch (JSONException e1) {
                  this.log = this.log + " ; invalid array index " + index;
                  return false;
               }
            }
         }
      }

      return true;
   }

   /**
    * Boolean gives 1.0 or 0.0, and Number gives doubleValue. A String is parsed, logging and
    * returning fallback if that fails. Other types, such as objects, arrays or JSONObject.NULL,
    * are logged and give fallback.
    */
   public final double getDouble(String path, double fallback) {
      if (!this.resolvePath(path)) {
         return fallback;
      } else {
         Object found = this.value;
         if (found instanceof Boolean) {
            return (Boolean)found ? 1.0D : 0.0D;
         } else if (found instanceof Number) {
            return ((Number)found).doubleValue();
         } else if (found instanceof String) {
            return this.parseDouble((String)found, fallback, true, (int[])null);
         } else {
            this.log = this.log + " ; not a valid double object " + formatForLog(path);
            return fallback;
         }
      }
   }

   /**
    * Returns -1 both for a missing path and for a non-array match, so an empty array's 0 stays
    * distinct.
    */
   public final int getArrayLength(String path) {
      if (!this.resolvePath(path)) {
         return -1;
      } else {
         Object found = this.value;
         return found instanceof JSONArray ? ((JSONArray)found).length() : -1;
      }
   }

   /**
    * Numbers go through intValue, so 0.5 gives false, but the string "0.5" parses to 0.5 and gives
    * true. Strings accept "true" or "false" in any case, then numeric text. The error flag lets
    * "-1" give true while "yes" logs and gives false.
    */
   public final boolean getBoolean(String path) {
      if (!this.resolvePath(path)) {
         return false;
      }

      Object found = this.value;
      if (found instanceof Boolean) {
         return (Boolean)found;
      } else if (found instanceof Number) {
         return ((Number)found).intValue() != 0;
      } else if (!(found instanceof String)) {
         this.log = this.log + " ; not a valid boolean object " + formatForLog(path);
         return false;
      }

      String text = (String)found;
      if (text.equalsIgnoreCase("true")) {
         return true;
      } else if (text.equalsIgnoreCase("false")) {
         return false;
      }

      int[] errorFlag = new int[]{0};
      double number = this.parseDouble(text, -1.0D, false, errorFlag);
      if (errorFlag[0] != 0) {
         this.log = this.log + " ; not a valid boolean string " + formatForLog(text);
         return false;
      }

      return number != 0.0D;
   }

   /**
    * fallback comes before path here, unlike getDouble. Numbers and numeric strings truncate
    * toward zero, so 3.7 and "3.7" both give 3.
    */
   public final int getInt(int fallback, String path) {
      if (!this.resolvePath(path)) {
         return fallback;
      } else {
         Object found = this.value;
         if (found instanceof Boolean) {
            return (Boolean)found ? 1 : 0;
         } else if (found instanceof Number) {
            return ((Number)found).intValue();
         } else if (found instanceof String) {
            return (int)this.parseDouble((String)found, (double)fallback, true, (int[])null);
         } else {
            this.log = this.log + " ; not a valid integer object " + formatForLog(path);
            return fallback;
         }
      }
   }

   /**
    * Any match is returned through toString, so numbers, booleans and nested objects or arrays
    * come back as text, and JSONObject.NULL gives "null".
    */
   public final String getString(String path, String fallback) {
      return this.resolvePath(path) ? this.value.toString() : fallback;
   }

   // Drops the leading " ; " separator
   public final String getErrorLog() {
      String text = this.log;
      return text.length() > 2 ? text.substring(3) : text;
   }
}
