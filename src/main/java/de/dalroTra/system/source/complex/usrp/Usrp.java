/*
 * Holds shared settings for the radio tools: a directory created when the class loads, a fixed
 * loopback address and port, a helper that prints a command on one line, and a lookup of the local
 * address to use.
 */
package de.dalroTra.system.source.complex.usrp;

import de.dalroTra.util.DirectoryCreator;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Usrp {
    public static String path = DirectoryCreator.createDirectoryAndGetPath("UHD");

    public static final String LOCALHOST_ADDR = "127.0.0.1";
    public static final int UDP_PORT = 7124;

    public static void print(String[] array) {
        for (String elem:array) {
            System.out.print(elem + " ");
        }
        System.out.print("\n");
    }

    /**
     * Returns the first address of any interface whose text form starts with the fixed prefix,
     * printing it with its loopback flag; if none matches, the loopback address is returned.
     */
    public static String getHostAddress() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e1) {
            e1.printStackTrace();
        }

        while (interfaces.hasMoreElements()) {
            NetworkInterface current = interfaces.nextElement();
            Enumeration<InetAddress> addrs = current.getInetAddresses();
            while (addrs.hasMoreElements()) {
                InetAddress current_addr = addrs.nextElement();
                if (current_addr.getHostAddress().startsWith("203.0.113.")) {
                    System.out.println(current_addr.getHostAddress() + " " + current_addr.isLoopbackAddress());
                    return current_addr.getHostAddress();
                }
            }
        }
        return LOCALHOST_ADDR;
    }

}
