package com.telvanex.drm;

import com.telvanex.exceptions.VOException;

/**
 * The Verimatrix agent: a client set up from a boot address and company name.
 */
public interface VOVerimatrixAgent {
    void createClient() throws VOException;
    String getVersion();
    void releaseClient();
    void setBootAddress(String bootAddress);
    void setCompanyName(String companyName);
    void setOfflineMode(boolean offlineMode);
}
