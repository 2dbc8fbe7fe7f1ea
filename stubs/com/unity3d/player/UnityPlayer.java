package com.unity3d.player;

/** Stand-in for the Unity engine's player. The Unity engine is not run here: a message to it goes nowhere. */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
    }
}
