// Stand-in for the speech SDK's scene command bean: the scene id and the command text of a recording.
package com.xiaoju.didispeech.upload;

public class SceneCommand {
    public String mId;
    public String mCommand;
}
