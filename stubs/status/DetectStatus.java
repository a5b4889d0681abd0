// Stand-in for the capture SDK's detect status, which detectors hand to the engine as it is.
package status;

public class DetectStatus {
}
