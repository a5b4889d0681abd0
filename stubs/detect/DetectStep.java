// Stand-in for the OCR SDK's capture step: a page part that is shown once the presenter uploads it.
package detect;

public class DetectStep {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
