/*
 * Describes a route point with a numeric id (zero until set) and a name. It defines four kind
 * codes from 1 to 4 for start, via, end and extra points.
 */
package route;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import app.codec.BinaryCodec;

public class PassPoint extends RiskService implements BinaryCodec  {

    public static final int KIND_START = 1;
    public static final int KIND_VIA	 = 2;
    public static final int KIND_END	 = 3;
    public static final int KIND_EXTRA = 4;

    public int    pointId = 0;
    public String pointName ;

    @Override
    public void writeTo(DataOutputStream stream) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream stream) throws Exception {

    }
}
