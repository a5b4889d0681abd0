// Stand-in for the foundation I/O SDK's bytes deserializer under its obfuscated name; the same as BytesDeserializer.
package com.didichuxing.foundation.io;

public class eertheetrunhteddhroryfuothfxd_2 extends BytesDeserializer {
}
