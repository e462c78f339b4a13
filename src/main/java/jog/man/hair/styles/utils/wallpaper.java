/*
 * Holds one parsed hdwallpaper entry; check alone starts as null.
 */
package jog.man.hair.styles.utils;

public class wallpaper{

	public String check;
	public String id = "";
	public String link = "";
	public String name = "";
	public String images = "";
	public String applink = "";

}
