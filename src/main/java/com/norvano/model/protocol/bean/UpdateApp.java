/*
 * Update check reply. In the test, updatetype 1 hides the next button and 2 keeps it.
 */
package com.norvano.model.protocol.bean;

public class UpdateApp {
    private boolean newversion;
    private String updatetype, versionurl, updatecontent;

    public boolean getNewversion() { return newversion; }
    public String getUpdatetype() { return updatetype; }
    public String getVersionurl() { return versionurl; }
    public String getUpdatecontent() { return updatecontent; }
}
