/*
 * Holds one segment of a message split into several pieces: its version, message id, total segment
 * count, its own position and its bytes. compareTo orders segments by segIndex alone, so a
 * collection of them can be sorted into index order.
 */
package segment;

import java.util.Arrays;

public class SegmentData implements Comparable<SegmentData> {
    public int version;
    public int msgId;
    public int segCount;
    public int segIndex;
    /**
     * Stored as given; neither the constructor nor setSegDataSize ties it to segData.length.
     */
    public int segDataSize;
    public byte[] segData;

    public SegmentData(int version, int msgId, int segCount, int segIndex, int segDataSize, byte[] segData) {
        this.version = version;
        this.msgId = msgId;
        this.segCount = segCount;
        this.segIndex = segIndex;
        this.segDataSize = segDataSize;
        this.segData = segData;
    }

    public int getSegDataSize() {
        return segDataSize;
    }

    // Orders segments by their index.
    @Override
    public int compareTo(SegmentData segdata) {
        // Compares instead of subtracting, so extreme indices cannot overflow. For example, 2
        // against 5 gives -1, 5 against 2 gives 1, and equal indices give 0 even when msgId
        // differs.
        int thisIndex = segIndex;
        int otherIndex = segdata.getSegIndex();
        if(thisIndex < otherIndex)
            return -1;
        int result = thisIndex != otherIndex ? 1 : 0;
        return result;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int ver) {
        version = ver;
    }

    public int getSegIndex() {
        return segIndex;
    }

    public void setSegIndex(int index) {
        segIndex = index;
    }

    /**
     * Returns the stored array itself, so changes made through it show in this segment.
     */
    public byte[] getSegData() {
        return segData;
    }

    public void setMsgId(int id) {
        msgId = id;
    }

    public void setSegDataSize(int size) {
        segDataSize = size;
    }

    public void setSegCount(int count) {
        segCount = count;
    }

    public void setSegData(byte[] data) {
        segData = data;
    }

    public int getSegCount() {
        return segCount;
    }

    public int getMsgId() {
        return msgId;
    }

    @Override
    public String toString() {
        // Prints every byte of segData, so the output grows with the segment size.
        return "SegData{version=" + version + ", msgId=" + msgId + ", segCount=" + segCount + ", segIndex=" + segIndex + ", segDataSize=" + segDataSize
                + ", segData=" + Arrays.toString(segData) + "}";
    }
}
