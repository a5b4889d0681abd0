package tagflow;

/** One tag of a tag row: its text and, optionally, its text colour (#RRGGBB). */
public class FlowTag {
    public String text;
    /**
     * A null or unparsable colour keeps the default text colour.
     */
    public String textColor;
}
