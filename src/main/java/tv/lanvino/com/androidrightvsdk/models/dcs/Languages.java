/*
 * Holds a map of LanguageModel entries keyed by string, plus an int version, filled from JSON by
 * Languages$$JsonObjectMapper. toString, hashCode and equals each pass only languageList to their
 * helper classes, so version takes no part in them.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;
import java.util.HashMap;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class Languages implements Serializable {
    /**
     * Has the same text as the key the mapper uses for version. The mapper writes its own literal,
     * though, so changing this constant does not change the mapper.
     */
    public static final String VERSION_ID ="internal_nm_version";

    private static final long serialVersionUID = 1L;

    private HashMap<String, LanguageModel> languageList;

    private int version;

    /**
     * Returns the map this object holds, not a copy, so edits made through it change this object.
     */
    public HashMap<String, LanguageModel> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(HashMap<String, LanguageModel> languageList) {
        this.languageList = languageList;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return new c(this).a("languageList", languageList).toString();
    }

    @Override
    public int hashCode() {
        return new b_2().a(this.languageList).a;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Languages)) {
            return false;
        }
        Languages rhs = (Languages) obj;
        return new a_2().a(this.languageList, rhs.languageList).a;
    }
}
