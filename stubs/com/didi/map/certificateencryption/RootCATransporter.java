// Stand-in for the map SDK's root-CA transport: the maker's root certificates are not shipped, so the platform's trust store applies.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
