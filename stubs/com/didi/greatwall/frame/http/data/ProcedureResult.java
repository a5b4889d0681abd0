// Stand-in for the procedure SDK's server answer: the buttons a procedure page shows.
package com.didi.greatwall.frame.http.data;

public class ProcedureResult {
    public Buttons[] buttons;

    /** One button: its text and the procedure it starts. */
    public static class Buttons {
        public String text;
        public String procedureId;
    }
}
