/*
 * Plain mutable holder of sixteen public fields with no methods, so nothing checks or links their
 * values.
 */
package app.navigation;

public class Frame {
    public int type;
    public int version;
    public byte[] payload;
    public int channel;
    public int sequence;
    public String label;
    public int offset;
    public int size;
    public long receivedAt;
    public long recordId;
    public long sentAt;
    public String source;
    public boolean valid;
    public int code;
    public int checksum;
    public String tag;
}
