/*
 * Bundles a position with an adLocation int, both public fields set by the constructor.
 */
package com.talrarel.pro.data.event;

public class AdPositionEvent {
    public int position;
    public int adLocation;

    public AdPositionEvent(int position, int adLocation) {
        this.position = position;
        this.adLocation = adLocation;
    }
}
