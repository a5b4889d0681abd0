// Stand-in for the OCR SDK's capture session handed to each page presenter.
package detect;

public class DetectSession {
}
