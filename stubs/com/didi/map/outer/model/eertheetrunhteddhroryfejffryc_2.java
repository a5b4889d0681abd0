// Stand-in for the map SDK's marker type (obfuscated name kept as the callers write it); the engine is not rebuilt.
package com.didi.map.outer.model;

public class eertheetrunhteddhroryfejffryc_2 {
}
