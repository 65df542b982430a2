/*
 * Describes the available audio and subtitle tracks and the selected one of each, as Gson-mapped
 * lists and strings. The index getters turn a selected name into its position in the matching
 * list, comparing case-insensitively. A null list, a null selection or the constant none all count
 * as no selection and give -1. The setters store the given list references as they are.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomMediaInfo implements Serializable{
    private static final long serialVersionUID = 6051237414556511342L;

    /**
     * Selection value meaning no track; it is compared ignoring case, so None or NONE also count.
     */
    public static final String NONE = "none";

    @SerializedName("audios")
    private ArrayList<String> audios;

    @SerializedName("selectedAudio")
    private String selectedAudio;

    @SerializedName("subtitles")
    private ArrayList<String> subtitles;

    @SerializedName("selectedSubtitle")
    private String selectedSubtitle;

    /**
     * Returns the first index whose entry equals selectedAudio ignoring case, or -1. For example,
     * audios [en, es] with selectedAudio ES gives 1. A name not in the list also gives -1, the
     * same result as none. Null entries are skipped because equalsIgnoreCase(null) is false.
     */
    public int getSelectedAudioIndex() {
        if (audios == null ||selectedAudio == null || selectedAudio.equalsIgnoreCase(NONE)){
            return -1;
        } else {
            for(int i=0; i< audios.size(); i++){
                if(selectedAudio.equalsIgnoreCase(audios.get(i))){
                    return i;
                }
            }
            return -1;
        }
    }

    public void setSelectedAudio(String selectedAudio) {
        this.selectedAudio = selectedAudio;
    }

    /**
     * Same rule as getSelectedAudioIndex, applied to subtitles and selectedSubtitle.
     */
    public int getSelectedSubtitleIndex() {
        if (subtitles == null || selectedSubtitle == null || selectedSubtitle.equalsIgnoreCase(NONE)) {
            return -1;
        } else {
            for(int i=0; i< subtitles.size(); i++){
                if(selectedSubtitle.equalsIgnoreCase(subtitles.get(i))){
                    return i;
                }
            }
            return -1;
        }
    }

    public String getSelectedAudio() {
        return selectedAudio;
    }

    public String getSelectedSubtitle() {
        return selectedSubtitle;
    }

    public void setSelectedSubtitle(String selectedSubtitle) {
        this.selectedSubtitle = selectedSubtitle;
    }

    public void setAudios(ArrayList<String> audios) {
        this.audios = audios;
    }

    public void setSubtitles(ArrayList<String> subtitles) {
        this.subtitles = subtitles;
    }

    public ArrayList<String> getSubtitles() {
        return subtitles;
    }

    public ArrayList<String> getAudios() {
        return audios;
    }
}
