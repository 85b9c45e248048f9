package ads;

/**
 * Stand-in for the ad network, which can't be had here. It shows no ad and makes no network call:
 * it only prints what it was asked.
 */
public class AdNetwork {

	public void showBanner(boolean shown) {
		System.out.println("[ads] banner " + (shown ? "shown" : "hidden"));
	}

	public void showInterstitial() {
		System.out.println("[ads] interstitial shown");
	}
}
