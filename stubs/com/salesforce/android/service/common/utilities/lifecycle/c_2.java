// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central),
// under the shortened name the code gives it: a lifecycle step with an optional timeout.
package com.salesforce.android.service.common.utilities.lifecycle;

public interface c_2 {
    Integer getTimeoutMs();
}
