// Stand-in for the Options class of NPAW's Youbora lib6 analytics library (no registry reachable here
// serves it): the account and the dimensions sent with each view, with only the members the code calls.
package com.npaw.youbora.lib6.plugin;

public class Options {
    private String accountCode;
    private String username;
    private String appName;
    private String appReleaseVersion;
    private String deviceType;
    private String networkConnectionType;
    private String contentCustomDimension1;
    private String contentCustomDimension4;
    private String contentCustomDimension7;
    private String contentCustomDimension8;
    private String contentCustomDimension11;
    private String contentCustomDimension12;

    public String getAccountCode() { return accountCode; }
    public void setAccountCode(String accountCode) { this.accountCode = accountCode; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppReleaseVersion() { return appReleaseVersion; }
    public void setAppReleaseVersion(String appReleaseVersion) { this.appReleaseVersion = appReleaseVersion; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getNetworkConnectionType() { return networkConnectionType; }
    public void setNetworkConnectionType(String networkConnectionType) { this.networkConnectionType = networkConnectionType; }
    public String getContentCustomDimension1() { return contentCustomDimension1; }
    public void setContentCustomDimension1(String value) { this.contentCustomDimension1 = value; }
    public String getContentCustomDimension4() { return contentCustomDimension4; }
    public void setContentCustomDimension4(String value) { this.contentCustomDimension4 = value; }
    public String getContentCustomDimension7() { return contentCustomDimension7; }
    public void setContentCustomDimension7(String value) { this.contentCustomDimension7 = value; }
    public String getContentCustomDimension8() { return contentCustomDimension8; }
    public void setContentCustomDimension8(String value) { this.contentCustomDimension8 = value; }
    public String getContentCustomDimension11() { return contentCustomDimension11; }
    public void setContentCustomDimension11(String value) { this.contentCustomDimension11 = value; }
    public String getContentCustomDimension12() { return contentCustomDimension12; }
    public void setContentCustomDimension12(String value) { this.contentCustomDimension12 = value; }
}
