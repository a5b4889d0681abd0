// Stand-in for the passport SDK's action response bean: the login steps the server asks for next.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class ActionResponse {
    public int errno;
    public String error;
    /** The names of the next login states, in order. */
    public List<String> actions;
}
