// Stand-in for the network-monitor SDK's URL stream-handler factory: hands every protocol back to the JVM's own handler.
package com.didiglobal.rabbit.huc;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class HucStreamHandlerFactory implements URLStreamHandlerFactory {
    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return null;
    }
}
