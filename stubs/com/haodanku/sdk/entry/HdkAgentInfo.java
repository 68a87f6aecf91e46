// Stand-in for haodanku SDK HdkAgentInfo.
package com.haodanku.sdk.entry;

public class HdkAgentInfo {
    public HdkAgentInfo(String agentId, String agentName) {
    }
}
