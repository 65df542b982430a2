// Part of the player SDK that is not in this tree: a secondary content (an item inserted into the
// primary stream) queued on a player.
package com.telvanex.voplayer;

public class VOSecondaryContent {
}
