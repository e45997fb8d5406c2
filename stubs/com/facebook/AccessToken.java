// Stand-in for the Facebook SDK's AccessToken (never issued here).
package com.facebook;

public final class AccessToken {
}
