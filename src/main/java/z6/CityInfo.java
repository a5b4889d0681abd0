package z6;

/**
 * One row of the city list.
 */
public class CityInfo {
    public int cityID;
    public String cityName;
    public String groupName;
    public String tags;
}
