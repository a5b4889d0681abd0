/*
 * Contract for objects that write themselves to, and read themselves from, binary data streams.
 */
package app.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface BinaryCodec {
    void writeTo(DataOutputStream out) throws Exception;
    void readFrom(DataInputStream in) throws Exception;
}
