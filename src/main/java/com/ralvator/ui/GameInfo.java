/*
 * Static table of thirteen entries held in four parallel arrays, where index i in icons, packages,
 * titles and descriptions describes one entry. count is fixed from icons.length when the class
 * initialises, so each other array needs at least that many elements, and reassigning these public
 * non-final arrays later leaves count unchanged.
 */
package com.ralvator.ui;

import com.ralvator.jewelmatch.R;

public final class GameInfo {
	public static int[] icons = { R.drawable.buttoncrush, R.drawable.fruitbreak, R.drawable.fruitcrush, R.drawable.fruitmania, R.drawable.jewelmatch2, R.drawable.jewelmatch3, R.drawable.jewelquest2, R.drawable.jewelquest3, R.drawable.jewelquest4, R.drawable.jewelquest5, R.drawable.jewelsquest, R.drawable.traffic, R.drawable.fruitmania2 };
	public static String[] packages = { "com.ibubblegame.buttonscrush", "com.ibubblegame.fruitbreak", "com.ibubblegame.fruitcrush", "com.ibubblegame.fruitmania",
		"com.ibubblegame.jewelmatch2", "com.ibubblegame.jewelmatch3", "com.ibubblegame.jewelquest2", "com.ibubblegame.jewelquest3",
		"com.ibubblegame.jewelquest4", "com.ibubblegame.jewelquest5", "com.ralvator.jewelsquest", "com.ibubblegame.trafficunblock", "com.ibubblegame.fruitmania2" };
	public static String[] titles = { "Buttons Crush", "Fruit Break", "Fruit Crush", "Fruit Mania", "Jewel Match 2", "Jewel Match 3", "Jewel Quest 2",
		"Jewel Quest 3", "Jewel Quest 4", "Jewel Quest 5", "Jewels Quest", "Traffic Unblock", "Fruit Mania 2"};
	public static String[] descriptions = { "Collect all of the coins!", "Farm puzzle adventure!", "Easy to play,hard to master!", "Collect fruits, Fantastic!",
		"Awesome visual effects !", "Match 3,Disppear the jewels!", "More than 200w downloads.Try!", "More than 100w downloads.Try!", "More than 100w downloads.Try!",
		"Everyone loves to play this game!", "More than 50w downloads!", "Help the red car get out!", "Fruit Collect in this little farm!"};
	public static final int count = icons.length;
}
