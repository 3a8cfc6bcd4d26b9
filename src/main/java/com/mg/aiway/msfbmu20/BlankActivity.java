/*
 * An activity that only sets a fixed layout in onCreate, alongside standalone helpers that share
 * no state. The static methods print "Hello". Some methods read the clock twice and print which
 * way time moved. Others run empty loops, throw a wrapped exception, or return the current Date.
 */
package com.mg.aiway.msfbmu20;

import android.app.Activity;
import android.os.Bundle;

import com.mg.aiway.R;

import java.util.Date;

public class BlankActivity extends Activity {
    /**
     * args is ignored; each call prints the same line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Each test takes a fresh clock reading. Example: if before is 1000 and the first reading is
     * also 1000, the first test fails. The second reading then decides, and 1001 there prints the
     * forward message. Wall-clock time can go backwards when the system clock is reset, and that
     * is the case the first branch prints.
     */
    void checkTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Same comparison as checkTimeFlow, with the same three possible messages.
     */
    void checkTimeStill() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Runs ten iterations with an empty body and has no other effect.
     */
    void emptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The checked exception is wrapped, so callers need no throws clause and always get a
     * RuntimeException whose cause carries the message Failed.
     */
    void throwFailure() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    void emptyLoopAlt() {
        for (int i = 0; i < 10; i++) {}
    }

    void emptyLoopNested() {
        for (int i = 0; i < 10; i++) {}
    }

    void checkTimeSteady() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Each call makes a new Date for the current instant; getNowDate behaves the same.
     */
    Date getCurrentDate() { return new Date(); }

    Date getNowDate() { return new Date(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aiway_com_mg_aiway_msfbmu20_activity_ztrtda0);
    }

    /**
     * Another copy of the two-reading clock comparison.
     */
    void checkTimeAgain() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Like throwFailure, every call ends in a RuntimeException.
     */
    void throwFailureAlt() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    void throwFailureNested() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    void throwFailureDeep() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    void throwFailureQuiet() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    /**
     * Ten empty iterations, like emptyLoop.
     */
    void emptyLoopDeep() {
        for (int i = 0; i < 10; i++) {}
    }

    void throwFailureLast() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    void checkTimeOnce() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    void checkTimeLater() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }
}
