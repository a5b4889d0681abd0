package picker;

/** How a picker dialog's content is drawn: its background, inner padding and outer margin. */
public class DialogContentStyle {
    public int backgroundResId;
    public int paddingPx;
    /**
     * All three sizes are pixels, applied on all four sides.
     */
    public int marginPx;
}
