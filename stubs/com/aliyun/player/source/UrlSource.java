// Stand-in for Aliyun player SDK UrlSource: there is no player to read it.
package com.aliyun.player.source;

public class UrlSource {
    public void setUri(String uri) {
    }
}
