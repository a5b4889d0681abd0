// Stand-in for the OCR SDK's recognition result and its items; the app only hands them on.
package result;

public class OcrResult {
    public static class ResultItem {
    }
}
