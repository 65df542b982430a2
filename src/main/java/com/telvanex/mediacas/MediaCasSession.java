/*
 * Empty abstract base type used as the value type of the agent's session map.
 */
package com.telvanex.mediacas;

public abstract class MediaCasSession {
}
