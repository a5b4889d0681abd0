// Stand-in for the OCR SDK's card model that a capture page binds to its presenter.
package detect;

public interface Card {
}
