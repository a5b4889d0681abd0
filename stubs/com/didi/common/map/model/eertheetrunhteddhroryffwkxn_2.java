// Stand-in for the common map SDK's car marker (obfuscated name).
package com.didi.common.map.model;

public class eertheetrunhteddhroryffwkxn_2 extends Marker {
}
