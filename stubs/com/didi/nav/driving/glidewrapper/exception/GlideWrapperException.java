// Stand-in for the image-loading wrapper's exception: why a load failed.
package com.didi.nav.driving.glidewrapper.exception;

public class GlideWrapperException extends Exception {
    public GlideWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
