package route;

/**
 * A tagged geo point on a route; two are equal when tag and coordinates are.
 */
public class RiskService {
    public String tag = "";
    public double latitude;
    public double longitude;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RiskService)) {
            return false;
        }
        RiskService other = (RiskService) o;
        // The tag may be null; Objects.equals treats two nulls as equal.
        return java.util.Objects.equals(tag, other.tag) && latitude == other.latitude && longitude == other.longitude;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(tag, latitude, longitude);
    }
}
