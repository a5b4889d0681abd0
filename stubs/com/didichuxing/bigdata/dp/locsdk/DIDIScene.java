// Stand-in for the location SDK's business scene, which callers hand to the manager.
package com.didichuxing.bigdata.dp.locsdk;

public class DIDIScene {
}
