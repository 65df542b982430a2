/*
 * Declares serializer-style writer operations that take no arguments. attribute, startTag and text
 * return an XmlWriter for chaining, and every call may throw IOException, IllegalArgumentException
 * or IllegalStateException.
 */
package xmlparser;

import java.io.IOException;

public interface XmlWriter {
   XmlWriter attribute() throws IOException, IllegalArgumentException, IllegalStateException;

   void endDocument() throws IOException, IllegalArgumentException, IllegalStateException;

   void endTag() throws IOException, IllegalArgumentException, IllegalStateException;

   void startDocument() throws IOException, IllegalArgumentException, IllegalStateException;

   XmlWriter startTag() throws IOException, IllegalArgumentException, IllegalStateException;

   XmlWriter text() throws IOException, IllegalArgumentException, IllegalStateException;
}
