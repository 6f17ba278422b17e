/*
 * Checks that ApiDns.lookup puts IPv4 addresses ahead of IPv6 ones, using a test hosts file that
 * lists them the other way round for localhost. It also checks that a null hostname raises
 * UnknownHostException.
 */
package com.zenrotor.mall.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.junit.Test;

public class ApiDnsTest {
    /** The test hosts file lists ::1 before 127.0.0.1 for localhost. */
    @Test
    public void putsIpv4AddressesFirst() throws Exception {
        List<InetAddress> addresses = new ApiDns().lookup("localhost");
        // Exactly two addresses shows the reordering kept both families and dropped neither.
        assertEquals(2, addresses.size());
        assertTrue(addresses.get(0) instanceof Inet4Address);
        assertTrue(addresses.get(1) instanceof Inet6Address);
    }

    @Test(expected = UnknownHostException.class)
    public void rejectsNullHostname() throws Exception {
        new ApiDns().lookup(null);
    }
}
