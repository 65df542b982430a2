// Part of the player SDK that is not in this tree: the section manager a player hands out
// (getSectionManager); it is bound to the player that created it.
package com.telvanex.voplayer;

public class VOSectionManager {

    private VOPlayer player;

    public void setPlayer(VOPlayer player) {
        this.player = player;
    }
}
