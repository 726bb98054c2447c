// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// the Live Agent client's settings.
package com.salesforce.android.service.common.liveagentclient;

public class ClientConfig {
}
