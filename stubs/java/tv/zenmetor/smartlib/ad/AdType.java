// Stand-in for the SmartLib SDK's ad type, which is not in this tree (VOSmartLibManager names it by its
// renamed name a_2, pointed here). The script's spelling of each type is not known: value is the constant's
// name. It is only read from an ad the script gives, which never happens here.
package tv.zenmetor.smartlib.ad;

public enum AdType {
    AD_LINEAR,
    AD_NON_LINEAR,
    AD_LINEAR_AND_NON_LINEAR;

    public String getValue() {
        return name();
    }
}
