/*
 * Resolves host names for OkHttp through the system resolver and returns IPv4 addresses ahead of
 * all others, so connections try IPv4 first.
 */
package com.zenrotor.mall.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // A null host name is rejected up front as an unknown host.
        if (hostname == null)
            throw new UnknownHostException("hostname == null");
        try {
            List<InetAddress> inetAddressList = new ArrayList<>();
            InetAddress[] inetAddresses = InetAddress.getAllByName(hostname);
            for (InetAddress inetAddress : inetAddresses
                    ) {
                if (inetAddress instanceof Inet4Address) {
                    // Inserting at index 0 moves IPv4 to the front but reverses their order, so
                    // [v4a, v6, v4b] becomes [v4b, v4a, v6].
                    inetAddressList.add(0, inetAddress);
                } else {
                    inetAddressList.add(inetAddress);
                }
            }
            return inetAddressList;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
