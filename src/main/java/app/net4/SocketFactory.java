/*
 * Contract for opening a socket to an OkHttp Address with chosen send and receive buffer sizes.
 */
package app.net4;

import okhttp3.Address;

import java.io.IOException;
import java.net.Socket;

public interface SocketFactory {
    boolean isReusable();

    Socket createSocket(Address address, Address protectedAddress, int sendBufSize, int receiveBufSize) throws IOException;
}
