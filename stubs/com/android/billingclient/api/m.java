// Stand-in for Play Billing's InAppMessageResult (no message was shown).
package com.android.billingclient.api;

public class m {
}
