// Stand-in for Play Billing's ProductDetails (the app only holds it).
package com.android.billingclient.api;

public class ProductDetails {
}
