// Stand-in for the map suggestion SDK's driver info: the driver and app values sent with address-suggestion requests.
package com.didi.map.sug.business.data;

import java.io.Serializable;

public class SugDriverInfo implements Serializable {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public int bizType;
    public int roadDestDist;
    public String accKey;
    public int productId;
    public int accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    public String textCursorColor;
}
