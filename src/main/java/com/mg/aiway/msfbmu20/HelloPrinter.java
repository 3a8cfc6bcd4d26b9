/*
 * Holds static methods that print "Hello" alongside instance helpers with no shared state. The
 * helpers compare clock readings, run empty loops, throw wrapped exceptions or return the current
 * Date. Because nothing is stored between calls, the methods can run in any order.
 */
package com.mg.aiway.msfbmu20;

import java.util.Date;

public class HelloPrinter {
    /**
     * args is never read, so null or an empty array prints the same line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloQuietly(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloSoftly(String[] args) {
        System.out.println("Hello");
    }


    /**
     * before is read once and then compared with two separate later readings. Example: before is
     * 500 and the first later read is 501, so the first two tests fail and the forward message
     * prints.
     */
    void checkTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    void checkTimeStill() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    void checkTimeSteady() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * A new Date is built on each call, so two calls may differ by the time between them.
     */
    Date getCurrentDate() { return new Date(); }

    Date getNowDate() { return new Date(); }

    void checkTimeAgain() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Same as getCurrentDate and getNowDate.
     */
    Date getSystemDate() { return new Date(); }

    void checkTimeLater() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }


    /**
     * Ten iterations with no body; nothing changes.
     */
    void emptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }


    void emptyLoopAlt() {
        for (int i = 0; i < 10; i++) {}
    }


    void emptyLoopNested() {
        for (int i = 0; i < 10; i++) {}
    }

    void emptyLoopDeep() {
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * The checked exception is rethrown as an unchecked RuntimeException, so the method never
     * returns normally.
     */
    void throwFailure() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    void throwFailureAlt() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }
}
