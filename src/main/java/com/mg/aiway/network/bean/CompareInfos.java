/*
 * Pairs a word with a float score; public fields, no logic.
 */
package com.mg.aiway.network.bean;

public class CompareInfos {
    public float score;
    public String word;
}
