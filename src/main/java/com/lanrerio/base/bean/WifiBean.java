package com.lanrerio.base.bean;

/**
 * The Wi-Fi network sent to the TV box over Bluetooth as JSON. The field names are the wire
 * format, so they stay as they are (bsssid included).
 */
public class WifiBean {
    private String name;
    private String bsssid;
    private int signal;
    private String capabilities;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBsssid(String bsssid) {
        this.bsssid = bsssid;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
