// Stand-in for the location SDK's location retriever: the callback a strategy answers.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public class LocConfessor {
    public interface RetrieveLocationCallback {
    }
}
