/*
 * Mutable description of the player's role that the caller passes to KLSDK.setExtData. There are
 * eleven String fields, each with a getter and a setter. Numbers such as the level travel as text,
 * for example "30".
 */
package com.norvano.model.data;

public class RoleData {
    /**
     * The test shows roleid, rolelevel, rolename, zoneid and zonename reaching VivoRoleInfo as
     * roleId, roleLevel, roleName, serverId and serverName, so zone values here land in server
     * fields there.
     */
    private String scene_Id, roleid, rolename, rolelevel, zoneid, zonename, balance, vip, partyname, rolectime, rolelevelmtime;

    public String getScene_Id() { return scene_Id; }
    public void setScene_Id(String scene_Id) { this.scene_Id = scene_Id; }
    public String getRoleid() { return roleid; }
    public void setRoleid(String roleid) { this.roleid = roleid; }
    public String getRolename() { return rolename; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public String getRolelevel() { return rolelevel; }
    public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
    public String getZoneid() { return zoneid; }
    public void setZoneid(String zoneid) { this.zoneid = zoneid; }
    public String getZonename() { return zonename; }
    public void setZonename(String zonename) { this.zonename = zonename; }
    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getPartyname() { return partyname; }
    public void setPartyname(String partyname) { this.partyname = partyname; }
    public String getRolectime() { return rolectime; }
    public void setRolectime(String rolectime) { this.rolectime = rolectime; }
    public String getRolelevelmtime() { return rolelevelmtime; }
    public void setRolelevelmtime(String rolelevelmtime) { this.rolelevelmtime = rolelevelmtime; }
}
