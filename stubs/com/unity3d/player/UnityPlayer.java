// Stand-in for the Unity engine's player: prints each message that Unity would deliver.
package com.unity3d.player;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String arg) {
		System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
	}
}
