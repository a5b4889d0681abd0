/*
 * Holds one home address, one company address and a switch flag as public mutable fields. The
 * no-argument constructor leaves both addresses null and switchOn false.
 */
package app.address2;

import com.sdk.poibase.model.RpcPoi;

public class AddressModel {
    /**
     * 切换开关
     */
    public boolean switchOn;
    /**
     * home数据
     */
    public RpcPoi home;
    /**
     * company
     */
    public RpcPoi company;

    @Override
    public String toString() {
        return "AddressModel{" +
                "switchOn=" + switchOn +
                ", home=" + home +
                ", company=" + company +
                '}';
    }

    public AddressModel() {

    }

    public AddressModel(RpcPoi home, RpcPoi company, boolean switchOn) {
        this.home = home;
        this.company = company;
        this.switchOn = switchOn;
    }
}
