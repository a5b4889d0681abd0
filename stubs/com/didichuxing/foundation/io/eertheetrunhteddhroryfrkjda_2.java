// Stand-in for the foundation I/O SDK's string deserializer under its obfuscated name; the same as ResponseDeserializer.
package com.didichuxing.foundation.io;

public class eertheetrunhteddhroryfrkjda_2 extends ResponseDeserializer {
}
