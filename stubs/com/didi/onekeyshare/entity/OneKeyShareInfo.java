// Stand-in for the one-key share SDK's share item: the platform and what is shared to it.
package com.didi.onekeyshare.entity;

public class OneKeyShareInfo {
    public SharePlatform platform;
    public String title;
    public String content;
    public String url;
}
