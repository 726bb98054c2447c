// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// the description of a notification channel that the SDK's notification manager posts (no member is called).
package com.salesforce.android.service.common.utilities.internal.android.notification;

public class NotificationChannelConfig {
}
