package app.browsing;

/**
 * Implementations carry a mutable type string; no format is imposed on it.
 */
public interface BrowsingContent {


    public void setType(String type);

    public String getType();

}
