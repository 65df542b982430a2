// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the nanoCDN
// host manager SmartLib.getNanoCDNHostManager hands out. Nothing in the app calls it.
package nanocdn;

public class NanoCDNHostManager {
}
