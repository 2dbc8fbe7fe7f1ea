package com.tonicartos.superslim;

/** Stand-in for SuperSLiM's list section kind. */
public class LinearSLM {
    public static final String ID = "linear";
}
