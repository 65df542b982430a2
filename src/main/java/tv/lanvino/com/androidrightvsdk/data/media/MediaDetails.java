/*
 * Holds playback details for an item: subtitle and audio track pairs and the set of device kinds
 * the item is available on. When the terminal list is set, each device string is mapped to the
 * Terminal enum by keyword. equals and hashCode come from Object, so two instances are equal only
 * when they are the same object.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.a.a.a.a.c;

public class MediaDetails implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public static enum Terminal {
        stb, phone, tablet, pc, ctv, cc, none;

        public static Terminal getTerminal(String terminal) {
            Terminal val = Terminal.none;

            if (!TextUtils.isEmpty(terminal)) {
                // Matching uses the lowercased string, and the first keyword found wins in the
                // order below: "Set-Top Box" gives stb and "Smartphone" gives phone. A string with
                // no keyword, or a null or empty one, gives none.
                terminal = terminal.toLowerCase();

                if (terminal.contains("set-top")) {
                    val = Terminal.stb;
                } else if (terminal.contains("smartphone")) {
                    val = Terminal.phone;
                } else if (terminal.contains("tablet")) {
                    val = Terminal.tablet;
                } else if (terminal.contains("pc")) {
                    val = Terminal.pc;
                } else if (terminal.contains("connected-tv")) {
                    val = Terminal.ctv;
                } else if (terminal.contains("stick")) {
                    val = Terminal.cc;
                }
            }
            return val;
        }
    }

    private List<Pair<String, String>> subtitles;
    private List<Pair<String, String>> audios;
    private Set<Terminal> terminals;

    public List<Pair<String, String>> getSubtitles()
    {
        return subtitles;
    }

    public void setSubtitles(List<Pair<String, String>> subtitles)
    {
        this.subtitles = subtitles;
    }

    public List<Pair<String, String>> getAudios()
    {
        return audios;
    }

    public void setAudios(List<Pair<String, String>> audios)
    {
        this.audios = audios;
    }

    public Set<Terminal> getTerminals()
    {
        return terminals;
    }

    public void setTerminals(List<String> terminals)
    {
        // Because this is a set, repeated or synonymous entries collapse, and every unrecognised
        // string adds none at most once. A null list throws NullPointerException from the loop.
        HashSet<Terminal> ts = new HashSet<>();
        for (String terminal : terminals) {
            Terminal term = Terminal.getTerminal(terminal);
            ts.add(term);
        }
        this.terminals = ts;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("subtitles", subtitles)
                .a("audios", audios)
                .a("terminals", terminals)
                .toString();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaDetails)) {
            return false;
        }
        // super is Object, so after the identity check above this always returns false.
        return super.equals(obj);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
