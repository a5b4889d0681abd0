package com.kf.universal.base.open.proxy;

/** The host's proxy for the headers of pay requests, registered through PayProxyHolder. */
public interface IHeaderProxy {
}
