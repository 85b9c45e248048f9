package share;

/**
 * Stand-in for the share service, which can't be had here. It posts nothing and makes no network
 * call: it only prints what it was asked.
 */
public class ShareService {

	public static void share(String network) {
		System.out.println("[share] shared on " + network);
	}
}
