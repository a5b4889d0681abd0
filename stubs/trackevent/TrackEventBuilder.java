// Stand-in for the cross-platform track SDK's event description: type, version, module and resource.
package trackevent;

public class TrackEventBuilder {
    public String type;
    public String version;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
