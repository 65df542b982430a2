/*
 * Holds five ConfigModel entries that its JSON mapper fills from the matching *_view keys. The
 * accessors are plain get/set pairs with no checks.
 */
package com.orange.es.orangetv.models;

import org.a.a.a.a.c;

public class RefreshConfigModel {

    /**
     * Each field stays null when its key is missing from the parsed JSON, and serialization then
     * leaves that key out.
     */
    private ConfigModel slideshow;
    private ConfigModel lineup;
    private ConfigModel heading;
    private ConfigModel livePlayer;
    private ConfigModel rentals;

    public ConfigModel getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(ConfigModel slideshow) {
        this.slideshow = slideshow;
    }

    public ConfigModel getLineup() {
        return lineup;
    }

    public void setLineup(ConfigModel lineup) {
        this.lineup = lineup;
    }

    public ConfigModel getHeading() {
        return heading;
    }

    public void setHeading(ConfigModel heading) {
        this.heading = heading;
    }

    public ConfigModel getLivePlayer() {
        return livePlayer;
    }

    public void setLivePlayer(ConfigModel livePlayer) {
        this.livePlayer = livePlayer;
    }

    public ConfigModel getRentals() {
        return rentals;
    }

    public void setRentals(ConfigModel rentals) {
        this.rentals = rentals;
    }

    @Override
    public String toString() {
        return new c(this)
            .a("slideshow", slideshow)
            .a("lineup", lineup)
            .a("heading", heading)
            .a("livePlayer", livePlayer)
            .toString();
    }
}
