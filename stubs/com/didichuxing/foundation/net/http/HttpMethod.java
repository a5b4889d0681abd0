// Stand-in for the foundation-net SDK's HTTP methods.
package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD
}
