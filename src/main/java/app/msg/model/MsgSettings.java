/*
 * Plain data holder with three public string fields and two public string lists, and no behavior.
 */
package app.msg.model;

import java.util.List;

public class MsgSettings {

    public String title;
    public String name;
    public String desc;
    public List<String> tags;
    public List<String> keys;

}
