/*
 * Creates XmlPullParser instances from candidate classes, tried in order; the first one that
 * instantiates and accepts every enabled feature is returned. parserClasses must be filled before
 * use; a null list and an empty list fail with distinct messages naming inputName.
 */
package xmlparser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParserFactory {
   public static final Class selfClass;
   public Vector parserClasses;
   public String inputName;
   public final Hashtable features = new Hashtable();

   public XmlPullParser createParser() throws XmlPullParserException {
      if (this.parserClasses == null) {
         throw new XmlPullParserException("Factory initialization was incomplete - has not tried " + this.inputName);
      } else if (this.parserClasses.size() == 0) {
         throw new XmlPullParserException("No valid parser classes found in " + this.inputName);
      } else {
         StringBuffer errors = new StringBuffer();

         for(int i = 0; i < this.parserClasses.size(); ++i) {
            Class parserClass = (Class)this.parserClasses.elementAt(i);

            try {
               // newInstance needs an accessible no-argument constructor. A failure there, a
               // non-Boolean feature value (ClassCastException) or setFeature rejecting a name all
               // land in the catch, so the cause is recorded and the next class is tried.
               XmlPullParser parser = (XmlPullParser)parserClass.newInstance();
               Hashtable featureTable = this.features;
               Enumeration names = featureTable.keys();

               while(names.hasMoreElements()) {
                  String name = (String)names.nextElement();
                  Boolean enabled = (Boolean)featureTable.get(name);
                  // Only features mapped to true are applied; false entries are skipped, leaving
                  // the parser's default.
                  if (enabled != null && enabled) {
                     parser.setFeature(name, true);
                  }
               }

               return parser;
            } catch (Exception e) {
               errors.append(parserClass.getName() + ": " + e.toString() + "; ");
            }
         }

         throw new XmlPullParserException("could not create parser: " + errors);
      }
   }

   static {
      new XmlParserFactory();
      selfClass = XmlParserFactory.class;
   }
}
