/*
 * Holds menu-resource identifiers of type 0x0B, entries 0 to 5: alerts_item is 2131427328, or
 * 0x7F0B0000.
 */
package fr.seltador.netcomob;

public final class R$menu {
    public static final int alerts_item = 2131427328;
    public static final int home_items = 2131427329;
    public static final int more_item = 2131427330;
    public static final int refresh_item = 2131427331;
    public static final int remove_item = 2131427332;
    public static final int share_item = 2131427333;
}
