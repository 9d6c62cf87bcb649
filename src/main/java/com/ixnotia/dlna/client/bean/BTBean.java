/*
 * Holds one paired device's identity and status (name, MAC, serial and version strings, sleep,
 * dpi, grant flag, status, id, signal and battery) and passes it between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR feeds that constructor. getSignalLevel turns the raw signal value into a level
 * from 0 to 5.
 */
package com.ixnotia.dlna.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BTBean implements Parcelable {
    /**
     * name and mac are volatile, so a value set on one thread is seen by readers on other threads;
     * the other fields have no such guarantee.
     */
    private volatile String name;
    private volatile String mac;
    /**
     * The string fields start as empty strings, and these defaults remain when the two-argument
     * constructor is used.
     */
    private String sn = "";
    private String hv = "";
    private String sv = "";
    private int version = 0x77;
    private int sleep = 0;
    private int dpi;
    private boolean granted;
    private int status = 0;
    private String id = "";
    private short signal;
    private float battery = 0.0f;

    public BTBean() {
    }

    /**
     * Reads back exactly the sequence that writeToParcel writes. Adding or reordering a field
     * means changing both methods together, or every later value is read from the wrong position.
     */
    protected BTBean(Parcel in) {
        name = in.readString();
        mac = in.readString();
        sn = in.readString();
        hv = in.readString();
        sv = in.readString();
        version = in.readInt();
        sleep = in.readInt();
        dpi = in.readInt();
        // granted travels as one byte, 1 for true and 0 for false.
        granted = in.readByte() == 1;
        status = in.readInt();
        id = in.readString();
        // signal is written as a single byte and widened back to short here, keeping its sign.
        signal = (short) in.readByte();
        battery = in.readFloat();
    }

    public BTBean(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public BTBean(String name, String mac, String sn, String hv, String sv,
                  int version, int sleep, int dpi,
                  boolean granted, int status, String id, short signal, float battery) {
        this.name = name;
        this.mac = mac;
        this.sn = sn;
        this.hv = hv;
        this.sv = sv;
        this.version = version;
        this.sleep = sleep;
        this.dpi = dpi;
        this.granted = granted;
        this.status = status;
        this.id = id;
        this.signal = signal;
        this.battery = battery;
    }

    /**
     * Buckets the signal in steps of 20 from 0 downward: 0 to -19 gives 5, -20 to -39 gives 4, and
     * so on down to -80 to -99, which gives 1. Anything at -100 or below, and any positive value,
     * falls to the else branch and yields 0. Example: -45 lies in (-60, -40], so the result is 3.
     */
    public int getSignalLevel() {
        int level = 5;
        if (signal > -20 && signal <= 0) {
            level = 5;
        } else if (signal > -40 && signal <= -20) {
            level = 4;
        } else if (signal > -60 && signal <= -40) {
            level = 3;
        } else if (signal > -80 && signal <= -60) {
            level = 2;
        } else if (signal > -100 && signal <= -80) {
            level = 1;
        } else {
            level = 0;
        }

        return level;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getHv() {
        return hv;
    }

    public void setHv(String hv) {
        this.hv = hv;
    }

    public String getSv() {
        return sv;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public short getSignal() {
        return signal;
    }

    public void setSignal(short signal) {
        this.signal = signal;
    }

    public float getBattery() {
        return battery;
    }

    public void setBattery(float battery) {
        this.battery = battery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeString(sn);
        dest.writeString(hv);
        dest.writeString(sv);
        dest.writeInt(version);
        dest.writeInt(sleep);
        dest.writeInt(dpi);
        dest.writeByte((byte) (granted ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(id);
        dest.writeByte((byte) signal);
        dest.writeFloat(battery);
    }

    public static final Creator<BTBean> CREATOR = new Creator<BTBean>() {
        @Override
        public BTBean createFromParcel(Parcel in) {
            return new BTBean(in);
        }

        @Override
        public BTBean[] newArray(int size) {
            return new BTBean[size];
        }
    };
}
