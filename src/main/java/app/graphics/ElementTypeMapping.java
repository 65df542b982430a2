/*
 * Maps each WAMElementTemplate ordinal to a switch case number from 1 to 6, so a switch over the
 * table stays correct even if the enum's constants change order.
 */
package app.graphics;

import com.orange.es.wasabi.model.WAMElementTemplate;

/**
 * Switch table from {@link WAMElementTemplate} values to case numbers.
 */
public final class ElementTypeMapping {
    public static final int[] ELEMENT_TEMPLATE_CASES;

    static {
        // Sized from the enum at run time; templates not listed keep 0, meaning no case.
        int[] mapping = new int[WAMElementTemplate.values().length];
        try {
            mapping[WAMElementTemplate.VOD_SERVICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WAMElementTemplate.SVOD_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WAMElementTemplate.SeriesFolder.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WAMElementTemplate.SeriesSeason.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WAMElementTemplate.__SeriesEpisode__.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WAMElementTemplate.Heading.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        ELEMENT_TEMPLATE_CASES = mapping;
    }
}
