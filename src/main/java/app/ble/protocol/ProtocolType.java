/*
 * Integer protocol type codes that ProtocolCodec checks when it picks a handler.
 */
package app.ble.protocol;

public class ProtocolType {

    public final static int TYPE_1 = 1;

    public final static int TYPE_2 = 2;

    public final static int TYPE_3 = 3;

    public final static int TYPE_4 = 4;

}
