/*
 * Holds the settings of one local-to-remote tunnel and carries them across Android Parcels.
 * TunnelServer reads the fields directly: localPort to listen on, remoteHost and remotePort to
 * connect to, trustMode to choose a socket factory, and the three booleans to choose cipher
 * filters.
 */
package com.galvinia.commonutils.ssltunnel;

import android.os.Parcel;
import android.os.Parcelable;

public class TunnelConfig implements Parcelable {
    private static final String[] trustModes = { "default", "cacert", "custom", "gullible" };

    public String label;
    public String remoteHost;
    public int remotePort;
    public int localPort;
    public String trustMode;
    public boolean useAes;
    public boolean nonDegenerate;
    public boolean forwardSecrecy;

    TunnelConfig(Parcel in) {
        // Reads the fields in the exact order writeToParcel writes them; changing one order
        // without the other misreads every later field.
        this.label = in.readString();
        this.remoteHost = in.readString();
        this.remotePort = in.readInt();
        this.localPort = in.readInt();
        this.trustMode = in.readString();
        this.useAes = in.readByte() != 0;
        this.nonDegenerate = in.readByte() != 0;
        this.forwardSecrecy = in.readByte() != 0;
    }

    /**
     * Android locates the creator through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<TunnelConfig> CREATOR = new TunnelConfigCreator();

    public TunnelConfig() {
        // Defaults: listen on 10000, with only the nonDegenerate filter on and the trust mode
        // unset. remoteHost stays null and remotePort stays 0.
        localPort = 10000;
        trustMode = null;
        nonDegenerate = true;
        useAes = false;
        forwardSecrecy = false;
    }

    public void setRemoteHost(String host) {
        remoteHost = host;
    }

    public void setRemotePort(int port) {
        this.remotePort = port;
    }

    public void setLocalPort(int port) {
        this.localPort = port;
    }

    @Override
    public String toString() {
        final StringBuilder s = new StringBuilder();
        // Example: localPort 10000, remoteHost h, remotePort 443, trustMode default and only
        // nonDegenerate set give "10000 -> h:443 (default) NDeg". An unset trust mode prints as
        // null.
        s.append(localPort)
                .append(" -> ")
                .append(remoteHost)
                .append(':')
                .append(remotePort)
                .append(" (")
                .append(trustMode)
                .append(')')
                .append(nonDegenerate ? " NDeg" : "")
                .append(useAes ? " AES" : "")
                .append(forwardSecrecy ? " PFS" : "");
        return s.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(remoteHost);
        dest.writeInt(remotePort);
        dest.writeInt(localPort);
        dest.writeString(trustMode);
        // Each boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(useAes ? (byte) 1 : 0);
        dest.writeByte(nonDegenerate ? (byte) 1 : 0);
        dest.writeByte(forwardSecrecy ? (byte) 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A raw Creator, so createFromParcel and newArray return Object types and delegate to
     * parseParcel and createArray.
     */
    static class TunnelConfigCreator implements Creator {

        public TunnelConfig parseParcel(Parcel in) {
            return new TunnelConfig(in);
        }

        public TunnelConfig[] createArray(int size) {

            return new TunnelConfig[size];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    }
}
