package com.lanrerio.http.okhttp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves through the system resolver, so the JVM's host settings (e.g. -Djdk.net.hosts.file)
 * decide the address of each host.
 */
public class HappyDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Arrays.asList(InetAddress.getAllByName(hostname));
    }
}
