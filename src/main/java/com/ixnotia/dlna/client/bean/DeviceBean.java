/*
 * Describes a device found on the network (display name, uuid, serial, code, type and usage flags,
 * share code and uid) and wraps the jupnp Device it came from. It is Serializable, but device and
 * online are transient, so a deserialized copy has device null and online false until they are set
 * again.
 */
package com.ixnotia.dlna.client.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.jupnp.model.meta.Device;

public class DeviceBean implements Serializable {
    private String name; //设备名称
    private String uuid;
    /**
     * sn and vcode start as a dash placeholder rather than null.
     */
    private String sn = "-----";
    private String vcode = "-----";
    private int type;
    private boolean used;
    private transient Device device;
    private transient volatile boolean online;
    private String shareCode;
    private String deviceUid;

    public DeviceBean() {

    }

    public DeviceBean(int type) {
        this.type = type;
    }

    public DeviceBean(String name, String uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public DeviceBean(String name, String uuid, Device device) {
        this.name = name;
        this.uuid = uuid;
        this.device = device;
    }

    public DeviceBean(String name, String uuid, boolean online, Device device) {
        this.name = name;
        this.uuid = uuid;
        this.online = online;
        this.device = device;
    }

    public String getName() {
        // Requires name to be non-null, since replace runs on it directly. Two capitalisations of
        // one string are swapped for a fixed display string, while the stored name and toString
        // keep the original text.
        return name.replace("AumiTv", "15OS").replace("aumitv", "15OS");
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getSn() {
        return sn;
    }

    public String getSnStr() {
        // Returns "--" for a null or empty serial, otherwise the text before the first comma:
        // "A1,B2" gives "A1". The default placeholder has no comma, so it comes back whole.
        return TextUtils.isEmpty(sn) ? "--" : sn.split(",")[0];
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    @Override
    public String toString() {
        // shareCode and deviceUid are left out of this text.
        return "DeviceBean{" +
                "name='" + name + '\'' +
                ", uuid='" + uuid + '\'' +
                ", sn='" + sn + '\'' +
                ", vcode='" + vcode + '\'' +
                ", type=" + type +
                ", used=" + used +
                ", online=" + online +
                ", device=" + device +
                '}';
    }
}
