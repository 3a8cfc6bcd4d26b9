/*
 * Plain holder for three string fields: number, user id and state.
 */
package com.mg.aiway.manager.bean;

public class BanInfo {
    public String number;
    public String userid;
    public String state;
}
